/*
 * Routes one result, picked by a fixed case index, to an owner cast to that case's type: a
 * three-argument callback, a view-model LiveData, or a block action.
 */
@file:Suppress("UNCHECKED_CAST")

package app.chat

import app.base.model.RequestResult
import kotlin.jvm.functions.Function3 as Function3Like
import app.loading.ErrorInfo2
import app.base.model.success
import app.viewmodel3.EventsViewModel
import app.viewmodel3.LoginRegisterViewModel
import app.download.ToastUtil
import app.usecase.block.BlockUserCase
import com.cytalix.uselib.bianjava.BlockAction
import jm.Tips

class BlockTipLambda(
    private val owner: Any,
    private val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // The argument is only cast, so a value that is not an ErrorInfo2 fails here. The
                // callback then receives null, false and 1.
                p1 as ErrorInfo2
                (owner as Function3Like<Any?, Any?, Any?, Unit>).invoke(null, false, 1)
            }

            1 -> (owner as LoginRegisterViewModel).unbindResult.postValue((success(p1) as RequestResult<Nothing>))
            2 -> (owner as EventsViewModel).messageResult.postValue((success(p1 as String?) as RequestResult<Nothing>))
            else -> {
                // Only a block attempt whose error code is -46 shows the blacklist tip, adds the
                // account locally and emits the action. All other errors are ignored.
                val error = p1 as ErrorInfo2
                (owner as BlockAction).let { if (it.isBlock && error.errorCode == -46) { ToastUtil.show(Tips.tips_message_blacklist); BlockUserCase.blockActionFlow; BlockUserCase.addAccountToBlacklist(it.accountId); BlockUserCase.emitBlockAction(it) } }
            }
        }
    }
}
