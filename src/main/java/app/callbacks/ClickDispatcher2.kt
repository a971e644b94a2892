/*
 * Dispatches a click by kind to a fragment's back action, a dialog's private-call listener, a
 * message-hint callback or a sign-out confirmation. Every kind from 3 upward is treated as
 * sign-out, which dismisses the dialog before it calls the sign-out callback.
 */
package app.callbacks

import android.view.View

import com.quadaria.lime_lib.dialog.LiMeVideoGoPrivateDialog
import com.cytalix.imlib.dialog.SVipFreeMessageHintDialog
import com.cytalix.uilib.dialog.SignOutConfirmDialog
import com.cytalix.uilib.frag.StreamSetFragment

import app.analytics.EventTracker2

class ClickDispatcher2(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> { val t = target as StreamSetFragment; t.onBackClick() }
            1 -> { val d = target as LiMeVideoGoPrivateDialog; d.goPrivateAction.onClick(v) }
            2 -> {
                val d = target as SVipFreeMessageHintDialog
                d.onRechargeOrSend.invoke(d, d.hintType)
                // Logs after the callback runs. A hint type of 1 is logged as "recharge" and any
                // other value as "send".
                EventTracker2.trackParameterEvent("click_first_message_popup", if (d.hintType == 1) "recharge" else "send", "type")
            }
            else -> { val d = target as SignOutConfirmDialog; d.dismiss(); d.onSignOutClick.invoke() }
        }
    }
}
