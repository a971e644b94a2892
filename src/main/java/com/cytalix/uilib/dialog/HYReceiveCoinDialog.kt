/*
 * Shows a coin prompt whose only wired action, the receive button, just dismisses the dialog.
 */
package com.cytalix.uilib.dialog

import android.content.Context
import com.cytalix.uilib.databinding.DialogHyReceiveCoinBinding
import com.cytalix.uselib.dialog.ViewBindingDialog

class HYReceiveCoinDialog(context: Context) : ViewBindingDialog<DialogHyReceiveCoinBinding>(context) {

    override fun setupContent() {
        with(binding) {
            btnReceive.setOnClickListener {
                dismiss()
            }
        }
    }
}
