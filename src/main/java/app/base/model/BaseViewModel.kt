package app.base.model

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.loading.ErrorInfo2
import app.loading.IgnoreErrorAction
import app.loading.executeResponse
import app.loading.handleException
import com.blankj.utilcode.util.ToastUtils
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.bianjava.RequestRsp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel : ViewModel(), LifecycleObserver {

    val tag: String = this.javaClass.simpleName

    // 网络请求状态
    val loadingState = MutableLiveData<Event<Boolean>>()

    /**
     * Failed result with null data; errorCode defaults to -1.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> failure(errorCode: Int = -1, message: String = ""): PP_RequestResult<T> =
        PP_RequestResult(false, null as T, errorCode, message)

    /**
     * Runs on the IO dispatcher inside viewModelScope, so the block is cancelled when this
     * ViewModel is cleared.
     */
    fun launchIO(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            block()
        }
    }

    /**
     * 请求接口: block runs on the IO dispatcher; a retCode 0 response hands its data to success,
     * any other code or a thrown exception hands an ErrorInfo2 to error. With showLoading the
     * loading dialog is shown through loadingState for the request's duration; with
     * showErrorToast the failure message is shown (never for errorCode 1).
     */
    fun <T> launchRequest(
        block: suspend CoroutineScope.() -> RequestRsp<T>,
        success: (T) -> Unit,
        error: (ErrorInfo2) -> Unit = IgnoreErrorAction,
        showLoading: Boolean = false,
        showErrorToast: Boolean = true
    ) {
        viewModelScope.launch {
            if (showLoading) showLoading()
            handleException(this, {
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.IO) { block() } as RequestRsp<Any?>
            }, { rsp ->
                // A null response counts as a failed one.
                (rsp ?: RequestRsp<Any?>()).executeResponse(this) { data ->
                    if (showLoading) dismissLoading()
                    @Suppress("UNCHECKED_CAST")
                    success(data as T)
                }
            }, { info ->
                // unknown error: send the request again
                if (info.errorCode == -1234321) {
                    launchRequest(block, success, error, showLoading, showErrorToast)
                    return@handleException
                }
                if (showLoading) dismissLoading()
                if (showErrorToast && info.errorCode != 1 && !info.errorMsg.isNullOrEmpty()) {
                    ToastUtils.showShort(info.errorMsg)
                }
                error(info)
            })
        }
    }

    /**
     * launchRequest under the name and argument order the room screens call it by: block, then
     * the data and error callbacks, then showLoading and showError.
     */
    fun <T> request(
        block: suspend CoroutineScope.() -> RequestRsp<T>,
        success: (T) -> Any?,
        error: (ErrorInfo2) -> Any? = IgnoreErrorAction,
        showLoading: Boolean = false,
        showError: Boolean = true
    ) = launchRequest(block, { data -> success(data) }, { info -> error(info) }, showLoading, showError)

    /**
     * launchRequest with the success callback only. isReStart asks for a request that failed with
     * the unknown-error code to be sent again, which launchRequest always does.
     */
    fun <T> launchRequest(
        block: suspend CoroutineScope.() -> RequestRsp<T>,
        success: (T) -> Unit,
        @Suppress("UNUSED_PARAMETER") isReStart: Boolean
    ) = launchRequest(block, success)

    // 显示Loading对话框
    fun showLoading() = loadingState.setValue(Event(true))

    // 关闭Loading对话框
    fun dismissLoading() = loadingState.setValue(Event(false))

    /** dismissLoading under the name some callers use. */
    fun hideLoading() = dismissLoading()

    companion object {
        /**
         * 获取string
         *
         * @param resId      id
         * @param formatArgs 参数
         * @return string
         */
        fun getStringRes(resId: Int, vararg formatArgs: Any?): String {
            val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
            // Use the current activity only while it is alive; otherwise resolve through the
            // application context.
            return if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.getString(resId, *formatArgs)
            } else {
                TopApplication.getAppContext().getString(resId, *formatArgs)
            }
        }

        // Successful result; errorCode stays -1 and message empty.
        fun <T> success(data: T) = PP_RequestResult(true, data)
    }
}
