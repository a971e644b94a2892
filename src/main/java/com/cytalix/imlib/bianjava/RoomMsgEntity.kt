package com.cytalix.imlib.bianjava

import com.cytalix.uselib.bianjava.TopData

/** The JSON body of a room invitation chat message. */
class RoomMsgEntity : TopData() {
    var roomId = 0
    var roomType = 0
    var roomTitle: String? = null
    var cover: String? = null
    var hostId = 0
    var hostAvatar: String? = null
    var anchorAvatars: List<String>? = null
}
