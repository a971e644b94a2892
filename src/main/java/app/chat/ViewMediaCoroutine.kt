package app.chat

import com.cytalix.uselib.net.PP_NetManager

/**
 * mediaType may be null and is passed through unchanged to the API.
 */
suspend fun viewMediaMessage(messageId: Int, mediaType: Int?) =
    PP_NetManager.getApi().viewMediaMessage(messageId = messageId, mediaType = mediaType)
