/*
 * Lets the spin view turn only when the switch is checked and the dialog's isHost is true; for a
 * non-host, every toggle leaves turning off.
 */
package app.dialog2

import android.widget.CompoundButton
import com.quadaria.lime_lib.databinding.DialogLiveSpinBinding
import com.quadaria.lime_lib.dialog.LiveSpinDialog

class SpinEnableCheckListener(private val dialog: LiveSpinDialog) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        dialog.spinCallback.javaClass
        (dialog.getViewBinding() as DialogLiveSpinBinding).spinView.setTurnEnable(isChecked && dialog.isHost)
    }
}
