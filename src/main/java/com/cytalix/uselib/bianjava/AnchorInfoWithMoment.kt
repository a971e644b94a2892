package com.cytalix.uselib.bianjava

/** The host's card atop a chat (message/anchor/info): the host's profile as the card shows it. */
class AnchorInfoWithMoment : TopData() {
    var accountId = 0
    var nickName: String? = null
    var avatar: String? = null
    var age = 0
    var mood: String? = null
}
