package com.cytalix.uselib.bianjava

class PP_GiftConfigData : TopData() {

    /**
     * 礼物id
     */
    var giftId = 0
    var iconUrl: String? = null
    var giftPrice = 0
    /** The price before a discount (take-anchor gift of the multi-beam room). */
    var giftOriPrice = 0
    var giftName: String? = null
    var svgUrl: String? = null
    var unLockLevel = 0
    var isLuckyGift = false
    var isBlindBox = false
    var isLoveBox = false
    var desUrl: String? = null

    /** A LanguageBanner as JSON. */
    var desBanner: String? = null

    // ---- A gift as received in a call: who sent it, how many, and its combo badge ----
    var sendId = 0
    var giftCount = 1
    var comboIconUrl: String = ""
    /** Side of the combo badge, in dp. */
    var comboSize = 40F
    var comboCount = 0

    @JvmName("setSendIdValue")
    fun setSendId(id: Int) {
        sendId = id
    }
    /** desBanner once parsed, kept so it is parsed only once. */
    @Transient
    var languageBanner: LanguageBanner? = null
}
