package app.chat

import com.cytalix.uselib.net.PP_NetManager

/**
 * messageId may be null and is passed through unchanged to the API.
 */
suspend fun viewMediaMessage(anchorId: Int, messageId: Int?) =
    PP_NetManager.getApi().viewMediaMessage(anchorId = anchorId, messageId = messageId)
