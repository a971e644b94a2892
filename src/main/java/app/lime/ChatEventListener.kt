package app.lime

import com.cytalix.uselib.bianjava.CustomMessage

/**
 * The live room's RTM events: a channel message, the RTM connection coming up (the room then
 * announces the user's entry), the user's own mute state, and the PK opponent's audio/video.
 */
interface ChatEventListener {
    fun onReceiveMessage(message: CustomMessage)

    fun onRtmConnected()

    fun onMuteChange(isMute: Boolean)

    fun onPkRemoteAudioMuteChange(isMute: Boolean)

    fun onPkRemoteVideoMuteChange(isMute: Boolean)
}
