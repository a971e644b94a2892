/*
 * Success callback whose kind picks the target: 0 wraps p1 as a PaidMessageEntity into
 * paidMessage, 1 sets flagLive to true and ignores p1, and any other kind wraps p1 as a person
 * list into searchPersonResult.
 */
package app.chat

import app.base.model.success
import app.base.model.BaseViewModel
import app.viewmodel3.SearchViewModel
import app.viewmodel3.StatusViewModel
import com.cytalix.uselib.bianjava.PaidMessageEntity

/**
 * owner must be the view model type its kind expects, or the cast throws.
 */
class ChatResultHandler(private val owner: BaseViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (owner as MessageChatFragmentVM).paidMessage.setValue(
                success(
                    p1 as PaidMessageEntity
                )
            )
            1 -> (owner as StatusViewModel).flagLive.setValue(true)
            else -> (owner as SearchViewModel).searchPersonResult.setValue(
                success(
                    p1 as List<com.cytalix.uselib.bianjava.PP_PersonData>
                )
            )
        }
    }
}
