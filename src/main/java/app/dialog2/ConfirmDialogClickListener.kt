/*
 * Routes a click by type: 0 dismisses a private video host dialog, and 1 calls an SVIP hint
 * dialog's onSvip with its hint type and logs a tracking event. Any other type dismisses a
 * sign-out confirmation.
 */
package app.dialog2

import android.view.View
import app.analytics.EventTracker2
import com.quadaria.lime_lib.dialog.LiMeVideoHostInPrivateDialog
import com.cytalix.imlib.dialog.SVipFreeMessageHintDialog
import com.cytalix.uilib.dialog.SignOutConfirmDialog
import com.cytalix.uselib.dialog.ViewBindingDialog

class ConfirmDialogClickListener(private val target: ViewBindingDialog<*>, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            // Each branch casts target, so a type that does not match the dialog's class throws
            // ClassCastException.
            0 -> { val d = target as LiMeVideoHostInPrivateDialog; d.dismiss() }
            1 -> {
                val d = target as SVipFreeMessageHintDialog
                d.onSvip.invoke(d, d.hintType)
                EventTracker2.trackParameterEvent("click_first_message_popup", "get_svip", "type")
            }
            else -> { val d = target as SignOutConfirmDialog; d.dismiss() }
        }
    }
}
