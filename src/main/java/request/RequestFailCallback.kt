package request

import app.base.model.failure
import app.loading.ErrorInfo2
import app.viewmodel3.PersonDetailViewModel

/**
 * Failure callback of a profile request. Kind 1: the failure, with its code and message, goes into
 * personDetailLiveData, as PersonDetailViewModel.loadUserInfo hands it on.
 */
class RequestFailCallback(private val model: PersonDetailViewModel, private val kind: Int) : (ErrorInfo2) -> Unit {
    override fun invoke(info: ErrorInfo2) {
        when (kind) {
            1 -> model.personDetailLiveData.setValue(failure(info.errorCode, info.errorMsg ?: ""))
        }
    }
}
