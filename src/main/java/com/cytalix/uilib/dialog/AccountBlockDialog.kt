/*
 * Shows an account-block notice: it fills the reason and unlock time from the given
 * BlockAccountInfo, styles a guide sentence so that one phrase stands out, and shows the appeal
 * button only for accounts with a positive recharge amount. All the work happens in setupContent,
 * which reads string resources through the activity and writes into the view binding. Both the
 * close icon and the appeal button simply dismiss the dialog.
 */
package com.cytalix.uilib.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.DialogAccountBlockBinding
import com.cytalix.uselib.bianjava.BlockAccountInfo
import com.cytalix.uselib.dialog.BaseBindingDialog
import me.yokeyword.fragmentation.SupportActivity

class AccountBlockDialog(context: SupportActivity, val blockInfo: BlockAccountInfo) :
    BaseBindingDialog<DialogAccountBlockBinding>(context) {
    val activity = context

    override fun setupContent() {
        viewBinding.run {
            ivClose.setOnClickListener {
                dismiss()
            }
            tvAppeal.setOnClickListener {
                dismiss()
            }
            val blockGuide = activity.resources.getString(R.string.dialog_account_block_guide)
            val guideClickable = activity.resources.getString(R.string.dialog_account_block_guide_clickable)
            // The guide string must contain the clickable phrase: if indexOf returns -1, the first
            // span gets a negative end and setSpan throws. For example, a 30-character guide with
            // an 8-character phrase at index 20 gets grey over 0–20, dark bold underlined text
            // over 20–28, and grey over 28–30.
            val startIndex = blockGuide.indexOf(guideClickable)
            val style = SpannableString(blockGuide).apply {
                setSpan(ForegroundColorSpan(Color.parseColor("#7B7676")),
                    0,
                    startIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(Color.parseColor("#333333")),
                    startIndex,
                    startIndex + guideClickable.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(Color.parseColor("#7B7676")),
                    startIndex + guideClickable.length,
                    blockGuide.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(StyleSpan(Typeface.BOLD),
                    startIndex,
                    startIndex + guideClickable.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(UnderlineSpan(),
                    startIndex,
                    startIndex + guideClickable.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            tvGuide.text = style

            tvReason.text = blockInfo.reason
            tvUnlockTime.text = blockInfo.unblockTime
            // GONE rather than INVISIBLE, so the button takes no layout space when rechargeAmount
            // is zero or negative.
            tvAppeal.visibility = if (blockInfo.rechargeAmount > 0) View.VISIBLE else View.GONE


            tvGuide.setOnClickListener {

            }
        }
    }
}
