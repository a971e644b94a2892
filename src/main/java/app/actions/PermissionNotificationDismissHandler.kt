/*
 * Dismiss listener that clears the fragment's dialog reference. Unless the dialog was flagged
 * dismissed, it opens the image picker when the right permission is held: media images on Android
 * 13 (TIRAMISU) and newer, storage below that.
 */
package app.actions

import android.content.DialogInterface
import android.os.Build
import com.cytalix.uselib.app.TopPmFragment
import com.cytalix.uselib.dialog.PermissionAlertDialog

class PermissionNotificationDismissHandler(
    private val fragment: TopPmFragment<*, *>,
    private val permissionDialog: PermissionAlertDialog
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.permissionDialog = null
        if (!permissionDialog.dismissed) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (fragment.hasMediaImagesPermission()) fragment.pickImage()
            } else {
                if (fragment.hasStoragePermission()) fragment.pickImage()
            }
        }
    }
}
