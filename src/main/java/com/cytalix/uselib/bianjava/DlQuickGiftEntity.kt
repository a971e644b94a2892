package com.cytalix.uselib.bianjava

/** A gift in the call page's quick bar; time is when it was put there, count how many to send. */
class DlQuickGiftEntity() : TopData() {
    var giftId = 0
    var iconUrl: String? = null
    var giftPrice = 0
    var count = 1
    var time = 0L
    var guidSecond = 0
    var firstCallGift = false

    constructor(gift: PP_GiftConfigData) : this() {
        giftId = gift.giftId
        iconUrl = gift.iconUrl
        giftPrice = gift.giftPrice
        time = System.currentTimeMillis()
    }
}
