package app.lime

import app.loading.ErrorInfo2
import app.loading.HttpRequestDelegate
import app.loading.IgnoreErrorAction
import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.bianjava.multi.LiMeMultiData
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the multi-beam room's request scope (set while a room is open) and its current room.
 */
object MultiBeamApi {
    @JvmField
    val container = Container()

    class Container {
        /** Null while no room is open: requests are then not sent. */
        var scope: RequestScope? = null
        var currentRoom: LiMeMultiData? = null

        /** Opens the request scope of a room in coroutineScope. */
        fun bind(coroutineScope: CoroutineScope) {
            scope = RequestScope(coroutineScope)
        }
    }

    /**
     * Sends one request in the room's coroutine scope: params on IO, onData with the data of a
     * retCode 0 answer, onError otherwise. enableErrorToast shows the failure message; isError
     * shows the loading state while the request runs.
     */
    class RequestScope(val coroutineScope: CoroutineScope) {
        private val delegate = HttpRequestDelegate(coroutineScope)

        fun <T> request(
            params: suspend CoroutineScope.() -> RequestRsp<T>,
            onData: (T) -> Unit,
            onError: (ErrorInfo2) -> Unit = IgnoreErrorAction,
            enableErrorToast: Boolean = true,
            isError: Boolean = false
        ) {
            delegate.request(params, onData, onError, enableErrorToast, isError)
        }
    }
}
