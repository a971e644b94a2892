/*
 * Dismiss listener that clears the fragment's dialog reference. When the dialog wasn't flagged
 * dismissed and audio permission is held, it runs the fragment's audio permission check again.
 */
package app.actions

import android.content.DialogInterface
import com.cytalix.uselib.app.TopPmFragment
import com.cytalix.uselib.dialog.PermissionAlertDialog

class PermissionSettingsDismissHandler(
    private val fragment: TopPmFragment<*, *>,
    private val permissionDialog: PermissionAlertDialog
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.permissionDialog = null
        if (!permissionDialog.dismissed && fragment.hasAudioPermission()) {
            fragment.checkAudioPermission()
        }
    }
}
