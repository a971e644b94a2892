/*
 * Shows a dialog whose body text is a string resource with one inner substring styled teal, 16dp
 * and in a named typeface, and wires three buttons. The styled text is built first, with the plain
 * string used when any span step throws. The coin button forwards the click to useCoin and leaves
 * the dialog open. The SVIP button dismisses the dialog and then calls goSVip, and the close icon
 * only dismisses.
 */
package com.cytalix.imlib.dialog

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import com.cytalix.imlib.R
import com.cytalix.imlib.databinding.DialogYdSvipBinding
import com.cytalix.uselib.dialog.ViewBindingDialog

class YDSVipDialog(
    context: Context,
    private val useCoin: View.OnClickListener,
    val goSVip: View.OnClickListener
) :
    ViewBindingDialog<DialogYdSvipBinding>(context) {

    override fun setupContent() {
        val content = context.resources.getString(R.string.im_svip_content)
        val special = context.resources.getString(R.string.im_svip_special)

        // Falls back to the plain text when the highlighted part cannot be found
        try {
            val startIndex = content.indexOf(special)
            // Example: if special is found at index 10 with length 5, the spans cover 10 up to 15,
            // end exclusive. If it is missing, startIndex is -1, setSpan throws, and the catch
            // below takes over.
            val endIndex = startIndex + special.length

            val spannableString = SpannableString(content)

            // INCLUSIVE_INCLUSIVE extends each span over text later inserted at either edge of the
            // range.
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#3CE3CE")),
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            spannableString.setSpan(
                AbsoluteSizeSpan(16, true),
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            spannableString.setSpan(
                TypefaceSpan("gilroy-bold-4.otf"),
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            viewBinding.tvContent.text = spannableString
        } catch (e: Exception) {
            viewBinding.tvContent.text = content
        }


        viewBinding.btnUseCoins.setOnClickListener {
            // The dialog stays open, so the listener decides whether to dismiss it.
            useCoin.onClick(it)
        }

        viewBinding.btnGoSvip.setOnClickListener {
            // The dialog is dismissed before goSVip runs.
            dismiss()
            goSVip.onClick(it)
        }

        viewBinding.ivClose.setOnClickListener { dismiss() }
    }
}
