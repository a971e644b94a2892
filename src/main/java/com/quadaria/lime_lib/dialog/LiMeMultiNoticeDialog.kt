package com.quadaria.lime_lib.dialog

import android.content.Context
import com.quadaria.lime_lib.databinding.DialogMultiNoticeBinding
import com.cytalix.uselib.dialog.BaseBindingDialog

class LiMeMultiNoticeDialog(
    context: Context,
) : BaseBindingDialog<DialogMultiNoticeBinding>(context) {

    override fun setupContent() {
        // Inside apply, this is viewBottom itself, so the bottom view becomes its own content
        // view.
        viewBinding.viewBottom.apply {
            mode = MODE_HEIGHT
            contentView = this
        }
        applyBottomStyle()
    }

    /** The binding, under the name the room screen reads it by. */
    fun binding(): DialogMultiNoticeBinding = viewBinding
}
