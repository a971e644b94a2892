package com.cytalix.uselib.bianjava

class PaidMessageEntity : TopData() {
    var textContent: String? = null
    var isOnlyText = false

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
