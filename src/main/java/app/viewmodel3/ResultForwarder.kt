/*
 * Routes a request error to one of three view models as a failure result carrying the error code.
 * The kind value picks the target: 0 for AccountViewModel, 1 for MomentListVM, anything else for
 * DLEndFragmentVM.
 */
package app.viewmodel3

import app.base.model.BaseViewModel
import app.loading.ErrorInfo2
import app.moment2.MomentListVM
import app.viewmodel.call.DLEndFragmentVM

internal class ResultForwarder(
    private  val owner: BaseViewModel,
    private val kind: Int,
) :
    Function1<ErrorInfo2, Unit> {
    override fun invoke(it: ErrorInfo2) {
        when (kind) {
            0 -> {
                // If the owner does not match kind, this cast throws ClassCastException, so every
                // kind must be paired with the right owner.
                val vm1 = owner as AccountViewModel
                vm1.resultState.setValue(vm1.failure(it.errorCode))
            }

            1 -> {
                val vm2 = owner as MomentListVM
                vm2.momentPageResult.setValue(vm2.failure(it.errorCode))
            }

            else -> {
                val vm3 = owner as DLEndFragmentVM
                vm3.enterPriChaStatus.setValue(vm3.failure(it.errorCode))
            }
        }
    }
}
