/*
 * Handles one request result as a single-argument callback, where kind picks both the type
 * expected for the argument and the type the owner is cast to. Kinds 0 to 3 push a value into a
 * view model's LiveData or update a gift dialog. Any other kind shows a failed recharge's error as
 * a toast. The owner and the argument must match the kind, or the unchecked casts throw
 * ClassCastException.
 */
@file:Suppress("UNCHECKED_CAST")

package app.chat

import app.base.model.RequestResult
import app.base.model.failure
import app.base.model.success
import app.base.model.BaseViewModel
import app.loading.ErrorInfo2
import app.download.ToastUtil
import app.viewmodel3.EventsViewModel
import app.viewmodel3.LoginRegisterViewModel
import com.cytalix.uilib.R
import com.cytalix.uilib.dialog.RechargeDiscountDialog
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.dialog.SendGiftDialog
import kotlin.jvm.internal.Lambda

class ActionLambda(val owner: Any, val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val errorInfo = p1 as ErrorInfo2
                (owner as MessageChatFragmentVM).blackAnchorSuccess.setValue(false)
            }
            1 -> {
                val errorInfo = p1 as ErrorInfo2
                val vm = owner as LoginRegisterViewModel
                vm.bindResult.setValue(
                    failure(vm, errorInfo.errorCode))
            }
            2 -> {
                val contacts = p1 as String?
                (owner as EventsViewModel).stringResult.setValue(
                    (success(contacts) as RequestResult<Nothing>))
            }
            3 -> {
                val giftConfigData = p1 as PP_GiftConfigData
                val dialog = owner as SendGiftDialog
                dialog.countInputEnabled = true
                dialog.selectGift(dialog.selectedTabIndex, giftConfigData)
            }
            else -> {
                val errorInfo = p1 as ErrorInfo2
                val msg = errorInfo.errorMsg
                // An empty or null server message falls back to the recharge_failed string. A
                // dialog with no context yields null, so no toast is shown.
                val validMsg = if (msg.isNullOrEmpty()) {
                    (owner as RechargeDiscountDialog).context?.getString(R.string.recharge_failed)
                } else {
                    msg
                }
                if (!validMsg.isNullOrEmpty()) {
                    ToastUtil.show(validMsg)
                }
            }
        }
    }
}
