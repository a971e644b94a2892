package app.viewmodel3

import app.base.model.BaseViewModel
import app.loading.ErrorInfo2

private class BindResultLambda(private val viewModel: PersonDetailViewModel) :
    (ErrorInfo2) -> Unit {

    /**
     * Errors become a failure result carrying only the error code.
     */
    override fun invoke(errorInfo: ErrorInfo2) {
        viewModel.personDetailLiveData.setValue(
            BaseViewModel.failure(viewModel, errorInfo.errorCode))
    }
}
