package com.cytalix.uselib.bianjava

class PP_GiftConfigData : TopData() {

    /**
     * 礼物id
     */
    var giftId = 0
    var iconUrl: String? = null
    var giftPrice = 0
}
