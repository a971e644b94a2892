package hunt

import app.base.model.failure
import app.loading.ErrorInfo2
import app.viewmodel3.HuntRandomViewModel

/** A failed random call is posted to randomEntity with the error's code and message. */
class RandomCallErrorCallback(private val viewModel: HuntRandomViewModel) : (ErrorInfo2) -> Unit {
    override fun invoke(error: ErrorInfo2) {
        viewModel.randomEntity.setValue(failure(error.errorCode, error.errorMsg))
    }
}
