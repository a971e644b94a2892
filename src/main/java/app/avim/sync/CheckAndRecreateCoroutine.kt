/*
 * After a half-second pause, reopens the chat with the current person or, when there is none,
 * recreates the conversation from the current chat id, with needDelete set either way; with
 * neither set it does nothing.
 */
package app.avim.sync

import chat.audio.ConversationCallback
import kotlinx.coroutines.delay

/**
 * 后台重创建会话
 */
class CheckAndRecreateCoroutine(private val callback: ConversationCallback) {

    suspend operator fun invoke() {
        delay(500)
        val person = AVIMManager.currentPerson
        if (person != null) {
            AVIMManager.openChat(person, needDelete = true, callback = callback)
        } else {
            AVIMManager.currentChatId?.let {
                AVIMManager.createConversation(it, needDelete = true, callback = callback)
            }
        }
    }
}
