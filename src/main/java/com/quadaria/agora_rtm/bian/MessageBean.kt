package com.quadaria.agora_rtm.bian

import com.cytalix.uselib.bianjava.CustomMessage
import io.agora.rtm.RtmMessage

/**
 * One message received in an RTM channel: who sent it, the raw SDK message, whether it is the
 * local user's own, and the parsed payload once it was read.
 */
class MessageBean(
    val userId: String?,
    val rtmMessage: RtmMessage?,
    val isSelf: Boolean
) {
    /** The payload parsed from the raw message; null until parsed or when it is not one. */
    var customMessage: CustomMessage? = null
}
