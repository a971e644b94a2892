/*
 * Asks the user to confirm sending giftCount gifts: send runs onClick and closes the dialog, and
 * cancel only closes it. Tapping dsgcLayer toggles the public noTipsChecked flag.
 */
package com.cytalix.imlib.dialog

import android.content.Context
import android.view.WindowManager
import com.blankj.utilcode.util.LogUtils
import com.cytalix.imlib.R
import com.cytalix.imlib.databinding.DialogSendGiftConfirmBinding
import com.cytalix.uselib.dialog.BaseBindingDialog

class SendGiftConfirmDialog(
    context: Context,
    val giftCount: Int,
    val onClick: () -> Unit
) : BaseBindingDialog<DialogSendGiftConfirmBinding>(context) {

    var noTipsChecked = true

    override fun setupContent() {
        // Gives the window full width, with height fitted to its content.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        // Level 2 shows while noTipsChecked is true and level 1 while it is false; because the
        // flag starts true, the dialog opens at level 2.
        viewBinding.dsgcViewNoTips.setImageLevel(
            if (noTipsChecked) 2 else 1
        )
        LogUtils.d(String.format(context.getString(R.string.dialog_confirm_tips), giftCount))
        viewBinding.dsgcTvTips.text = String.format(context.getString(R.string.dialog_confirm_tips), giftCount)

        viewBinding.dsgcLayer.setOnClickListener {
            noTipsChecked = !noTipsChecked
            viewBinding.dsgcViewNoTips.setImageLevel(if (noTipsChecked) 2 else 1)
        }



        viewBinding.dsgcTvCancel.setOnClickListener {
            dismiss()
        }
        viewBinding.dsgcTvSend.setOnClickListener {
            onClick.invoke()
            dismiss()
        }
    }

}
