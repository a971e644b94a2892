package com.cytalix.uselib.bianjava.video

import com.cytalix.uselib.bianjava.TopData

/** The server's answer to a sent gift: the sender's new balance and what the gift turned out to be. */
class SendVideoGiftRsp : TopData() {
    var leftDiamond = 0
    var giftId = 0
    /** The sender's danmu colour and style. */
    var flutterColorAndStyle = 0
    /** A blind box: the gift it opened to. */
    var luckyBoxGiftName: String? = null
    var luckyBoxGiftIcon: String? = null
    var isFirstSendLuckyBoxThisMonth = false
}
