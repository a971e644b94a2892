package com.cytalix.uselib.bianjava

class PP_GiftConfigData : TopData() {

    /**
     * 礼物id
     */
    var giftId = 0
}
