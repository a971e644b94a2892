/*
 * Failure callback keyed by kind: 0 posts the ErrorInfo2 code and message (empty when null) to
 * roomJoinEnable; any other kind posts only the code to passwordResetResult.
 */
package app.chat

import app.base.model.failure
import app.base.model.BaseViewModel
import app.loading.ErrorInfo2
import app.viewmodel3.LoginRegisterViewModel

/**
 * p1 is cast to ErrorInfo2 in both branches, so any other error value throws.
 */
class ErrorStateHandler(private val owner: BaseViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (owner as MessageChatFragmentVM).roomJoinEnable.setValue(
                owner.failure<Nothing>(
                    (p1 as ErrorInfo2).errorCode,
                    p1.errorMsg ?: ""
                )
            )
            else -> (owner as LoginRegisterViewModel).passwordResetResult.setValue(
                owner.failure(
                    (p1 as ErrorInfo2).errorCode
                )
            )
        }
    }
}
