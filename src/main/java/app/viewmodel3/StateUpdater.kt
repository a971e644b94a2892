package app.viewmodel3

import app.base.model.failure
import app.loading.ErrorInfo2
import kotlin.jvm.internal.Lambda

// Posts a failed room-join check with the error's code and message.
internal class StateUpdater(
    @JvmField val viewModel: CallHistoryViewModel
) : Lambda<Unit>(1), Function1<ErrorInfo2, Unit> {
    override fun invoke(ex: ErrorInfo2) {
        // Keeps both code and message, unlike the MomentVM failures, which keep only the code.
        viewModel.joinEnable.setValue(viewModel.failure(ex.errorCode, ex.errorMsg ?: ""))
    }
}
