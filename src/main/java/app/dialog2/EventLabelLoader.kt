package app.dialog2

import app.actions.UserSession
import kotlinx.coroutines.CoroutineScope
import com.cytalix.uselib.net.PP_NetManager

class EventLabelLoader : suspend (CoroutineScope) -> Any? {
    private val type = 0

    // A type of -1 stands for the current user.
    suspend fun load(): Any? {
        val api = PP_NetManager.getApi()
        val t = if (type == -1) UserSession.accountId() else type
        return api.getEventLabelList(accountId = t)
    }

    /** As a request block (HttpRequestDelegate.requestWithDefaults): loads the labels. */
    override suspend fun invoke(scope: CoroutineScope): Any? = load()
}
