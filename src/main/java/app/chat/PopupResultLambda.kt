/*
 * A one-argument callback that routes value to a different receiver for each kind, cast without
 * checks. Kind 0 sets blackAnchorSuccess. Kind 1 wraps value in success for bindResult. Kind 2
 * maps an ErrorInfo2 code to a Boolean in boolResult. Any other kind may open a RechargeWebDialog
 * from a RechargeDiscountDialog.
 */
@file:Suppress("UNCHECKED_CAST")

package app.chat

import app.base.model.RequestResult
import app.base.model.success
import app.loading.ErrorInfo2
import app.viewmodel3.EventsViewModel
import app.viewmodel3.LoginRegisterViewModel
import com.cytalix.uilib.dialog.RechargeDiscountDialog
import com.cytalix.uselib.dialog.RechargeWebDialog

class PopupResultLambda(
    private val any: Any,
    private val kind: Int
): Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val blackResult = value as Boolean?
                val messageChatFragmentVM = any as MessageChatFragmentVM
                // A null result counts as false.
                messageChatFragmentVM.blackAnchorSuccess.setValue(blackResult != null && blackResult)
            }
            1 -> {
                val registerViewModel = any as LoginRegisterViewModel
                // The value is wrapped as success whatever its runtime type.
                registerViewModel.bindResult.setValue((success(value) as RequestResult<Nothing>))
            }
            2 -> {
                val dictionaryContentRsp = value as ErrorInfo2
                val vm = any as EventsViewModel
                // Only error code -53 yields success(true). Every other code, including 0, yields
                // success(false).
                when (dictionaryContentRsp.errorCode) {
                    -53 -> {
                        vm.boolResult.value = success(true)
                    }
                    else -> {
                        vm.boolResult.value = success(false)
                    }
                }
            }
            else -> {
                val t = value as String?
                val vm = any as RechargeDiscountDialog
                // The web dialog opens only while the discount dialog is still showing and the
                // string is non-null. Otherwise the value is dropped.
                if (vm.isShowing && t != null) {
                    RechargeWebDialog(vm.context, t).show()
                }
            }
        }
    }

}
