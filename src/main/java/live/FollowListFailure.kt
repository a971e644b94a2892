package live

import app.base.model.ResultFactory
import app.live.MultiPlayerViewModel
import app.loading.ErrorInfo2

/** Failure of the followed-anchor list request: posts a failure with the error's code and message. */
class FollowListFailure(private val viewModel: MultiPlayerViewModel) : (ErrorInfo2) -> Unit {
    override fun invoke(error: ErrorInfo2) {
        viewModel.followingAnchorList.postValue(ResultFactory.failure(viewModel, error.errorCode, error.errorMsg))
    }
}
