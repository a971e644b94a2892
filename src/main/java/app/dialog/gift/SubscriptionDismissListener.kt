/*
 * When the dialog this listener is attached to is dismissed, it clears activeDialog on the
 * subscription dialog.
 */
package app.dialog.gift

import android.content.DialogInterface
import com.cytalix.uilib.dialog.SVipSubscriptionDialog

class SubscriptionDismissListener(private val dialog: SVipSubscriptionDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        dialog.activeDialog = null
    }
}
