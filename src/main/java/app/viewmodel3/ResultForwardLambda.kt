/*
 * Failure callback that posts a failure carrying only the error code to the view model's
 * randomEntity.
 */
package app.viewmodel3

import app.base.model.failure
import app.loading.ErrorInfo2

internal class ResultForwardLambda(private val viewModel: HuntRandomViewModel) : (ErrorInfo2) -> Unit {
    override fun invoke(p1: ErrorInfo2) {
        viewModel.randomEntity.setValue(viewModel.failure(p1.errorCode))
    }
}
