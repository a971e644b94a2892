/*
 * Handles live-task clicks by type. Type 0 only posts an EVENT_CLICK_DETAIL_PIC event on the event
 * bus. Any other type shows parts of the LiveTaskView, hides the view when its openBg is visible,
 * and sends a click_quota event built from the view's from value.
 */
package app.callbacks

import android.view.View
import app.lime.JsonEventSender
import app.ui.setVisible
import com.quadaria.lime_lib.v.LiveTaskView
import event.bus.EventBusHelper
import event.bus.EventMessage

class LiveTaskClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                EventBusHelper.post(EventMessage("EVENT_CLICK_DETAIL_PIC"))
            }
            else -> {
                // Both openBg and cancelView are made visible before the visibility check below.
                // cancelView is nullable and is skipped when absent.
                with(target as LiveTaskView) {
                    binding.openBg.setVisible()
                    cancelView?.setVisible()
                }
                if (target.binding.openBg.visibility == View.VISIBLE)
                    target.hide()
                val from = target.from
                JsonEventSender.sendJsonEvent(from, "from", "from", from, "click_quota")
            }
        }

    }
}
