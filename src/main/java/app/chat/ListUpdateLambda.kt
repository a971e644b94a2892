/*
 * A one-argument callback whose behaviour is chosen by kind. Kind 0 puts value, cast to a list,
 * into MessageChatFragmentVM.roomStates. Any other kind reads value as ErrorInfo2 and posts a
 * failure with its error code to LoginRegisterViewModel.unbindResult. A target or value that does
 * not match kind throws ClassCastException.
 */
package app.chat

import app.base.model.BaseViewModel
import app.loading.ErrorInfo2
import app.viewmodel3.LoginRegisterViewModel

class ListUpdateLambda(
    private val target: BaseViewModel,
    private val kind: Int
): Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                (target as MessageChatFragmentVM).roomStates.value = value as List<Nothing>
            }
            else -> {
                val errorInfo2 = value as ErrorInfo2
                val loginRegisterViewModel = target as LoginRegisterViewModel
                loginRegisterViewModel.unbindResult.setValue(loginRegisterViewModel.failure(errorInfo2.errorCode))
            }
        }
    }

}
