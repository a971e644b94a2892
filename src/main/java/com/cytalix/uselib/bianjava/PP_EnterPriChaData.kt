package com.cytalix.uselib.bianjava

class PP_EnterPriChaData : TopData() {
    var roomId = 0
    var anchorId = 0
    var anchorNickName: String? = null

    @JvmName("setRoomIdValue")
    fun setRoomId(value: Int) {
        roomId = value
    }

    /** 1 hunting, otherwise a private call. */
    var callType = 0
    var from: String? = null
    var callPrice = 0

    /** The user a perfect match (SysTAKEANCHOR) paired with the host. */
    var userId = 0
    var userAvatar: String? = null
    var userNickName: String? = null
    /** Coins left to the caller after the call was paid for. */
    var leftDiamond = 0
    /** The caller, sent to the anchor with the take-anchor command. */
    var callUser: CallUser? = null

    @JvmName("getLeftDiamondValue")
    fun getLeftDiamond(): Int = leftDiamond

    @JvmName("setCallUserValue")
    fun setCallUser(user: CallUser?) {
        callUser = user
    }

    /** Who places a private call. */
    class CallUser : TopData() {
        var accountId = 0
        var displayAccountId: String? = null
        var nickName: String? = null
        var avatar: String? = null
        var isSvip = false
    }
}
