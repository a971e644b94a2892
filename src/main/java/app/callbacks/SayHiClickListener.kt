/*
 * Dispatches clicks for three targets by kind: opening notification settings, confirming a dialog,
 * or handling a say-hi tap.
 */
package app.callbacks

import android.view.View
import app.actions.UserSession
import com.cytalix.uilib.frag.NotificationSettingFragment
import com.cytalix.uselib.dialog.LiMeConfirmDialog
import com.dradabex.moment_lib.widget.SayHiView

/** Routes [View.OnClickListener.onClick] by [kind]. */
class SayHiClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val self = target as NotificationSettingFragment
                self.openNotificationSettings()
            }
            1 -> {
                val self = target as LiMeConfirmDialog
                self.dismiss()
                // Dismisses first, then forwards the click to the positive listener if one is set.
                self.positiveListener?.onClick(v)
            }
            else -> {
                val self = target as SayHiView
                // A repeat tap after saying hi does nothing.
                if (self.hasSaidHi) return
                // Sending skips the dialog only when the ignoreRemindmoment flag is stored for
                // this account and the coins suffice; for example, 5 coins against a sayHiCoins of
                // 10 opens the dialog even with the flag set, and missing person data counts as 0
                // coins.
                if (com.blankj.utilcode.util.SPUtils.getInstance("").getBoolean("ignoreRemindmoment" + UserSession.accountId()) && ((UserSession.getPersonData()?.coins ?: 0) >= self.sayHiCoins)) {
                    self.sayHiListener?.onSayHiClick()
                } else {
                    self.confirmDialog?.show()
                }
            }
        }
    }
}
