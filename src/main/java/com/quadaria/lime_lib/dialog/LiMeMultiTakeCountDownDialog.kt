package com.quadaria.lime_lib.dialog

import androidx.appcompat.app.AppCompatActivity
import app.ui.setGone
import app.ui.setVisible
import com.quadaria.lime_lib.databinding.LimeDialogTakeCountDownBinding
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.dialog.BaseBindingDialog
import nc.b_2
import nc.c_2
import nc.e_2
import nc.q_2

class LiMeMultiTakeCountDownDialog(
    act: AppCompatActivity,
) : BaseBindingDialog<LimeDialogTakeCountDownBinding>(act) {

    override fun setupContent() {
        // Back and outside taps are disabled, so countDownCallback is the shown dismissal path.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setDimAmount(0.7f)
        val parser = com.opensource.svgaplayer.c_2.d
        val context = TopApplication.AppUtils.getInstance()
        parser.a = context.applicationContext
        b_2.f(parser.a)
        // Set here so a parse failure, which calls svgaIv.callback, still hides the view and
        // dismisses.
        viewBinding.svgaIv.callback = countDownCallback
    }

    override fun show() {
        super.show()
        // The asset is parsed again on every show(), after super.show().
        com.opensource.svgaplayer.c_2.a(
            com.opensource.svgaplayer.c_2.d,
            "lime_count_down.svga",
            SvgaParseListener()
        )
    }

    inner class SvgaParseListener : com.opensource.svgaplayer.c_2.b_2 {
        override fun a() {
            "MyParseCompletion-- lime_count_down.svga    播放错误".TagD(DEFAULT_FLAG)

            viewBinding.svgaIv.callback?.a()
        }

        override fun b(videoItem: q_2) {
            val drawable= e_2(videoItem)
            viewBinding.svgaIv.setVisible()
            viewBinding.svgaIv.setImageDrawable(drawable)
            viewBinding.svgaIv.e()
        }

    }

    val countDownCallback = object : c_2 {
        override fun a() {
            viewBinding.svgaIv.setGone()
            dismiss()
        }
    }

    companion object {

        const val DEFAULT_FLAG = 0
    }

}
