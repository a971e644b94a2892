/*
 * Clears unread counts the same way as the read-all routine, but only for messages whose away
 * account is absent from the manager's current relation set, then runs the pending actions on the
 * main thread.
 */
package app.avim.sync

import app.actions.UserSession
import com.cytalix.dblib.TopDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ReadStrangersCoroutine {
    suspend fun run() {
        val messages = TopDatabase.holder.getInstance().messageDao().getUnreadByTarget(UserSession.userKey())
        // The relation set is read once, before the loop.
        val relations = AVIMManager.scopeCopy.value
        for (msg in messages) {
            if (!relations.contains(msg.awayAccountId)) {
                msg.unreadCount = 0
                TopDatabase.holder.getInstance().messageDao().update(msg)
            }
        }
        withContext(Dispatchers.Main) {
            ReadStrangersDoneCoroutine.run()
        }
    }
    class ReadStrangersDoneCoroutine {
        companion object {
            suspend fun run() {
                AVIMManager.pendingActions.forEach { it() }
            }
        }
    }
}
