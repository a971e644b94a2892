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

    /** The gift's room and the gift, for a tap on the line: the room is opened. */
    var roomId = 0
    var recieverUserId = 0
    var roomCover: String? = null
    var agoraRoomId: String? = null
    var giftId = 0
    var giftPrice = 0

    val isLuckGift: Boolean
        get() = luckGift

    /** Sent in a multi room (roomType 1); otherwise a video room. */
    val isMulti: Boolean
        get() = roomType == 1
}
