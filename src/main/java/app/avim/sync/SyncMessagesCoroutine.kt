/*
 * Pulls a conversation's history from the server in pages, newest first, down to a lower time
 * bound taken from local data. One page of 40 is fetched first, and onFinished fires after it;
 * further pages of 100 follow only while each page comes back full.
 */
package app.avim.sync

import androidx.lifecycle.LifecycleCoroutineScope
import app.actions.UserSession
import app.conversation.RoomMessage
import cn.leancloud.im.v2.LCIMConversation
import com.cytalix.dblib.TopDatabase
import logging.Logger
import kotlin.math.max

class SyncMessagesCoroutine(
    private val conversation: LCIMConversation,
    private val conversationKey: String,
    private val owner: LifecycleCoroutineScope,
    private val onFinished: (() -> Unit)?
) {

    suspend operator fun invoke() {
        val defaultQuantity = 40
        val maxQuantity = 100
        val convId = conversation.conversationId
        val currentUser = UserSession.getPersonData()
        val deletedList = currentUser?.leancloudConvDeletedIds ?: emptyList()
        // The delete timestamp is stored in seconds and scaled to milliseconds, e.g. 5 becomes
        // 5000; with no entry for this conversation the bound is -1.
        val deletedMinTime =
            deletedList.find { it.conversationId == convId }?.deleteTimestamp?.times(1000L) ?: -1L

        // The local lookup key joins the account id and the conversation key, so each account
        // keeps its own sync point.
        val syncMinTimeLocal = "${UserSession.accountId()}&$conversationKey"

        val localMinTime =
            TopDatabase.getInstance().conversationDao().findLatest(syncMinTimeLocal)?.timestamp?.toLong() ?: -1L
        // The later of the two bounds wins, e.g. a delete bound of 5000 and a local latest of 3000
        // give 5000, so deleted or stored messages are not fetched again.
        val syncMinTime = max(deletedMinTime, localMinTime)
        Logger.log("syncMinTime -- $syncMinTime")
        var lastMessage: RoomMessage?
        try {
            val messages = AVIMManager.queryMessagesAwait(
                conversation, defaultQuantity, null, null, syncMinTime, owner = owner
            )
            // Only a full first page suggests more history; a shorter page means the bound was
            // reached.
            lastMessage = if (messages.size >= defaultQuantity) messages.last()
            else null
            // onFinished runs once the first page succeeds; if that query throws, it is never
            // called.
            onFinished?.invoke()
            Logger.log("syncMessages -->" + messages.size)
        } catch (exception: Exception) {
            exception.printStackTrace()
            lastMessage = null
        }
        // keep paging back from the oldest fetched message while pages come back full;
        // a failed page ends the sync
        while (lastMessage != null) {
            try {
                val messages = AVIMManager.queryMessagesAwait(
                    conversation,
                    maxQuantity,
                    lastMessage.messageHash,
                    lastMessage.timestamp?.toLong(),
                    syncMinTime,
                    owner = owner
                )
                // A page shorter than 100 ends the loop; its last message, the oldest one, is the
                // anchor for the next page.
                lastMessage = if (messages.size >= maxQuantity) messages.last()
                else null
                Logger.log("syncMessages -->" + messages.size)
            } catch (exception: Exception) {
                exception.printStackTrace()
                lastMessage = null
            }
        }
    }
}
