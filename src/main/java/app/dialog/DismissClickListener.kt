/*
 * Dismisses the held dialog, casting it to CZDialog for kind 0 and to BindEmailAlertDialog for any
 * other kind. A mismatched dialog throws ClassCastException.
 */
package app.dialog

import android.view.View
import com.cytalix.uilib.dialog.BindEmailAlertDialog
import com.cytalix.uselib.dialog.CZDialog

class DismissClickListener(private val dialog: android.app.Dialog, private val kind: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (dialog as CZDialog).dismiss()
            else -> (dialog as BindEmailAlertDialog).dismiss()
        }
    }
}
