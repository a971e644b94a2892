package com.cytalix.uselib.bianjava

/** The additional data of a push notification about a live room. */
class AdditionalData : TopData() {
    var agoraRoomId: String? = null
    var host = 0
    var corver: String? = null
    var roomId = 0

    override fun toString(): String {
        return "AdditionalData(agoraRoomId=$agoraRoomId, host=$host, corver=$corver, roomId=$roomId)"
    }
}
