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
) : com.opensource.svgaplayer.c_2.b_2 {
    override fun a() {}

    override fun b(videoItem: nc.q_2) {
        val f = nc.f_2()
        val drawable = nc.e_2(videoItem, f)
        // The text is drawn centered, bold, in a fixed light colour.
        val textPaint = TextPaint().apply {
            textSize = com.blankj.utilcode.util.t_2.c(9.0f) * 1.0f
            color = Color.parseColor("#FFF9EB")
            isFakeBoldText = true
            textAlign = Paint.Align.CENTER
        }
        f.b(text, textPaint, "id_msg")
        // The binding is fetched again before each step, so every step uses the fragment's binding
        // at that moment.
        val binding = fragment.liMeFragment?.getBinding() as FragmentLiMeBinding?
        binding?.taskover!!.setImageDrawable(drawable)
        val b = fragment.liMeFragment?.getBinding() as FragmentLiMeBinding?
        b?.taskover!!.e()
        val b2 = fragment.liMeFragment?.getBinding() as FragmentLiMeBinding?
        setVisible(b2?.taskover!!)
        val b3 = fragment.liMeFragment?.getBinding() as FragmentLiMeBinding?
        b3?.taskover!!.setCallback(object : nc.c_2 {
            override fun a() {
                val b4 = fragment.liMeFragment?.getBinding() as FragmentLiMeBinding?
                setGone(b4?.taskover!!)
            }
        })
    }
}
