/*
 * On any dialog dismissal, reports the fragment's giftDialog as dismissed to its dialogManager,
 * whichever dialog actually closed.
 */
package app.call

import android.content.DialogInterface

import com.cytalix.agoralib.frag.DLFragment

class DismissListener(val fragment: DLFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.dialogManager.onDialogDismissed(fragment.giftDialog)
    }
}
