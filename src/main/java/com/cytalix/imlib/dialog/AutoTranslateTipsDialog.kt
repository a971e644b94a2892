/*
 * Shows the auto-translate tip: cancel only closes the dialog, while confirm runs the callback, if
 * one is set, and then closes it.
 */
package com.cytalix.imlib.dialog

import android.content.Context
import com.cytalix.imlib.databinding.DialogAutoTranslateTipsBinding
import com.cytalix.uselib.dialog.BaseBindingDialog
import app.ui.setDebouncedClickListener

class AutoTranslateTipsDialog(context: Context) : BaseBindingDialog<DialogAutoTranslateTipsBinding>(context) {

    /**
     * The onConfirm property reads and writes this same field, so setting either name replaces one
     * shared callback.
     */
    var onConfirmCallback: (() -> Unit)? = null

    /** [onConfirmCallback] under the name the chat page sets. */
    var onConfirm: (() -> Unit)?
        get() = onConfirmCallback
        set(value) {
            onConfirmCallback = value
        }

    override fun setupContent() {
        setDebouncedClickListener({
            dismiss()
        }, viewBinding.tvCancel)

        setDebouncedClickListener({
            onConfirmCallback?.invoke()
            dismiss()
        }, viewBinding.tvConfirm)
    }

}
