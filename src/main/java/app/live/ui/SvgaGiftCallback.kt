/*
 * Builds a callback whose b method wraps the parsed SvgaVideoItem in an SvgaDrawable with a text
 * layer and installs it on the taskover view. That view belongs to the binding of the fragment's
 * parent liMeFragment. The SvgaCallback attached there hides the view on finish and clears the
 * fragment's isTaskSvgaPlaying flag.
 */
package app.live.ui

import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import com.blankj.utilcode.util.t_2
import com.quadaria.lime_lib.databinding.FragmentLiMeBinding
import com.quadaria.lime_lib.frag.LiMeVideoFragment
import com.opensource.svgaplayer.c_2
import app.ui.setGone
import app.ui.setVisible
import svga.SvgaCallback
import svga.SvgaDrawable
import svga.SvgaDynamicItem
import svga.SvgaVideoItem

/** Parse callback for the task SVGA: draws the text into the "id_msg" slot, shows and plays it
 *  on taskover and hides it again once it has finished. */
fun SvgaGiftCallback(text: String, fragment: LiMeVideoFragment): c_2.b_2 =
    object : c_2.b_2 {
        override fun a() {
        }

        override fun b(videoItem: SvgaVideoItem) {
            val textDrawable = SvgaDynamicItem()
            val drawable = SvgaDrawable(videoItem, textDrawable)
            val textPaint = TextPaint()
            // The size is t_2.c(9f), and the 1f factor leaves it unchanged. Bold and centred
            // alignment are applied to the text in its slot.
            textPaint.textSize = t_2.c(9f) * 1f
            textPaint.color = Color.parseColor("#FFF9EB")
            textPaint.isFakeBoldText = true
            textPaint.textAlign = Paint.Align.CENTER
            textDrawable.setDynamicText(text, textPaint, "id_msg")
            // Each step fetches the binding again through liMeFragment and silently does nothing
            // when that fragment or taskover is null.
            fragment.liMeFragment?.requireBinding()?.let { binding ->
                (binding as FragmentLiMeBinding).taskover?.setImageDrawable(drawable)
            }
            fragment.liMeFragment?.requireBinding()?.let { binding ->
                (binding as FragmentLiMeBinding).taskover?.e()
            }
            fragment.liMeFragment?.requireBinding()?.let { binding ->
                (binding as FragmentLiMeBinding).taskover?.setVisible()
            }
            fragment.liMeFragment?.requireBinding()?.let { binding ->
                (binding as FragmentLiMeBinding).taskover?.setCallback(
                    object : SvgaCallback {
                        override fun onFinished() {
                            fragment.liMeFragment?.requireBinding()?.let { finishedBinding ->
                                (finishedBinding as FragmentLiMeBinding).taskover?.setGone()
                            }
                            // The flag is cleared only here, so if the animation never finishes it
                            // keeps whatever value it had.
                            fragment.isTaskSvgaPlaying = false
                        }
                    }
                )
            }
        }

    }
