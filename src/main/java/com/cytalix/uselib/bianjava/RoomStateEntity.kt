package com.cytalix.uselib.bianjava

class RoomStateEntity : TopData() {
    var roomId = 0

    /** 1 voice room, 3 video room. */
    var type = 0
    var isPremiumRoom = false

    /** As LiMeVideoData.roomStatus: 2 live, 3 in private chat, 4 closed, ... */
    var roomStatus = 0

    fun roomIsClosed(): Boolean = roomStatus == 4
}
