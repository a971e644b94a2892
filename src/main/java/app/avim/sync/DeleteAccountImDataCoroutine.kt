package app.avim.sync

import app.actions.UserSession
import com.cytalix.dblib.TopDatabase

/**
 * Both lookups are keyed by UserSession.dis_id, and each result goes straight to its DAO's
 * delete.
 */
private suspend fun deleteAccountImData() {
    TopDatabase.getInstance().messageDao().run {
        delete(getByTarget120(UserSession.dis_id))
    }
    TopDatabase.getInstance().conversationDao().run {
        deleteAll(*getByConversationSorted(UserSession.dis_id).toTypedArray())
    }
}
