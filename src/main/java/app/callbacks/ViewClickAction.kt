/*
 * Handles clicks for three targets chosen by kind: posting a detail-picture event on the bus,
 * dismissing a star dialog, or sending a private-chat gift from the live video screen.
 */
package app.callbacks

import android.view.View
import app.analytics.EventTracker2
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.lime.LiMeVideoDelegate
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment
import com.cytalix.uilib.frag.SPXFragment
import com.cytalix.uselib.dialog.StarDialog

/** Routes [View.OnClickListener.onClick] by [kind]. */
class ViewClickAction(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val self = target as SPXFragment
                // Only a bus message is posted; its subscribers decide what the detail click does.
                EventBusHelper.post(EventMessage("EVENT_CLICK_DETAIL_PIC"))
            }
            1 -> {
                val self = target as StarDialog
                self.dismiss()
            }
            else -> {
                val self = target as LiMeVideoOpFragment
                EventTracker2.trackParameterEvent("private_popup_button_click","live","from")
                EventTracker2.trackClickCallButton("live-take", null, null)
                // Both click events are tracked before this check, so they are recorded even when
                // the permission check fails and no gift is sent.
                if (self.checkCameraAndAudioPermission()) {
                    LiMeVideoDelegate.sendPrivateChatGift()
                }
            }
        }
    }
}
