package app.viewmodel3

import app.base.model.failure
import app.loading.ErrorInfo2

/** A ranking that failed to load is posted to rankNewResult with the error's code and message. */
class RankListFailure(private val viewModel: PHBFragmentVM, private val kind: Int) : (ErrorInfo2) -> Unit {
    override fun invoke(error: ErrorInfo2) {
        viewModel.rankNewResult.setValue(failure(error.errorCode, error.errorMsg))
    }
}
