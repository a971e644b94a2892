package com.cytalix.uselib.bianjava

/** The JSON body of a plain (not paid) video chat message. */
class NormalVideoMessageEntity : TopData() {
    var mediaUrl: String? = null
    var videoThumbUrl: String? = null
    var mediaWidth = 0
    var mediaHeight = 0
}

/** The same video as a free media item (type 2, video), so it shows like a paid message's free item. */
fun NormalVideoMessageEntity.toFreeMediaEntity(): PaidMessageEntity.FreeMediaEntity {
    return PaidMessageEntity.FreeMediaEntity().also {
        it.mediaType = 2
        it.mediaUrl = mediaUrl
        it.videoThumbUrl = videoThumbUrl
        it.mediaWidth = mediaWidth
        it.mediaHeight = mediaHeight
    }
}
