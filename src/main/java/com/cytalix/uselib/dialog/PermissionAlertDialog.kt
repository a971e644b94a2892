/*
 * Shows a permission prompt with a title, body and an icon picked by iconType; confirm and cancel
 * each run their optional callback, mark the dialog as dismissed through a button, then close it.
 */
package com.cytalix.uselib.dialog

import android.content.Context
import com.cytalix.uselib.R
import com.cytalix.uselib.databinding.DialogPermissionAlertBinding
import app.ui.setDebouncedClickListener

/**
 * 权限弹框通用页面
 */
class PermissionAlertDialog(
    context: Context,
    val iconType: Int = 1,// 1 麦克风，2 相机
    val title: String,
    val content: String,
    val onConfirm: (() -> Unit)? = null,
    val onCancel: (() -> Unit)? = null
) : BaseBindingDialog<DialogPermissionAlertBinding>(context) {


    /**
     * Set only by the two buttons, so it stays false when the dialog closes any other way.
     */
    var dismissed = false
    override fun setupContent() {

        binding.apply {
            tvTitle.text = title
            tvContent.text = content
            tvConfirm.setDebouncedClickListener({
                onConfirm?.invoke()
                dismissed = true
                dismiss()
            })
            tvCancel.setDebouncedClickListener({
                onCancel?.invoke()
                dismissed = true
                dismiss()
            })
            // 1 picks the recording image; every other value picks the camera image.
            if (iconType == 1) {
                ivIcon.setImageResource(R.drawable.img_permission_record)
            } else {
                ivIcon.setImageResource(R.drawable.img_permission_camera)
            }

        }
    }


}
