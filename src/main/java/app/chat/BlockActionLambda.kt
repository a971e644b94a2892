/*
 * Runs one of several callbacks, picked by a fixed case index, and casts the untyped owner and
 * argument to the types that case needs. Case 0 forwards a list, case 1 posts a failure, case 2
 * applies a block or unblock result, and any other index settles a deferred from a throwable.
 */
package app.chat

import kotlin.jvm.functions.Function3 as Function3Like
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.loading.ErrorInfo2
import logging.Logger
import app.base.model.failure
import app.viewmodel3.LoginRegisterViewModel
import app.download.ToastUtil
import app.actions.UserSession
import app.usecase.block.BlockUserCase
import app.work.DeferredHolder
import com.blankj.utilcode.util.SPUtils
import com.cytalix.uselib.R
import com.cytalix.uselib.bianjava.BlockAction
import com.cytalix.uselib.bianjava.FollowChange
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.CancellationException

class BlockActionLambda(
    private val owner: Any,
    private val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            // Forwards the list, which may be null, along with the fixed extra arguments true and
            // 0.
            0 -> (owner as Function3Like<Any?, Any?, Any?, Unit>).invoke(p1 as List<*>?, true, 0)
            1 -> {
                val error = p1 as ErrorInfo2
                Logger.log(error.toString())
                (owner as LoginRegisterViewModel).appStatusResult.postValue(
                    failure(owner, error.errorCode, null)
                )
            }

            2 -> {
                val action = owner as BlockAction
                if (action.isBlock) {
                    BlockUserCase.blockActionFlow
                    ToastUtil.show(BlockUserCase.getLocalizedString(R.string.f_room_dialog_userinfo3))
                    // Blocking records the id in the local blacklist, posts that the account is no
                    // longer followed, and then emits the action.
                    BlockUserCase.addAccountToBlacklist(action.accountId)
                    EventBusHelper.post(EventMessage("EVENT_Follow_CHANGE", FollowChange(action.accountId, false)))
                    BlockUserCase.emitBlockAction(action)
                } else {
                    BlockUserCase.blockActionFlow
                    ToastUtil.show(BlockUserCase.getLocalizedString(R.string.f_room_dialog_userinfo3))
                    val accountId = action.accountId
                    // Per-user preferences holding the locally blocked account ids
                    val spName = "${UserSession.accountId()}USER_REPORT"
                    // The stored set is copied into a mutable one, so the id can be removed and
                    // the whole set written back under the same key.
                    val blackSet = SPUtils.getInstance(spName).getStringSet("AccountBlackSet").toMutableSet()
                    blackSet.remove(accountId.toString())
                    SPUtils.getInstance(spName).put("AccountBlackSet", blackSet)
                    EventBus.getDefault().post(EventMessage("RemoveAccountBlock", accountId))
                    BlockUserCase.emitBlockAction(action)
                }
            }

            else -> {
                // A null throwable means success, and the deferred must already be done. A
                // cancellation cancels the deferred, and any other error is set using its cause if
                // it has one.
                val ex = p1 as Throwable?
                (owner as DeferredHolder).deferred.let { if (ex == null) require(it.isDone) else if (ex is CancellationException) it.cancel(true) else it.setException(ex.cause ?: ex) }
            }
        }
    }
}
