package recharge

import android.app.Activity
import app.recharge.DialogArgs
import app.ui.dialog.DialogHost

/** The coin recharge panel a room opens when coins run short; from is the source it reports. */
object RechargePanelFactory {
    @JvmStatic
    fun create(activity: Activity, from: String): DialogHost = DialogArgs.create(activity, from)
}
