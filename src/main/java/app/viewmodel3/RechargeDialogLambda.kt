package app.viewmodel3

import android.app.Dialog
import app.base.model.BaseViewModel
import com.cytalix.uilib.dialog.SVipPaymentDialog
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.dialog.RechargeWebDialog

/**
 * Kind 0 publishes a person list; any other kind opens the recharge page for the given url
 * while the payment dialog is still showing.
 */
class RechargeDialogLambda(
    private val owner: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = o as List<PP_PersonData>
                (owner as PersonListViewModel).personList.value = app.base.model.ResultFactory.success(list)
            }
            else -> {
                // A null url is allowed; any non-String value throws here.
                val mUrl = o as String?
                val dialog: Dialog = owner as SVipPaymentDialog
                // Skip when the payment dialog was dismissed meanwhile or no url came back.
                if (dialog.isShowing && mUrl != null) {
                    // The new dialog reuses the payment dialog's context.
                    RechargeWebDialog(dialog.context, mUrl).show()
                }
            }
        }
    }
}
