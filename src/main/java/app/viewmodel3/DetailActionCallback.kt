/*
 * Turns an ErrorInfo2 into a failure result carrying its errorCode and sets it on a LiveData
 * chosen by type: 0 targets a PersonInfoViewModel's statusResult, and any other value a
 * DLHuntEndViewModel's popularUsers. Both branches cast the owner without a check, so it must
 * match the type.
 */
package app.viewmodel3

import app.base.model.failure
import app.base.model.BaseViewModel
import app.loading.ErrorInfo2
import app.viewmodel.call.DLHuntEndViewModel
import kotlin.jvm.internal.Lambda

class DetailActionCallback(
    private val owner: BaseViewModel,
    private val type: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (type) {
            0 -> {
                val error = p as ErrorInfo2
                val viewModel = owner as PersonInfoViewModel
                viewModel.statusResult.setValue(viewModel.failure(error.errorCode))
            }

            else -> {
                val error = p as ErrorInfo2
                val viewModel = owner as DLHuntEndViewModel
                viewModel.popularUsers.setValue(viewModel.failure(error.errorCode))
            }
        }
    }
}
