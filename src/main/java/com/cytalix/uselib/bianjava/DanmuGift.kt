package com.cytalix.uselib.bianjava

/**
 * A gift danmu of a live room. Built from the four names and avatars it is the "anchor taken
 * away" danmu of a multi room (isMultiAway).
 */
class DanmuGift() : TopData() {
    var roomType = 0
    var luckGift = false
    var isMultiAway = false
    var userAvatar: String? = null
    var anchorAvatar: String? = null
    var userName: String? = null
    var anchorName: String? = null

    constructor(userAvatar: String?, anchorAvatar: String?, userName: String?, anchorName: String?) : this() {
        this.userAvatar = userAvatar
        this.anchorAvatar = anchorAvatar
        this.userName = userName
        this.anchorName = anchorName
        isMultiAway = true
    }
}
