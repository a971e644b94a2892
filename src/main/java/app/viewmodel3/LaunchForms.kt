package app.viewmodel3

import app.base.model.BaseViewModel
import com.cytalix.uselib.bianjava.RequestRsp
import kotlinx.coroutines.CoroutineScope

/**
 * launchRequest in the launch(coroutine, onSuccess, showLoading) form MultiActionLambda calls
 * (errors ignored, failure message shown). An extension, so a view model's own launch member wins.
 */
internal fun <T> BaseViewModel.launch(
    coroutine: suspend CoroutineScope.() -> RequestRsp<T>,
    onSuccess: (T) -> Unit,
    showLoading: Boolean = false
) = launchRequest(coroutine, onSuccess, showLoading = showLoading)
