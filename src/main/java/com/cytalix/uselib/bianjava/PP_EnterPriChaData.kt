package com.cytalix.uselib.bianjava

class PP_EnterPriChaData : TopData() {
    var roomId = 0
    var anchorId = 0
    var anchorNickName: String? = null

    /** 1 hunting, otherwise a private call. */
    var callType = 0
    var from: String? = null
    var callPrice = 0

    /** The user a perfect match (SysTAKEANCHOR) paired with the host. */
    var userId = 0
    var userAvatar: String? = null
    var userNickName: String? = null
}
