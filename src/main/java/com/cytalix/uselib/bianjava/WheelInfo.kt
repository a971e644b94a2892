/*
 * Holds a turntable payload decoded from JSON, with each property bound to its key by
 * SerializedName, so renaming a property keeps the wire format; it extends TopData so it fits
 * wherever that base type is expected.
 */
package com.cytalix.uselib.bianjava

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WheelInfo(
    @SerializedName("avatar")
    val avatar: String = "",
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("turnTableCoin")
    val turnTableCoin: Int = 0,
    @SerializedName("turnTableCoins")
    val turnTableCoins: Int = 0,
    @SerializedName("turnTableInfoList")
    val turnTableInfoList: List<String> = listOf(),
    @SerializedName("turnTableIsOpen")
    val turnTableIsOpen: Boolean = false,
    @SerializedName("turnTableResult")
    val turnTableResult: String = "",
    @SerializedName("turnTableTitle")
    val turnTableTitle: String = ""
):TopData()
