/*
 * Clears the edit fragment's svipDialog reference when that dialog is dismissed, so the fragment
 * no longer holds a closed dialog.
 */
package app.callbacks

import android.content.DialogInterface
import com.cytalix.uilib.frag.EditFragment

class EditDismissListener(
    private val fragment: EditFragment
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        fragment.svipDialog = null
    }
}
