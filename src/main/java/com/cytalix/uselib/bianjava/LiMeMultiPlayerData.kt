package com.cytalix.uselib.bianjava

import com.cytalix.uselib.bianjava.multi.LiMeMultiData
import com.cytalix.uselib.bianjava.video.LiMeVideoData

/**
 * An entry of the live room list: a voice room (roomType 1) or a video room (roomType 2); -1 is
 * the list's "try now" placeholder, any other type a game entry.
 */
class LiMeMultiPlayerData() : TopData() {
    var roomType = 0
    var videoChatRoom: LiMeVideoData? = null
    var voiceChatRoom: LiMeMultiData? = null
    var isFromDanmu = false

    constructor(videoChatRoom: LiMeVideoData?, isFromDanmu: Boolean = false) : this() {
        this.roomType = 2
        this.videoChatRoom = videoChatRoom
        this.isFromDanmu = isFromDanmu
    }

    constructor(voiceChatRoom: LiMeMultiData?, isFromDanmu: Boolean = false) : this() {
        this.roomType = 1
        this.voiceChatRoom = voiceChatRoom
        this.isFromDanmu = isFromDanmu
    }

    val roomId: Int
        get() = voiceChatRoom?.roomId ?: videoChatRoom?.roomId ?: 0

    val anchorId: Int
        get() = voiceChatRoom?.hostAccountId ?: videoChatRoom?.hostAccountId ?: 0

    fun isMulti(): Boolean = voiceChatRoom != null

    fun isGame(): Boolean = roomType != 1 && roomType != 2 && roomType != -1

    /** isMulti() and isGame() as properties, the form the room list and the room screen read. */
    @get:JvmName("isMultiValue")
    val isMulti: Boolean
        get() = isMulti()

    @get:JvmName("isGameValue")
    val isGame: Boolean
        get() = isGame()
}
