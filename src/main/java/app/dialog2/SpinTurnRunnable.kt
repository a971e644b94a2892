/*
 * Wraps a call that spins the dialog's spin view to the given position, so it can be passed around
 * as a Runnable.
 */
package app.dialog2

import com.quadaria.lime_lib.databinding.DialogLiveSpinBinding
import com.quadaria.lime_lib.dialog.LiveSpinDialog

class SpinTurnRunnable(private val dialog: LiveSpinDialog, private val position: Int) : Runnable {
    override fun run() {
        (dialog.getViewBinding() as DialogLiveSpinBinding).spinView.startSpin(position)
    }
}
