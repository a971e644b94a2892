package com.cytalix.uselib.bianjava

class PP_EnterPriChaData : TopData() {
    var roomId = 0
    var anchorId = 0
    var anchorNickName: String? = null

    /** The coins left after taking the anchor (multi-beam take-anchor answer). */
    var leftDiamond = 0

    @JvmName("setRoomIdValue")
    fun setRoomId(value: Int) {
        roomId = value
    }

    /** 1 hunting, otherwise a private call. */
    var callType = 0
    var from: String? = null
    var callPrice = 0
}
