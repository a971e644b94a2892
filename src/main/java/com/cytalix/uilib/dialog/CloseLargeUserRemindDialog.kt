package com.cytalix.uilib.dialog

import android.content.Context
import app.ui.setDebouncedClickListener
import com.cytalix.uilib.databinding.DialogCloseUserCenterLargeUserRemindBinding
import com.cytalix.uselib.dialog.BaseBindingDialog

/**
 * Both buttons only dismiss, so the caller cannot tell which one was pressed.
 */
class CloseLargeUserRemindDialog(context: Context) :
    BaseBindingDialog<DialogCloseUserCenterLargeUserRemindBinding>(context) {
    override fun setupContent() {
        viewBinding.apply {
            tvCancel.setDebouncedClickListener {
                dismiss()
            }
            tvConfirm.setDebouncedClickListener {
                dismiss()
            }
        }
    }
}
