package app.viewmodel3

import app.base.model.RequestResult
import app.base.model.failure
import app.loading.ErrorInfo2
import app.moment2.MomentVM
import kotlin.jvm.internal.Lambda

// Shared error callback: mode 0 posts a failure with code and message, mode 1 hands a failed
// result to a callback, any other mode posts a failure with the error code to a MomentVM.
internal class MultiModeCallback(
    @JvmField val target: Any?,
    @JvmField val mode: Int
) : Lambda<Unit>(1), Function1<ErrorInfo2, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(errorInfo: ErrorInfo2) {
        // Target type must match mode, and every mode other than 0 or 1 needs a MomentVM target.
        when (mode) {
            0 -> {
                val viewModel = target as IntEventViewModel
                viewModel.retryCountEvents.setValue(viewModel.failure(errorInfo.errorCode, errorInfo.errorMsg ?: ""))
            }
            1 -> {
                // The callback gets the error code and message inside a RequestResult flagged
                // false, with null data.
                val result = RequestResult<Any?>(false, null, errorInfo.errorCode, errorInfo.errorMsg)
                (target as (RequestResult<Any?>) -> Any?).invoke(result)
            }
            else -> {
                val viewModel = target as MomentVM
                viewModel.commentsLiveData.setValue(viewModel.failure(errorInfo.errorCode))
            }
        }
    }
}
