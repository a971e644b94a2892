/*
 * Maps a click to one of three actions by type. Type 0 pops the notification settings fragment,
 * type 1 hands the click to the private-video dialog's goPrivateAction listener, and any other
 * type dismisses the expired dialog.
 */
package app.callbacks

import android.view.View
import com.quadaria.lime_lib.dialog.VideoPrivateExperimentDialog
import com.cytalix.uilib.dialog.HYExpiredDialog
import com.cytalix.uilib.frag.NotificationSettingFragment

class MultiActionClickListener2(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                (target as NotificationSettingFragment).pop()
            }
            // Passing v along lets the dialog's own listener receive the view that was clicked.
            1 -> {
                (target as VideoPrivateExperimentDialog).goPrivateAction.onClick(v)
            }
            else -> {
                (target as HYExpiredDialog).dismiss()
            }
        }
    }
}
