package app.lime

import app.loading.ErrorInfo2
import app.loading.HttpRequestDelegate
import app.loading.IgnoreErrorAction
import com.cytalix.uselib.bianjava.RequestRsp
import kotlinx.coroutines.CoroutineScope

/**
 * Launches the multi-beam room's requests in one coroutine scope (the room screen's), through
 * HttpRequestDelegate: block on IO, success with the data of a retCode 0 answer, error otherwise.
 */
class RequestLauncher(val scope: CoroutineScope) {
    private val delegate = HttpRequestDelegate(scope)

    fun <T> launch(
        block: suspend CoroutineScope.() -> RequestRsp<T>,
        success: (T) -> Unit,
        error: (ErrorInfo2) -> Unit = IgnoreErrorAction,
        showLoading: Boolean = false
    ) {
        delegate.request(block, success, error, false, showLoading)
    }
}
