/*
 * Shows a dialog that back presses and outside touches cannot close. Tapping Explore only calls
 * clickDismiss, so the caller must dismiss the dialog there.
 */
package com.cytalix.uilib.dialog

import com.cytalix.uilib.databinding.DialogCountrySendCoinBinding
import com.cytalix.uselib.dialog.BaseBindingDialog
import me.yokeyword.fragmentation.SupportActivity

class CountrySendCoinDialog(act: SupportActivity, val clickDismiss: () -> Unit) :
    BaseBindingDialog<DialogCountrySendCoinBinding>(act) {
    override fun setupContent() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        viewBinding.run {
            tvExplore.setOnClickListener {
                clickDismiss.invoke()
            }
        }
    }
}
