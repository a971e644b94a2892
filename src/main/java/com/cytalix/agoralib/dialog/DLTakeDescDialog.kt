/*
 * Shows a call price note built from a localized template, with the OK button wired to a click
 * listener.
 */
package com.cytalix.agoralib.dialog

import android.content.Context
import app.listeners.DialogClickListener
import com.cytalix.agoralib.databinding.DlTakeDescDialogBinding
import com.cytalix.uselib.dialog.ViewBindingDialog
import java.util.Locale
import jm.Tips

class DLTakeDescDialog(
    context: Context,
    val callType: Int,
    val duration: Int,
) :
    ViewBindingDialog<DlTakeDescDialogBinding>(context) {
    companion object {
        const val defaultCount = 0
    }

    override fun setupContent() {
        // Call type 1 passes 3 as the first format argument and any other type passes 5; both pass
        // duration second and use Locale.US so digits are formatted the same on every device.
        if (callType == 1) {
            viewBinding.tvCallTip1.text =
                String.format(
                    Locale.US,
                    Tips.video_private_price, 3, duration
                )
        } else {
            viewBinding.tvCallTip1.text =
                String.format(
                    Locale.US,
                    Tips.video_private_price, 5, duration
                )
        }
        viewBinding.tvOk.setOnClickListener(DialogClickListener(this, 3))
    }
}
