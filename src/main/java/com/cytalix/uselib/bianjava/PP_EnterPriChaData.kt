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
}
