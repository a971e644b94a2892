package request

import app.base.model.BaseViewModel
import app.loading.ErrorInfo2
import app.loading.IgnoreErrorAction
import com.cytalix.uselib.bianjava.RequestRsp
import kotlinx.coroutines.CoroutineScope

/**
 * BaseViewModel.launchRequest called with its defaults spelled out: a null [error] is the default
 * (errors ignored). [defaultsMask] is the caller's record of which arguments it left to their
 * defaults; every argument is given here, so it is not read.
 */
object RequestLauncher {
    @Suppress("UNUSED_PARAMETER")
    fun <T> launchRequest(
        viewModel: BaseViewModel,
        block: suspend CoroutineScope.() -> RequestRsp<T>,
        success: (T) -> Unit,
        error: ((ErrorInfo2) -> Unit)?,
        showLoading: Boolean,
        showErrorToast: Boolean,
        defaultsMask: Int
    ) {
        viewModel.launchRequest(block, success, error ?: IgnoreErrorAction, showLoading, showErrorToast)
    }
}
