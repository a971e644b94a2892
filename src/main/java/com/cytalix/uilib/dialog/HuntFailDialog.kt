package com.cytalix.uilib.dialog

import android.content.Context
import app.callbacks.DialogActionClickListener
import com.cytalix.uilib.databinding.DialogHuntFailBinding
import com.cytalix.uselib.dialog.ViewBindingDialog
import app.dialog.MultiClickListener2

class HuntFailDialog(context: Context, val onClick: (Int) -> Unit) :
    ViewBindingDialog<DialogHuntFailBinding>(context) {

    companion object {
        const val DEFAULT_THEME = 0
    }

    /** The tap handler the dialog was built with (1 the host button), as its click listeners call it. */
    val onClickCallback: (Int) -> Unit get() = onClick

    override fun setupContent() {
        // Touches outside do not dismiss the dialog, so the user must tap one of its two buttons.
        setCanceledOnTouchOutside(false)
        viewBinding.run {
            // The close and host taps go to separate listeners, with codes 3 and 5.
            dhfTvClose.setOnClickListener(DialogActionClickListener(this@HuntFailDialog, 3))
            dhfTvHost.setOnClickListener(MultiClickListener2(this@HuntFailDialog, 5))
        }
    }
}
