package live

import app.base.model.ResultFactory
import app.live.MultiPlayerViewModel
import app.loading.ErrorInfo2

/** Failure of the room list request: posts a failure with the error's code and message. */
class LimeListFailure(private val viewModel: MultiPlayerViewModel) : (ErrorInfo2) -> Unit {
    override fun invoke(error: ErrorInfo2) {
        viewModel.multiPlayerList.postValue(ResultFactory.failure(viewModel, error.errorCode, error.errorMsg))
    }
}
