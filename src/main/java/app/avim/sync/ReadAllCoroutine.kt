/*
 * Marks every unread message for the current user as read by zeroing its unread count in the
 * database, then runs the manager's pending actions on the main thread.
 */
package app.avim.sync

import app.actions.UserSession
import com.cytalix.dblib.TopDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ReadAllCoroutine {
    suspend fun run() {
        val messages = TopDatabase.holder.getInstance().messageDao().getUnreadByTarget(UserSession.userKey())
        for (msg in messages) {
            msg.unreadCount = 0
            TopDatabase.holder.getInstance().messageDao().update(msg)
        }
        // Pending actions start only after every update above has finished.
        withContext(Dispatchers.Main) {
            ReadAllDoneCoroutine.run()
        }
    }

    class ReadAllDoneCoroutine {
        companion object {
            suspend fun run() {
                AVIMManager.pendingActions.forEach { it() }
            }
        }
    }
}
