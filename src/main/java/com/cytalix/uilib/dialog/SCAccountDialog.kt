/*
 * Asks the user to confirm before the delete button acts. btnDelete forwards its tap to the
 * supplied clickListener and closes the dialog only while the ivCheck toggle is selected.
 * tvService shows accountText followed by serviceString, each part with its own spans, and its
 * taps go to a TumblrLinkClickListener built with this dialog.
 */
package com.cytalix.uilib.dialog

import app.dialog.gift.TumblrLinkClickListener
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.DialogScAccountBinding
import com.cytalix.uselib.dialog.ViewBindingDialog
import androidx.core.content.ContextCompat as ColorCompat

private const val ZERO_VALUE = 0

class SCAccountDialog(
    context: Context,
    private val clickListener: View.OnClickListener
) : ViewBindingDialog<DialogScAccountBinding>(context) {

    override fun setupContent() {
        val dialogBinding = viewBinding

        val accountText = context.resources.getString(R.string.uilib_account2)
        val serviceString = context.resources.getString(R.string.f_setting_service)
        val fullText = accountText + serviceString
        val ssb = SpannableString(fullText)
        // The first color covers 0 up to accountText.length. The second color, bold and underline
        // cover the next serviceString.length characters. For example, lengths 10 and 7 give the
        // ranges 0–10 and 10–17.
        ssb.setSpan(
            ForegroundColorSpan(
                ColorCompat.getColor(
                    context,
                    R.color.color_797e7e
                )
            ),
            ZERO_VALUE,
            accountText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            ForegroundColorSpan(
                ColorCompat.getColor(
                    context,
                    R.color.color_3eebd5
                )
            ),
            accountText.length,
            accountText.length + serviceString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            accountText.length,
            accountText.length + serviceString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            UnderlineSpan(),
            accountText.length,
            accountText.length + serviceString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        viewBinding.tvService.text = ssb
        viewBinding.tvService.setOnClickListener(TumblrLinkClickListener(this))

        // ivCheck's selected state is the only confirmation flag. It flips on each tap and is not
        // reset by cancel.
        dialogBinding.ivCheck.setOnClickListener {
            dialogBinding.ivCheck.isSelected = !dialogBinding.ivCheck.isSelected
        }

        dialogBinding.btnCancel.setOnClickListener { dismiss() }
        dialogBinding.btnDelete.setOnClickListener {
            // deletion only goes ahead once the user has ticked the confirmation box
            if (dialogBinding.ivCheck.isSelected) {
                // clickListener receives the delete button's own view.
                clickListener.onClick(it)
                dismiss()
            }
        }
    }
}
