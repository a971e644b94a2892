/*
 * Dismiss listener for a camera dialog. It clears the fragment's dialog reference, then opens the
 * camera only if the dialog wasn't flagged dismissed and camera permission is held.
 */
package app.actions

import android.content.DialogInterface
import com.cytalix.uselib.app.TopPmFragment
import com.cytalix.uselib.dialog.PermissionAlertDialog

class PermissionDismissHandler(
    private val fragment: TopPmFragment<*, *>,
    private val permissionDialog: PermissionAlertDialog
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.permissionDialog = null
        if (!permissionDialog.dismissed && fragment.hasCameraPermission()) {
            fragment.openCamera()
        }
    }
}
