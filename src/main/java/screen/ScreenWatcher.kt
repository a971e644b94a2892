package screen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Watches for the user leaving the app through the home key (A) or the recent-apps key (B): the
 * system closes its dialogs with that reason, and [returnListener] is told.
 */
class ScreenWatcher(val context: Context) {

    /** Told which key took the user to the launcher. */
    interface ReturnListener {
        fun onLauncherReturnA()
        fun onLauncherReturnB()
    }

    var returnListener: ReturnListener? = null
    var receiver: ScreenReceiver? = null
    val filter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)

    inner class ScreenReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action != Intent.ACTION_CLOSE_SYSTEM_DIALOGS) return
            when (intent.getStringExtra("reason")) {
                "homekey" -> returnListener?.onLauncherReturnA()
                "recentapps" -> returnListener?.onLauncherReturnB()
            }
        }
    }
}
