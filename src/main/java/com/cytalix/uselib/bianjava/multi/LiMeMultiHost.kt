package com.cytalix.uselib.bianjava.multi

import com.cytalix.uselib.bianjava.TopData

/** The host seat of a multi room. */
class LiMeMultiHost : TopData() {
    var anchorAccountId = 0
    var anchorDisplayAccountId: String? = null
    var avatar: String? = null
    var name: String? = null
    var seatNumber = -1
    var leftOnMicTime = 0
    var memberStatus = 0
    var anchorMood: String? = null
    var privateChatFlag = 1

    /** name and avatar in the getter form the seat cards call. */
    @JvmName("getNameValue")
    fun getName(): String? = name

    @JvmName("getAvatarValue")
    fun getAvatar(): String? = avatar

    fun hasHost(): Boolean {
        return anchorAccountId != 0
    }

    // Member statuses 3, 5 and 6 count as being on the mic, as for LiMeMultiAnchor
    fun onMic(): Boolean {
        return (memberStatus == 3 || memberStatus == 5 || memberStatus == 6)
    }

    fun replaceData(anchor: LiMeMultiHost) {
        anchorAccountId = anchor.anchorAccountId
        anchorDisplayAccountId = anchor.anchorDisplayAccountId
        avatar = anchor.avatar
        seatNumber = anchor.seatNumber
        name = anchor.name
        leftOnMicTime = anchor.leftOnMicTime
        memberStatus = anchor.memberStatus
        anchorMood = anchor.anchorMood
        privateChatFlag = anchor.privateChatFlag
    }
}
