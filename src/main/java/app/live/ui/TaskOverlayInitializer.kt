/*
 * Acts as the parse-completion callback for an SVGA animation. It plays the animation in the
 * taskover view of the fragment's liMeFragment, draws the text into its id_msg slot, and hides the
 * view when playback finishes.
 */
package app.live.ui

import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import com.quadaria.lime_lib.databinding.FragmentLiMeBinding
import com.quadaria.lime_lib.frag.LiMeMultiFragment
import app.ui.setGone
import app.ui.setVisible

/**
 * Shows the parsed task animation with [text] drawn into it and hides it when it ends.
 */
internal class TaskOverlayInitializer(
    private val text: String,
    private val fragment: LiMeMultiFragment
) : com.opensource.svgaplayer.SVGAParser.ParseCompletion {
    /**
     * A parse failure is ignored, so nothing is shown and the taskover view keeps its current
     * state.
     */
    override fun onError() {}

    override fun onComplete(videoItem: com.opensource.svgaplayer.SVGAVideoEntity) {
        // The drawable keeps a reference to this dynamic entity, so text set on the entity
        // afterwards still reaches the drawn frames.
        val f = com.opensource.svgaplayer.SVGADynamicEntity()
        val drawable = com.opensource.svgaplayer.SVGADrawable(videoItem, f)
        val textPaint = TextPaint().apply {
            // The text size is 9sp converted to pixels for the screen density; multiplying by 1.0f
            // only turns the integer result into a float.
            textSize = com.blankj.utilcode.util.SizeUtils.sp2px(9.0f) * 1.0f
            color = Color.parseColor("#FFF9EB")
            isFakeBoldText = true
            textAlign = Paint.Align.CENTER
        }
        // The key id_msg must match an image key inside the animation; otherwise the text is not
        // drawn.
        f.setDynamicText(text, textPaint, "id_msg")
        // Each step reads the binding again and null-checks it, so if liMeFragment or its binding
        // is null, that step is silently skipped.
        val binding = fragment.liMeFragment?.getBinding() as FragmentLiMeBinding?
        binding?.taskover?.setImageDrawable(drawable)
        val b = fragment.liMeFragment?.getBinding() as FragmentLiMeBinding?
        b?.taskover?.startAnimation()
        val b2 = fragment.liMeFragment?.getBinding() as FragmentLiMeBinding?
        b2?.taskover?.setVisible()
        val b3 = fragment.liMeFragment?.getBinding() as FragmentLiMeBinding?
        b3?.taskover?.setCallback(object : com.opensource.svgaplayer.SVGACallback {
            override fun onPause() {}
            // Only onFinished acts, and it looks up the binding again at the moment playback ends.
            override fun onFinished() {
                val b4 = fragment.liMeFragment?.binding as FragmentLiMeBinding?
                b4?.taskover?.setGone()
            }
            override fun onRepeat() {}
            override fun onStep(frame: Int, percentage: Double) {}
        })
    }
}
