/*
 * Error callback picked by type: 0 sets a failure with the ErrorInfo2's errorCode on a
 * LoginRegisterViewModel's trialLoginResult, and any other value sets failure() with no code on a
 * SearchViewModel's searchPersonResult. In both branches the argument must be an ErrorInfo2, or
 * the cast throws.
 */
package app.viewmodel3

import app.base.model.failure
import app.base.model.BaseViewModel
import app.loading.ErrorInfo2
import kotlin.jvm.internal.Lambda

class UserActionCallback(
    private val owner: BaseViewModel,
    private val type: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (type) {
            0 -> {
                val error = p as ErrorInfo2
                val viewModel = owner as LoginRegisterViewModel
                viewModel.trialLoginResult.setValue(viewModel.failure(error.errorCode))
            }

            else -> {
                p as ErrorInfo2
                val viewModel = owner as SearchViewModel
                viewModel.searchPersonResult.setValue(viewModel.failure())
            }
        }
    }
}
