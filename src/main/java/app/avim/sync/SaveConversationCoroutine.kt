/*
 * Merges the conversation as a root entry and then the message into the local database, tells
 * AVIMManager that conversations changed, and only after that hands the saved message to the
 * optional callback.
 */
package app.avim.sync

import app.conversation.RoomConversation
import app.conversation.RoomMessage
import com.cytalix.dblib.DbSyncUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 后台保存消息
 */
class SaveConversationCoroutine(
    private val conversation: RoomConversation,
    private val message: RoomMessage,
    private val callback: ((RoomMessage) -> Unit)?,
    private val onMainThread: Boolean
) {

    suspend operator fun invoke() {
        DbSyncUtils.mergeConversation(conversation = conversation, isRoot = true)
        DbSyncUtils.mergeMessage(message = message)
        AVIMManager.notifyConversationsChanged()
        // With onMainThread the callback is switched to Dispatchers.Main; otherwise it runs in
        // whatever context invoked this coroutine.
        callback?.let { block ->
            if (onMainThread) {
                withContext(Dispatchers.Main) { block.invoke(message) }
            } else {
                block.invoke(message)
            }
        }
    }
}
