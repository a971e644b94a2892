package com.cytalix.imlib.bianjava

import com.cytalix.uselib.bianjava.TopData

/** The JSON body of a gift chat message. */
class GiftMsgEntity : TopData() {
    var giftId = 0
    var giftName: String? = null
    var giftPrice = 0
    var giftUrl: String? = null
    var svgaUrl: String? = null
    var count = 0
}
