/*
 * Shows a hint about free messages and SVIP, with the coin balance, that back and outside taps
 * cannot cancel. hintType 1 labels the main button as recharge and hides the do-not-remind box;
 * any other value labels it send and shows the box. Both the box and the dismissal are handed to
 * the remind listeners. Each button calls its callback with the dialog, then dismisses.
 */
package com.cytalix.imlib.dialog

import app.analytics.EventTracker2
import android.app.Dialog
import android.content.Context
import androidx.core.text.HtmlCompat
import com.cytalix.imlib.R
import com.cytalix.imlib.databinding.DialogSvipFreeMessageHintBinding
import com.cytalix.uselib.dialog.BaseBindingDialog
import app.dialog.svip.RemindCheckedChangeListener
import app.dialog.svip.RemindDismissListener
import app.ui.setGone
import app.ui.setVisible
import app.actions.UserSession

class SVipFreeMessageHintDialog(
    context: Context,
    var hintType: Int,
    val onRechargeOrSend: (dialog: Dialog, hintType: Int) -> Unit,
    val onSvip: (dialog: Dialog, hintType: Int) -> Unit
): BaseBindingDialog<DialogSvipFreeMessageHintBinding>(context) {

    override fun setupContent() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        viewBinding.tvContent.text = HtmlCompat.fromHtml(context.getString(R.string.sfmd_content), 63)

        viewBinding.cbRemindNot.setOnCheckedChangeListener(RemindCheckedChangeListener(this))

        if (hintType == 1) {
            viewBinding.tvRecharge.text = context.getString(R.string.sfmd_recharge)

            viewBinding.cbRemindNot.setGone()
        } else {
            viewBinding.tvRecharge.text = context.getString(R.string.sfmd_send)

            viewBinding.cbRemindNot.setVisible()
        }

        viewBinding.tvWallet.text = context.getString(R.string.sfmd_wallet, UserSession.coinBalance())

        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }


        dismissListener = RemindDismissListener(this)


        viewBinding.tvRecharge.setOnClickListener {
            // Type 1 is reported as 1 and every other hintType as 2, whereas the SVIP button
            // passes hintType unchanged.
            if (hintType == 1) {
                onRechargeOrSend.invoke(this, 1)
            } else {
                onRechargeOrSend.invoke(this, 2)
            }
            dismiss()
        }
        viewBinding.tvSvip.setOnClickListener {
            onSvip.invoke(this, hintType)
            dismiss()
        }

        // 开启跑马灯效果
        val tvSvip = viewBinding.tvSvip
        // Marquee scrolling needs the view selected. Posting runs this on a later UI-thread pass,
        // after setup has returned.
        tvSvip.post {
            tvSvip.isSelected = true
            tvSvip.isFocusable = true
        }

        // Type 1 is tracked as less_2 and all others as over_2, under the type parameter.
        EventTracker2.trackParameterEvent("view_first_message_popup", if (hintType == 1) "less_2" else "over_2", "type")

    }


}
