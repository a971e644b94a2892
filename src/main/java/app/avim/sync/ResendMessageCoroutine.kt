/*
 * Stores the wrapped room message through the database's conversation DAO when run.
 */
package app.avim.sync

import app.conversation.RoomMessage
import com.cytalix.dblib.TopDatabase

class ResendMessageCoroutine(private val message: RoomMessage) {
    suspend fun run() {
        TopDatabase.holder.getInstance().conversationDao().save(message)
    }
}
