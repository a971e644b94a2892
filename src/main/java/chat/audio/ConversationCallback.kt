package chat.audio

/**
 * Answers whether opening/creating the IM conversation (AVIMManager.openChat / createConversation)
 * succeeded.
 */
interface ConversationCallback {
    fun onResult(success: Boolean)
}
