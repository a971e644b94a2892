package viewmodels

import app.base.model.failure
import app.loading.ErrorInfo2
import app.viewmodel3.HmdListViewModel

/** A failed blacklist request is posted to hmdResult with the error's code and message. */
class HmdListCallback(private val viewModel: HmdListViewModel, private val kind: Int) : (ErrorInfo2) -> Unit {
    override fun invoke(error: ErrorInfo2) {
        viewModel.hmdResult.setValue(failure(error.errorCode, error.errorMsg))
    }
}
