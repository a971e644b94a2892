/*
 * Shows a non-cancelable prompt to bind an email, with the title, text and image chosen by type.
 * Types 1 and 2 pick their own resources, and any other value leaves the layout's defaults. Cancel
 * dismisses, but Bind only runs the caller's callback, which has to dismiss the dialog if needed.
 * show() also logs a view event whose label depends on the same type.
 */
package com.cytalix.uilib.dialog

import android.app.Activity
import app.analytics.EventTracker2
import app.ui.setDebouncedClickListener
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.DialogBindEmailAlertBinding
import com.cytalix.uselib.dialog.BaseBindingDialog

class BindEmailAlertDialog(
    activity: Activity,
    private val type: Int,
    private val onSureClickListener: () -> Unit
) :
    BaseBindingDialog<DialogBindEmailAlertBinding>(activity) {
    override fun setupContent() {
        viewBinding.apply {
            mode = MODE_HEIGHT
            contentView = viewBottom
            setCancelable(false)

            applyBottomStyle()
            if (type == 1) {
                tvAlertTitle.text = context.getString(R.string.bind_email_alert_title_1)
                tvAlertContent.text = context.getString(R.string.bind_email_alert_content_1)
                ivAlertType.setImageResource(R.drawable.img_bind_email_alert_1)
            } else if (type == 2) {
                tvAlertTitle.text = context.getString(R.string.bind_email_alert_title_2)
                tvAlertContent.text = context.getString(R.string.bind_email_alert_content_2)
                ivAlertType.setImageResource(R.drawable.img_bind_email_alert_2)
            }
            tvCancel.setDebouncedClickListener {
                dismiss()
            }
            tvBind.setDebouncedClickListener {
                onSureClickListener.invoke()
            }
        }
    }

    override fun show() {
        super.show()
        if (type == 1) {
            // Types 1 and 2 log the same event name with different source labels, and any other
            // type logs nothing.
            EventTracker2.trackEventWithType("view_bind_guide", "my_center")
        } else if (type == 2) {
            EventTracker2.trackEventWithType("view_bind_guide", "after_recharge")
        }
    }

}
