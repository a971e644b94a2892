/*
 * Shows a reminder dialog with a title, content and icon, where the end button runs endAction and
 * then closes, and the start button only closes. Each button is made visible only when its text is
 * non-null.
 */
package com.cytalix.uselib.dialog

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import com.cytalix.uselib.R
import com.cytalix.uselib.databinding.DialogRemindRechargeBinding
import androidx.core.content.ContextCompat as ColorCompat
import jm.Tips
import app.ui.visible

class RemindAllDialog(
    context: Context,
    val endAction: View.OnClickListener,
    val content: String? = Tips.getRemind_recharge(),
    val title: String? = context.resources.getString(R.string.uselib_opps),
    val extraAction: View.OnClickListener? = null,
    @DrawableRes
    val iconRes: Int? = 0,
    private val startText: String? = context.getString(R.string.later),
    private val endText: String? = context.getString(R.string.yes)
) : BaseBindingDialog<DialogRemindRechargeBinding>(context) {

    override fun setupContent() {
        binding.apply {
            tvContent.text = content
            // A null title keeps whatever text the layout already holds.
            if (title != null) {
                tvTitle.text = title
            }
            // The default 0 leaves the layout's own image; null is not 0, so it loads
            // icon_sc_account instead.
            if (iconRes != 0) {
                ivHint.setImageDrawable(
                    ColorCompat.getDrawable(
                        context,
                        iconRes ?: R.drawable.icon_sc_account
                    )
                )
            }

            if (startText != null) {
                btnStart.visible()
                btnStart.text = startText
            }
            if (endText != null) {
                btnEnd.visible()
                btnEnd.text = endText
            }
            btnStart.setOnClickListener {
                dismiss()
            }
            // endAction runs before dismiss, so it still sees the dialog open.
            btnEnd.setOnClickListener {
                endAction.onClick(it)
                dismiss()
            }
        }
    }

}
