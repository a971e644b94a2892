/*
 * Confirmation step before sending a gift, with a toggle whose state is kept in isNoTipsChecked.
 * Cancel only dismisses, and send runs confirmCallback.
 */
package com.quadaria.lime_lib.dialog

import android.content.Context
import com.quadaria.lime_lib.databinding.DialogWishGiftConfirmBinding
import com.cytalix.uselib.dialog.ViewBindingDialog

/**
 * 礼物赠送确认对话框，实现了勾选框逻辑
 */
class WishGiftConfirmDialog(
    context: Context,
    val confirmCallback: () -> Unit,
) : ViewBindingDialog<DialogWishGiftConfirmBinding>(context) {

    var isNoTipsChecked = true

    override fun setupContent() {
        // Image level 2 shows the checked state and level 1 the unchecked one. The field starts
        // true, so the box opens checked unless it is changed before setupContent.
        viewBinding.dwcViewNoTips.setImageLevel(if (isNoTipsChecked) 2 else 1)


        viewBinding.dwcLayer.setOnClickListener {
            isNoTipsChecked = !isNoTipsChecked
            viewBinding.dwcViewNoTips.setImageLevel(if (isNoTipsChecked) 2 else 1)
        }


        viewBinding.dwcTvCancel.setOnClickListener {
            dismiss()
        }

        // confirmCallback runs before dismiss, so the callback sees the dialog still showing.
        viewBinding.dwcTvSend.setOnClickListener {
            confirmCallback()
            dismiss()
        }
    }
}
