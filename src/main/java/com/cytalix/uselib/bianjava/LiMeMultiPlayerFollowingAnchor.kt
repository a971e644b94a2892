package com.cytalix.uselib.bianjava

import android.content.Context
import com.cytalix.uselib.R

/**
 * A followed anchor who is live now: in a voice room (roomType 1) or a video room (roomType 2).
 */
class LiMeMultiPlayerFollowingAnchor : TopData() {
    var roomType = 0
    var roomId = 0
    var accountId = 0
    var displayAccountId: String? = null
    var anchorName: String? = null
    var avatar: String? = null
    var memberCount = 0

    /** Whether the anchor is in a voice (multi-seat) room. */
    val isMulti: Boolean
        get() = roomType == 1

    /** Level of the room-type badge's background: 0 voice room, 1 video room. */
    val typeLevel: Int
        get() = if (isMulti) 0 else 1

    /** The room type's name on the badge. */
    fun getTypeName(context: Context): String =
        context.getString(if (isMulti) R.string.follow_anchor_type_voice else R.string.follow_anchor_type_video)
}
