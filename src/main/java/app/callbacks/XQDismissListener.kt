/*
 * Clears the XQFragment's isDialogShowing flag whenever the dialog this listener is attached to is
 * dismissed.
 */
package app.callbacks

import android.content.DialogInterface
import com.cytalix.uilib.frag.XQFragment

class XQDismissListener(val fragment: XQFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.isDialogShowing = false
    }
}
