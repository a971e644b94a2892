/*
 * Dispatches a single-argument callback by kind. Kind 0 turns an error into a failure result on
 * the chat view model's privateGift. Kinds 1 and 2 wrap a login response or search results in a
 * success result for their view models. Any other kind unlocks a paid moment by launching
 * unlockRewardCoroutine on the dialog's scope. Each branch casts the owner to the type its kind
 * needs.
 */
@file:Suppress("UNCHECKED_CAST")

package app.chat

import app.base.model.RequestResult
import app.base.model.failure
import app.base.model.success
import app.base.model.BaseViewModel
import app.loading.ErrorInfo2
import app.moment.unlock.unlockRewardCoroutine
import app.viewmodel3.LoginRegisterViewModel
import app.viewmodel3.SearchViewModel
import com.cytalix.uselib.bianjava.MomentEntity
import com.cytalix.uselib.bianjava.PP_LoginRspData
import com.dradabex.moment_lib.dailog.PaidMomentUnlockDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class ResultLambda(val owner: Any, val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val errorInfo = p1 as ErrorInfo2
                (owner as MessageChatFragmentVM).privateGift.setValue(
                    failure(owner, errorInfo.errorCode, errorInfo.errorMsg))
            }
            1 -> {
                val loginResponse = p1 as PP_LoginRspData?
                (owner as LoginRegisterViewModel).trialLoginResult.setValue(
                    (success(loginResponse) as RequestResult<Nothing>))
            }
            2 -> {
                val searchResults = p1 as List<*>?
                (owner as SearchViewModel).searchPersonResult.setValue(
                    (success(searchResults) as RequestResult<Nothing>))
            }
            else -> {
                val momentEntity = p1 as MomentEntity?
                val dialog = owner as PaidMomentUnlockDialog
                // The unlock runs on Dispatchers.IO, off the caller's thread, and a null moment is
                // passed through as is.
                dialog.scope.launch(Dispatchers.IO) { unlockRewardCoroutine(momentEntity, dialog) }
            }
        }
    }
}
