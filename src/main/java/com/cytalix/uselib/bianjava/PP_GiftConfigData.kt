package com.cytalix.uselib.bianjava

class PP_GiftConfigData : TopData() {

    /**
     * 礼物id
     */
    var giftId = 0
    var iconUrl: String? = null
    var giftPrice = 0
    var giftName: String? = null
    var svgUrl: String? = null
    var unLockLevel = 0
    var isLuckyGift = false
    var isBlindBox = false
    var isLoveBox = false
    var desUrl: String? = null

    /** A LanguageBanner as JSON. */
    var desBanner: String? = null

    /** The combo banner's icon and its size (dp). */
    var comboIconUrl: String? = null
    var comboSize: Float = 40F

    /** Set on a received gift: how many were sent, and by whom. */
    var giftCount = 0
    var sendId = 0
}
