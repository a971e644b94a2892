/*
 * Calls showFreeHuntDialog on the given activity each time a dialog it listens to is dismissed.
 */
package app.auth.ui

import android.content.DialogInterface
import com.cytalix.uilib.act.QFMainActivity

class ActivityDismissListener(private val activity: QFMainActivity) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.showFreeHuntDialog()
    }
}
