package com.cytalix.uilib.dialog

import android.content.Context
import app.actions.UserSession
import com.blankj.utilcode.util.SpanUtils
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.DialogFreeHuntBinding
import com.cytalix.uselib.dialog.BaseBindingDialog

class FreeHuntDialog(context: Context) : BaseBindingDialog<DialogFreeHuntBinding>(context) {
    override fun setupContent() {
        // Back and outside taps are blocked; only the close view and OK button dismiss.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        viewBinding.run {
            // SpanUtils applies setFontSize and setForegroundColor to the last appended segment
            // only, the ticket count. 14 is in sp. 0xFFFFE179 is an opaque ARGB literal, and toInt()
            // is needed because it is a Long.
            val builder = SpanUtils()
                .append(context.getString(R.string.free_hunt_num))
                .append(" ")
                .append("*${UserSession.freeHuntCount()}").setFontSize(14,
                    true)
                .setForegroundColor(0XFFFFE179.toInt())
                .create()
            dfhTvNum.text = builder
            dfhViewClose.setOnClickListener {
                dismiss()
            }
            dfhTvOk.setOnClickListener {
                dismiss()
            }
        }
    }
}
