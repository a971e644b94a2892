/*
 * Dispatches six click behaviours on kind, casting the single target to the type each kind
 * expects. Two kinds close a dialog first and then run its action, one forwards the click to an
 * SDK button, one hides a tooltip under crash shielding, one logs an event and forwards the click
 * to a message image, and one reports to the hunt dialog's callback.
 */
package app.dialog

import android.view.View
import com.facebook.FacebookButtonBase
import com.cytalix.agoralib.dialog.DLGiftDialog
import com.cytalix.imlib.databinding.ItemMessagePaidBinding
import com.cytalix.uilib.dialog.HuntFailDialog
import com.cytalix.uselib.dialog.RemindAllDialog
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import app.analytics.EventTracker2
import com.facebook.login.widget.ToolTipPopup

class MultiClickListener2(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = target as RemindAllDialog
                // The dialog is dismissed before endAction runs, and endAction receives the
                // clicked view.
                dialog.dismiss()
                dialog.endAction.onClick(view)
            }
            1 -> {
                val dialog = target as DLGiftDialog
                // The dialog is dismissed first and onConfirm runs afterwards, the same order as
                // kind 0.
                dialog.dismiss()
                dialog.onConfirm.invoke()
            }
            2 -> {
                // The stand-in button runs the SDK's click handling itself (its own listener when
                // set, otherwise the app's).
                (target as FacebookButtonBase).performClick()
            }
            3 -> {
                val helper = target as ToolTipPopup
                // If ToolTipPopup is already flagged as crashing, the click does nothing. Any
                // throwable from dismiss goes to the handler instead of propagating.
                if (!CrashShieldHandler.isObjectCrashing(ToolTipPopup::class.java)) {
                    try {
                        helper.dismiss()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, ToolTipPopup::class.java)
                    }
                }
            }
            4 -> {
                val binding = target as ItemMessagePaidBinding
                EventTracker2.trackEvent("click_view_lock_message", null)
                // The event is logged first, then the click is forwarded so ivBody's own listener
                // does the work.
                binding.ivBody.performClick()
            }
            else -> {
                val dialog = target as HuntFailDialog
                // Unlike kinds 0 and 1, the callback runs before dismiss.
                dialog.onClickCallback.invoke(1)
                dialog.dismiss()
            }
        }
    }
}
