/*
 * Runs synchronously, not as a suspend call. For each item from messageDao it looks up the latest
 * record from conversationDao by the item's signature, copies that record's from into
 * lastMsgSender and writes the item back; items with no match stay unchanged.
 */
package app.avim.sync

import com.cytalix.dblib.TopDatabase

class UpdateLastMessageCoroutine() {

    operator fun invoke() {
        // refresh each stored conversation's last sender from its latest stored message
        val allConvItems = TopDatabase.getInstance().messageDao().getAll()
        allConvItems.forEach {
            val latestMessageItem =
                TopDatabase.getInstance().conversationDao().findLatest(it.signature)
            if (latestMessageItem != null) {
                it.lastMsgSender = latestMessageItem.from
                TopDatabase.getInstance().messageDao().update(it)
            }
        }
    }
}
