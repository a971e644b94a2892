/*
 * Builds a dialog that invites the user to become SVIP, with the SVIP keyword highlighted inside
 * the description. The go button passes the click to the caller's goSVip listener and then
 * dismisses. The button relabeled as cancel and the close icon only dismiss.
 */
package com.cytalix.imlib.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import com.cytalix.imlib.R
import com.cytalix.imlib.databinding.DialogYdSvipBinding
import com.cytalix.uselib.dialog.BaseBindingDialog

class BecomeSVipDialog(
    context: Context,
    val goSVip: View.OnClickListener
) : BaseBindingDialog<DialogYdSvipBinding>(context) {

    override fun setupContent() {
        val desc = context.resources.getString(R.string.svip_dialog_content)
        val keyword = context.resources.getString(R.string.svip_dialog_besvip)
        viewBinding.btnUseCoins.text = context.resources.getString(R.string.cz_Cancel)
        viewBinding.btnGoSvip.text = context.resources.getString(R.string.svip_dialog_besvip)
        try {
            // If the keyword is missing, indexOf returns -1 and setSpan throws on the negative
            // start, so the catch shows the plain text instead. For example, a keyword at 10 with
            // length 8 styles characters 10 to 18.
            val start: Int = desc.indexOf(keyword)
            val end: Int = start + keyword.length
            val style = SpannableString(desc)
            //用颜色标记文本
            style.setSpan(ForegroundColorSpan(Color.parseColor("#3CE3CE")), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            // 改变文字大小
            style.setSpan(AbsoluteSizeSpan(16, true), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            // 改变字体
            style.setSpan(TypefaceSpan("gilroy-bold-4.otf"), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            viewBinding.tvContent.text = style
        } catch (e: Exception) {
            viewBinding.tvContent.text = desc
        }

        viewBinding.btnUseCoins.setOnClickListener {
            dismiss()
        }
        viewBinding.btnGoSvip.setOnClickListener {
            goSVip.onClick(it)
            dismiss()
        }
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

}
