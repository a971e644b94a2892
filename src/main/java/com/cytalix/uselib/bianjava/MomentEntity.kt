/*
 * A moment post with its author, text, creation time in seconds, and media: image lists, one video
 * with cover and size, or paid content in paidContent. momentType picks among these. The like,
 * comment, pin and follow fields hold its state.
 */
package com.cytalix.uselib.bianjava

class MomentEntity : TopData() {
    var momentId = 0
    var accountId = 0
    var nickName: String? = null
    var avatar: String? = null
    var gender: String = ""
    var age = 0
    var roleType = 0
    var lineStatus = 0
    var content: String = ""

    /** Seconds. */
    var createTime = 0

    /** 2 images, 3 video, 4 paid. */
    var momentType = 0
    /**
     * Three separate lists, each empty by default. Nothing in this class ties their lengths
     * together.
     */
    var images: List<String> = emptyList()
    var imageWidths: List<Int> = emptyList()
    var imageHeights: List<Int> = emptyList()
    var video: String = ""
    var videoCover: String? = null
    var videoWidth = 0
    var videoHeight = 0
    var likes = 0
    var isLiked = false
    var commments = 0
    var tags: List<Int> = emptyList()
    var isTop = false
    var isFollowed = false
    var reason: String? = null
    var paidContent: MomentPaidContentEntity? = null
    var isPaidMoment = false
    var paidMomentUnlocked = false
    /**
     * This is declared val with a null default, unlike the var fields around it.
     */
    val multipleLive: PP_PersonData.MultipleLive? = null
}
