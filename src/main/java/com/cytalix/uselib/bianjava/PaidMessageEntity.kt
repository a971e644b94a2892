package com.cytalix.uselib.bianjava

class PaidMessageEntity : TopData() {
    var textContent: String? = null
    var isOnlyText = false

    /** The server's id of the paid message. */
    var customMessageId = 0

    /** How the anchor sent it: 1 auto, 2 single, 3 multi. */
    var sendType = 0

    /** The gift that unlocks the message. */
    var premiumMessageGiftId = 0
    var premiumMessageGiftName: String? = null
    var premiumMessageGiftPrice = 0
    var premiumMessageGiftUrl: String? = null
    var premiumMessageGiftSvgaUrl: String? = null

    /** The paid media as JSON (a list of [FreeMediaEntity]), filled in once unlocked. */
    @set:JvmName("assignPremiumMediaContent")
    var premiumMediaContent: String? = null

    /** The free (preview) media as JSON, a list of [FreeMediaEntity]. */
    var freeMediaContent: String? = null

    /** The unlocked media, as the unlock request answers it. */
    var mediaContent: List<FreeMediaEntity>? = null

    fun setPremiumMediaContent(content: String?) {
        premiumMediaContent = content
    }

    /** A media item of a paid message: type 1 picture, 2 video. */
    class FreeMediaEntity : TopData() {
        var mediaType = 0
        var mediaUrl: String? = null
        var blurImageUrl: String? = null
        var videoThumbUrl: String? = null
        var mediaWidth = 0
        var mediaHeight = 0
        var isUnLock = false
        var videoDuration = 0L
    }
}
