/*
 * Maps an actionId to one click action on an edit fragment, a picture fragment, a date picker, a
 * user info dialog, a task view or a rewards dialog. Each branch casts target to its own type, so
 * the id and the target must be created as a matching pair.
 */
package app.callbacks

import android.view.View
import app.actions.UserSession
import app.analytics.EventTracker2
import app.ui.setGone
import com.google.android.material.datepicker.MaterialDatePicker
import com.quadaria.lime_lib.dialog.LiMeUserInfoDialog
import com.quadaria.lime_lib.v.LiveTaskView
import com.cytalix.uilib.dialog.SVipPurchaseRewardsDialog
import com.cytalix.uilib.frag.EditFragment
import com.cytalix.uilib.frag.SPXNewFragment
import event.bus.EventBusHelper
import event.bus.EventMessage

class ActionClickListener(
    private val target: Any,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                val fragment = target as EditFragment
                fragment.showSvipDialog()
            }

            1 -> {
                val fragment = target as SPXNewFragment
                // Only the event name travels on the bus; the fragment itself is not put into the
                // message.
                val event = EventMessage("EVENT_CLICK_DETAIL_PIC")
                fragment.javaClass
                EventBusHelper.post(event)
            }

            2 -> {
                // The star projection lets one branch dismiss a picker of any selection type.
                val picker = target as MaterialDatePicker<*>
                // Both of the picker's own button actions end in dismiss, the part on its public API.
                picker.dismiss()
            }

            3 -> {
                val dialog = target as LiMeUserInfoDialog
                val tracker = EventTracker2
                // The "follow" click is tracked whether or not the user is logged in.
                tracker.trackClickDetailCard("follow")
                if (!UserSession.isLoggedIn()) {
                    dialog.javaClass
                }
            }

            4 -> {
                val taskView = target as LiveTaskView
                // operateFun runs first, and the open background is hidden after it.
                taskView.operateFun.invoke()
                taskView.binding.openBg.setGone()
                val coverView = taskView.cancelView
                // cancelView is nullable and is hidden only when present, while openBg is hidden
                // on every click.
                if (coverView != null) {
                    coverView.setGone()
                }
            }

            else -> {
                // Every actionId from 5 upward lands here as a rewards dialog.
                val dialog = target as SVipPurchaseRewardsDialog
                dialog.dismiss()
            }
        }
    }
}
