/*
 * Shows a confirm dialog whose message comes from contentText; setupContent reveals each button
 * only when its text is given, and wires both buttons so that a supplied listener replaces the
 * default dismiss.
 */
package com.cytalix.uselib.dialog

import android.content.Context
import android.view.View
import com.cytalix.uselib.databinding.LimeDialogConfirmBinding
import app.ui.visible

class LiMeConfirmDialog(
    context: Context,
    val contentText: String,
    val positiveText: String? = null,
    val negativeText: String? = null,
    val positiveListener: View.OnClickListener? = null,
    private val negativeListener: View.OnClickListener? = null
) : BaseBindingDialog<LimeDialogConfirmBinding>(context) {

    override fun setupContent() {
        val b = binding

        b.tvContent.text = contentText

        // 根据传入参数决定显示
        if (positiveText != null) {
            b.tvPositive.visible()
            b.tvPositive.text = positiveText
        }

        if (negativeText != null) {
            b.tvNegative.visible()
            b.tvNegative.text = negativeText
        }

        // 设置默认监听器（如果用户没传自定义 listener，则用这个 Dialog 自己的 dismiss）
        b.tvPositive.setOnClickListener {
            // onClick returns Unit, so the Elvis branch runs only when no listener was passed; a
            // passed listener must close the dialog itself.
            positiveListener?.onClick(it) ?: this.dismiss()
        }
        b.tvNegative.setOnClickListener {
            negativeListener?.onClick(it) ?: this.dismiss()
        }
    }
}
