/*
 * Asks the user to confirm sending a verification code. tvConfirm runs onSureClickListener and
 * then closes the dialog, tvEditEmail only closes it, and setCancelable(false) stops back presses
 * and outside taps from closing it.
 */
package com.cytalix.uilib.dialog

import android.app.Activity
import app.ui.setDebouncedClickListener
import com.cytalix.uilib.databinding.DialogSendVerificationCodeConfirmBinding
import com.cytalix.uselib.dialog.ViewBindingDialog

//发送验证码确认对话框
class SendVerificationCodeConfirmDialog(
    activity: Activity,
    val onSureClickListener: () -> Unit
    ) :
    ViewBindingDialog<DialogSendVerificationCodeConfirmBinding>(activity){

    override fun setupContent() {
        setCancelable(false)
        val binding = getViewBinding()
        binding.run {
            setDebouncedClickListener({
                onSureClickListener.invoke()
                dismiss()
            }, tvConfirm)
            setDebouncedClickListener({
                dismiss()
            }, tvEditEmail)
        }
    }

}
