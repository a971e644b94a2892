package com.cytalix.uselib.bianjava

import android.content.Context
import com.cytalix.uselib.R

/**
 * A followed host who is live now, in the room list's "following" row: the host and the room
 * (roomType 1 a multi room, 2 a video room) to open on a tap.
 */
class LiMeMultiPlayerFollowingAnchor : TopData() {
    var roomType = 0
    var roomId = 0
    var accountId = 0
    var displayAccountId: String? = null
    var anchorName: String? = null
    var avatar: String? = null
    var memberCount = 0

    var isPremiumRoom = false
    var isPking = false

    val isMulti: Boolean
        get() = roomType == 1

    /**
     * The level of the type label's background: 1 multi room, 2 premium, 3 PK, 0 a plain live
     * room.
     */
    val typeLevel: Int
        get() = when {
            isMulti -> 1
            isPremiumRoom -> 2
            isPking -> 3
            else -> 0
        }

    /** The type label's text, in the same order as typeLevel. */
    fun getTypeName(context: Context): String = context.getString(
        when {
            isMulti -> R.string.uilib_f_xq4
            isPremiumRoom -> R.string.premium
            isPking -> R.string.pk
            else -> R.string.a_home_live
        }
    )
}
