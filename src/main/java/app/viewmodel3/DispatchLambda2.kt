/*
 * Routes one callback value by kind, casting owner to the view model that kind expects, so a
 * mismatched owner throws ClassCastException.
 */
package app.viewmodel3

import app.base.model.failure
import app.base.model.BaseViewModel
import app.loading.ErrorInfo2

class DispatchLambda2(private val owner: BaseViewModel, private val kind: Int) :  (Any?)-> Unit{
    override fun invoke(p1: Any?) {
        when(kind) {
            // A null count is stored as 0.
            0 -> (owner as HuntRandomViewModel).activeCount.setValue((p1 as Int?) ?: 0)
            else -> {
                val it = p1 as ErrorInfo2
                val viewModel = owner as PersonDetailViewModel
                // A null message becomes an empty string.
                viewModel.blockResultLiveData.setValue(viewModel.failure(it.errorCode, it.errorMsg ?: ""))
            }
        }
    }
}
