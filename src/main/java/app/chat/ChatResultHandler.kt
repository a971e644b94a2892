package app.chat

import app.base.model.success
import app.base.model.BaseViewModel
import app.viewmodel3.SearchViewModel
import app.viewmodel3.StatusViewModel
import com.cytalix.uselib.bianjava.PaidMessageEntity

/**
 * kind 0 posts a PaidMessageEntity and 1 flags live. Any other value posts a search list. The
 * owner must match kind, or the cast throws.
 */
class ChatResultHandler(private val owner: BaseViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (owner as MessageChatFragmentVM).paidMessage.j(
                success(
                    p1 as PaidMessageEntity
                )
            )
            1 -> (owner as StatusViewModel).flagLive.j(true)
            else -> (owner as SearchViewModel).searchPersonResult.j(
                success(
                    p1 as List<SearchPersonBean>
                )
            )
        }
    }
}
