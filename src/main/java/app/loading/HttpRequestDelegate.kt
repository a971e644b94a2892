/*
 * Runs server calls in the given CoroutineScope. Each request launches a coroutine, runs the call
 * block on Dispatchers.IO, and hands the RequestRsp to executeResponse, whose callback feeds the
 * success path. Failures arrive as ErrorInfo2 and are sorted by code: one code re-sends the same
 * request, three codes go to RetryAfterLogin, and all others may show a toast and then reach the
 * error callback. With showLoading set, onStart and onFinish bracket the call on the main thread.
 * The companion stores login results along with a session timestamp.
 */
package app.loading

import com.blankj.utilcode.util.SPUtils
import app.actions.UserSession
import app.download.ToastUtil
import com.cytalix.uselib.bianjava.PP_LoginRspData
import com.cytalix.uselib.bianjava.RequestRsp
import java.util.concurrent.Semaphore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HttpRequestDelegate(
    private val scope: CoroutineScope
) {

    /**
     * Hooks for a loading indicator. Both default to no-ops and run on Dispatchers.Main, and only
     * for requests made with showLoading.
     */
    var onStart: () -> Unit = {}
    var onFinish: () -> Unit = {}

    val lock = Semaphore(1)

    fun <T> request(
        block: suspend CoroutineScope.() -> RequestRsp<T>,
        success: (T) -> Unit,
        error: (ErrorInfo2) -> Unit = IgnoreErrorAction,
        showErrorToast: Boolean = false,
        showLoading: Boolean = false
    ) {

        // Wraps the caller's block in Dispatchers.IO so the network call runs off the dispatcher
        // of the launching scope.
        val runBlock: suspend CoroutineScope.() -> RequestRsp<T> = {
            withContext(Dispatchers.IO) {
                block()
            }

        }

        // Closes the loading hook first. success then runs in the request coroutine's own context,
        // not on Main.
        val onSuccess: suspend CoroutineScope.(T) -> Unit = { data ->
            if(showLoading) {
                withContext(Dispatchers.Main){onFinish()}
            }
            success.invoke(data)
        }

        val onExecute: suspend CoroutineScope.(RequestRsp<T>) -> Unit = {
            @Suppress("UNCHECKED_CAST")
            (it as RequestRsp<Any?>).executeResponse(this) { data -> onSuccess(data as T) }
        }

        val onException: suspend CoroutineScope.(ErrorInfo2) -> Unit = {
            when (it.errorCode) {
                // unknown error: send the request again
                -1234321 -> {
                    // Calls request again with the same arguments, which launches a fresh
                    // coroutine. onFinish is not called on this path, and a retry with showLoading
                    // calls onStart again.
                    request(block, success, error, showErrorToast, showLoading)
                }
                // session expired: log in again, then retry
                -83, -84, -85 -> {
                    // The retry runs on Dispatchers.IO in the delegate's scope and receives every
                    // original argument, including both callbacks and flags.
                    scope.launch(Dispatchers.IO, block = RetryAfterLogin(this@HttpRequestDelegate, success, error, block, showErrorToast, showLoading))
                }
                else -> {
                    // Code 1 never shows a toast, even with showErrorToast set. For -12321, a
                    // toast appears only when errorMsg is non-null.
                    if (showErrorToast && it.errorCode != 1) {
                        if (it.errorCode == -12321) {
                            it.errorMsg?.let {
                                withContext(Dispatchers.Main){ToastUtil.show(it)}
                            }
                        } else {
                            withContext(Dispatchers.Main){ToastUtil.show(it.errorMsg)}
                        }
                    }
                    // Loading ends before error runs, so the callback sees the indicator already
                    // closed.
                    if(showLoading) {
                        withContext(Dispatchers.Main){onFinish()}
                    }
                    error.invoke(it)
                }
            }
        }

        // A null response from the block is replaced by an empty RequestRsp before onExecute, so
        // executeResponse never receives null.
        val launchBody: suspend CoroutineScope.() -> Unit = {
            if(showLoading) {
                withContext(Dispatchers.Main){onStart()}
            }
            @Suppress("UNCHECKED_CAST")
            handleException(
                this,
                { runBlock() as RequestRsp<Any?> },
                { rsp -> onExecute((rsp ?: RequestRsp<Any?>()) as RequestRsp<T>) },
                onException
            )

        }

        scope.launch {
            launchBody.invoke(this)
        }
    }


    /**
     * request for blocks typed loosely (a suspend lambda or request class whose result is the
     * server's RequestRsp): the result is taken as RequestRsp<T> of the success callback.
     */
    fun <T> requestWithDefaults(
        request: suspend CoroutineScope.() -> Any?,
        success: (T) -> Unit,
        error: (ErrorInfo2) -> Unit = IgnoreErrorAction,
        showErrorToast: Boolean = false,
        showLoading: Boolean = false
    ) {
        // Only the RequestRsp class is checked at run time. T is erased, so a payload of the wrong
        // type fails only where success uses it.
        @Suppress("UNCHECKED_CAST")
        this.request({ request() as RequestRsp<T> }, success, error, showErrorToast, showLoading)
    }

    companion object {

        fun saveLoginData(data: PP_LoginRspData, useCache: Boolean) {
            // The session timestamp is written before the user fields are merged, whether or not
            // data.user is present.
            SPUtils.getInstance("").put("session_time", System.currentTimeMillis())
            data.user?.also {
                // Credentials already set on the new user (a sign-in by hand) stay; otherwise they
                // come from the current UserSession.person.
                it.loginAccount = it.loginAccount ?: UserSession.person?.loginAccount
                it.loginPassword = it.loginPassword ?: UserSession.person?.loginPassword
            }

            // The merged data and the same useCache flag go on to UserSession for storage.
            UserSession.saveLoginData(data, useCache)
        }
    }

}
