package viewmodel

import app.base.model.failure
import app.loading.ErrorInfo2
import app.viewmodel3.RoomJoinViewModel

/** A failed room-join check is posted to joinEnable with the error's code and message. */
class JoinEnableErrorHandler(private val viewModel: RoomJoinViewModel, private val kind: Int) : (ErrorInfo2) -> Unit {
    override fun invoke(error: ErrorInfo2) {
        viewModel.joinEnable.setValue(failure(error.errorCode, error.errorMsg))
    }
}
