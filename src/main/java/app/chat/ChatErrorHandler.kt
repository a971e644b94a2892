/*
 * Failure callback for two view models, chosen by kind: 0 posts the ErrorInfo2 code and message
 * (empty when null) to paidMessage; any other kind posts a bare failure to searchPersonResult.
 */
package app.chat

import app.base.model.failure
import app.base.model.BaseViewModel
import app.loading.ErrorInfo2
import app.viewmodel3.SearchViewModel

class ChatErrorHandler(private val owner: BaseViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (owner as MessageChatFragmentVM).paidMessage.setValue(
                owner.failure(
                    (p1 as ErrorInfo2).errorCode,
                    p1.errorMsg ?: ""
                )
            )
            else -> (owner as SearchViewModel).searchPersonResult.setValue(
                owner.failure()
            )
        }
    }
}
