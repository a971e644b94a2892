/*
 * Shown at the bottom through applyBottomStyle, it confirms signing out. tvSignOut calls
 * onSignOutClick and then dismisses the dialog, and tvCancel only dismisses it, both through
 * debounced listeners.
 */
package com.cytalix.uilib.dialog

import android.content.Context
import app.ui.setDebouncedClickListener
import com.cytalix.uilib.databinding.DialogSignOutConfirmBinding
import com.cytalix.uselib.dialog.ViewBindingDialog

class SignOutConfirmDialog(context: Context,
                           val onSignOutClick: () -> Unit
) : ViewBindingDialog<DialogSignOutConfirmBinding>(context){
    override fun setupContent() {
        applyBottomStyle()
        val binding = getViewBinding()
        binding.run {
            setDebouncedClickListener({
                onSignOutClick.invoke()
                dismiss()
            }, tvSignOut)
            setDebouncedClickListener({
                dismiss()
            }, tvCancel)
        }
    }
}
