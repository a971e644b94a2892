package rtm

import app.chat2.ChatEventListener
import app.rtm.RtmManager2

/**
 * The multi-beam room's view of the RTM channel: the channel id, the listener for its messages
 * and the join; all of it is RtmManager2's channel.
 */
object RtmManager {
    var channelId: String?
        get() = RtmManager2.channelName
        set(value) {
            RtmManager2.channelName = value
        }

    var rtmListener: ChatEventListener?
        get() = RtmManager2.callback
        set(value) {
            RtmManager2.callback = value
        }

    fun joinChannel() {
        RtmManager2.tryJoinChannel()
    }
}
