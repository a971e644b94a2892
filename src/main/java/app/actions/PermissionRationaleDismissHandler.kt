/*
 * Dismiss listener that clears the fragment's dialog reference. Unless the dialog was flagged
 * dismissed, it calls the granted callback when both camera and audio permission are held and the
 * denied callback otherwise; a flagged dismissal calls neither.
 */
package app.actions

import android.content.DialogInterface
import com.cytalix.uselib.app.TopPmFragment
import com.cytalix.uselib.dialog.PermissionAlertDialog

class PermissionRationaleDismissHandler(
    private val fragment: TopPmFragment<*, *>,
    private val permissionDialog: PermissionAlertDialog
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.permissionDialog = null
        if (!permissionDialog.dismissed) {
            if (fragment.hasCameraPermission() && fragment.hasAudioPermission()) {
                // Already granted
                fragment.onCameraAndAudioGranted()
            } else {
                fragment.onPermissionDenied()
            }
        }
    }
}
