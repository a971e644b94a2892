/*
 * Gson-mapped result of whether a room can be joined, carrying room, host and premium-gift
 * details. Each SerializedName matches its property name, so JSON keys map one to one.
 * getReasonStrResId turns the result into a message resource, and getReasonStr resolves that
 * resource through a Context.
 */
package com.cytalix.uselib.bianjava

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.cytalix.uselib.R

data class CheckRoomJoinEnable(
    @SerializedName("roomType")
    val roomType: Int = 0,
    @SerializedName("roomId")
    val roomId: Int = 0,

    @SerializedName("hostAccountId")
    val hostAccountId: Int = 0,

    // 房间是否高级房
    @SerializedName("isPremiumRoom")
    val isPremiumRoom: Boolean = false,
    @SerializedName("premiumGiftId")
    val premiumGiftId: Int = 0,
    @SerializedName("premiumGiftPrice")
    val premiumGiftPrice: Int = 0,
    @SerializedName("premiumGiftIcon")
    val premiumGiftIcon: String? = null,

    // 不能加入房间原因 1.被拉黑 2.从房间中被踢出
    @SerializedName("reason")
    val reason: Int = 0,
    /*是否允许加入*/
    @SerializedName("joinEnable")
    val joinEnable: Boolean = false,
    @SerializedName("hostName")
    val hostName: String? = null,
    @SerializedName("hostAvatar")
    val hostAvatar: String? = null,
    @SerializedName("canJoinPremiumLive")
    val canJoinPremiumLive: Boolean = false,

    @SerializedName("isHostFollowed")
    var isHostFollowed: Boolean = false

) : TopData() {

    fun getReasonStr(context: Context): String {
        return context.getString(getReasonStrResId())
    }

    fun getReasonStrResId(): Int {
        // A roomId of 0 always gives the generic message, whatever the reason; reasons other than
        // 1 or 2 do too.
        return if (roomId == 0) R.string.uilib_f_xq6 else when (reason) {
            // 被拉黑
            1 -> R.string.lime_join_error_black
            // 从房间中被踢出
            2 -> R.string.lime_join_error_removed
            else -> R.string.uilib_f_xq6
        }
    }

    val isCanJoin: Boolean
        get() = if (joinEnable) true else reason == 3

}
