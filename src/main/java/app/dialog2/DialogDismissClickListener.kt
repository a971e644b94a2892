/*
 * Dismisses the target dialog, then forwards the click. Type 0 passes the view to a follow
 * dialog's detailAction; any other type runs a verification code dialog's onSureClickListener.
 */
package app.dialog2

import android.view.View
import com.quadaria.lime_lib.dialog.LiMeVideoFollowDialog
import com.cytalix.uilib.dialog.SendVerificationCodeConfirmDialog
import com.cytalix.uselib.dialog.ViewBindingDialog

class DialogDismissClickListener(private val target: ViewBindingDialog<*>, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> { val d = target as LiMeVideoFollowDialog; d.dismiss(); d.detailAction.onClick(view) }
            else -> { val d = target as SendVerificationCodeConfirmDialog; d.dismiss(); d.onSureClickListener.invoke() }
        }
    }
}
