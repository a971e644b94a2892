/*
 * Dismisses one of two SVIP dialogs on click, casting the held dialog to the type picked by kind.
 */
package app.dialog.svip

import android.app.Dialog

import android.view.View
import com.cytalix.imlib.dialog.BecomeSVipDialog
import com.cytalix.uilib.dialog.SVipSubscriptionDialog
import com.cytalix.uselib.dialog.ViewBindingDialog

/**
 * 关闭对话框的点击监听器，使用 `kind` 参数区分对话框类型：
 * - 0: BecomeSVipDialog
 * - 其他: SVipSubscriptionDialog
 */
class DialogDismissClickListener(
    private val dialog: Dialog, // 关联的对话框
    private val kind: Int                     // 对话框类型标志
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // kind must match the dialog's real type; for example, kind 0 with an
            // SVipSubscriptionDialog makes this cast throw ClassCastException.
            0 -> (dialog as BecomeSVipDialog).dismiss()
            else -> (dialog as SVipSubscriptionDialog).dismiss()
        }
    }
}
