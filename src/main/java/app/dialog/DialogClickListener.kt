/*
 * Single click listener whose integer type decides which component the target is cast to and what
 * the click does. An unexpected pairing of target and type throws ClassCastException.
 */
package app.dialog

import android.view.KeyEvent
import android.view.View
import app.actions.UserSession
import app.analytics.EventTracker2
import com.blankj.utilcode.util.SPUtils
import com.cytalix.uilib.dialog.FreeHuntDialog
import com.cytalix.uselib.dialog.GyConfirmDialog
import com.dradabex.moment_lib.widget.SampleCoverVideo
import event.bus.EventBusHelper
import event.bus.EventMessage

class DialogClickListener(private val target: KeyEvent.Callback, private val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Type 0 dismisses a GyConfirmDialog before calling its negative listener, if one is set.
        // Type 1 forwards to the video cover click, and any other value runs the free hunt flow.
        when (type) {
            0 -> {
                (target as GyConfirmDialog).apply {
                    dismiss()
                }.takeIf {
                    it.negativeListener != null
                }?.apply {
                    negativeListener?.onClick(view)
                }
            }
            1 -> {
                (target as SampleCoverVideo).onCoverClick()
            }
            else -> {
                (target as FreeHuntDialog).apply {
                    EventBusHelper.post(EventMessage("EVENT_USER_HUNT_DIALOG"))
                    // The last argument is true only when the daily count is above zero.
                    EventTracker2.trackStartMatch(
                        "welcome_popup", "", UserSession.getDailyCount() > 0
                    )
                    // Persisting false here is what stops this popup from being offered again.
                    SPUtils.getInstance("").put("canShowFreeHunt", false)
                }.dismiss()
            }
        }
    }
}
