/*
 * Builds a two-button confirmation with debounced clicks. Confirm is handled by a
 * LocaleClickListener given this dialog and the kind value 1, so any dismissal on confirm is left
 * to that listener.
 */
package com.cytalix.uilib.dialog

import android.content.Context
import app.callbacks.LocaleClickListener
import app.ui.setDebouncedClickListener
import com.cytalix.uilib.databinding.DialogCloseUserCenterLargeUserRemindBinding
import com.cytalix.uselib.dialog.BaseBindingDialog

/**
 * Cancel only dismisses; Confirm closes the me tab's reminder for good (LocaleClickListener kind 1).
 */
class CloseLargeUserRemindDialog(context: Context) :
    BaseBindingDialog<DialogCloseUserCenterLargeUserRemindBinding>(context) {
    override fun setupContent() {
        viewBinding.apply {
            tvCancel.setDebouncedClickListener {
                dismiss()
            }
            tvConfirm.setDebouncedClickListener(LocaleClickListener(this@CloseLargeUserRemindDialog, 1))
        }
    }
}
