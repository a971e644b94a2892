package com.cytalix.uselib.bianjava

/** A page of a person's media: a show video, or a picture (only thumb set). */
class PP_VideoShowData() : TopData() {
    var videoId = 0
    var name: String? = null
    var avartar: String? = null
    var anchorAccountId = 0
    var video: String? = null
    var thumb: String? = null
    var likes = 0
    var isLiked = false
    var isFollowed = false

    constructor(thumb: String?) : this() {
        this.thumb = thumb
    }

    /** Stable id of the page: the video's id, or for a picture its url's hash. */
    fun getHashCode(): Long = if (videoId != 0) videoId.toLong() else (thumb ?: video).hashCode().toLong()

    @JvmName("setFollowedValue")
    fun setFollowed(followed: Boolean) {
        isFollowed = followed
    }
}
