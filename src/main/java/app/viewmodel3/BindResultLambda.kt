/*
 * Turns a request error into a failure result, built from the error code, on the person-detail
 * LiveData.
 */
package app.viewmodel3

import app.base.model.BaseViewModel
import app.loading.ErrorInfo2

class BindResultLambda(private val viewModel: PersonDetailViewModel) :
    (ErrorInfo2) -> Unit {

    override fun invoke(errorInfo: ErrorInfo2) {
        // setValue must be called on the main thread.
        viewModel.personDetailLiveData.setValue(
            app.base.model.ResultFactory.failure(viewModel, errorInfo.errorCode))
    }
}
