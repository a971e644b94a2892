package app.base.model

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cytalix.toplib.top.TopApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel(), LifecycleObserver {

    val tag: String = this.javaClass.simpleName

    // 网络请求状态
    val loadingState = MutableLiveData<Event<Boolean>>()

    /**
     * Failed result with null data; errorCode defaults to -1.
     */
    fun failure(errorCode: Int = -1, message: String = "") =
        PP_RequestResult(false, null, errorCode, message)

    /**
     * Runs on the IO dispatcher inside viewModelScope, so the block is cancelled when this
     * ViewModel is cleared.
     */
    fun launchIO(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            block()
        }
    }

    // 关闭Loading对话框
    fun dismissLoading() = loadingState.setValue(Event(false))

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
                TopApplication.instance.getString(resId, *formatArgs)
            }
        }

        // Successful result; errorCode stays -1 and message empty.
        fun success(data: Any?) = PP_RequestResult(true, data)
    }
}
