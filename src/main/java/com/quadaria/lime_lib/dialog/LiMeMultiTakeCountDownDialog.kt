package com.quadaria.lime_lib.dialog

import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.SVGAParser
import logging.Logger
import androidx.appcompat.app.AppCompatActivity
import app.ui.setGone
import app.ui.setVisible
import com.quadaria.lime_lib.databinding.LimeDialogTakeCountDownBinding
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.dialog.BaseBindingDialog

class LiMeMultiTakeCountDownDialog(
    act: AppCompatActivity,
) : BaseBindingDialog<LimeDialogTakeCountDownBinding>(act) {

    override fun setupContent() {
        // Back and outside taps are disabled, so countDownCallback is the shown dismissal path.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setDimAmount(0.7f)
        val parser = SVGAParser.shareParser()
        val context = TopApplication.instance
        parser.init(context.applicationContext)
        // Set here so a parse failure, which calls svgaIv.callback, still hides the view and
        // dismisses.
        viewBinding.svgaIv.callback = countDownCallback
    }

    override fun show() {
        super.show()
        // The asset is parsed again on every show(), after super.show().
        SVGAParser.shareParser().decodeFromAssets("lime_count_down.svga", SvgaParseListener())
    }

    inner class SvgaParseListener : SVGAParser.ParseCompletion {
        override fun onError() {
            Logger.d("MyParseCompletion-- lime_count_down.svga    播放错误")

            viewBinding.svgaIv.callback?.onFinished()
        }

        override fun onComplete(videoItem: SVGAVideoEntity) {
            val drawable= SVGADrawable(videoItem)
            viewBinding.svgaIv.setVisible()
            viewBinding.svgaIv.setImageDrawable(drawable)
            viewBinding.svgaIv.startAnimation()
        }

    }

    val countDownCallback = object : SVGACallback {
        override fun onPause() {}

        override fun onRepeat() {}

        override fun onStep(frame: Int, percentage: Double) {}

        override fun onFinished() {
            viewBinding.svgaIv.setGone()
            dismiss()
        }
    }

    companion object {

        const val DEFAULT_FLAG = 0
    }


    /** Told when the countdown ended (the dialog closes): the call may start. */
    var callback: (() -> Unit)? = null

    init {
        setOnDismissListener { callback?.invoke() }
    }
}
