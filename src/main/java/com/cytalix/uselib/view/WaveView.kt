/*
 * Draws expanding, fading rings from the parallel public lists alphas and radii. Each frame draws
 * every ring, then grows it by 8 px and fades it by 2 until it fades out or reaches the view
 * width, and the view keeps redrawing until the last ring finishes.
 */
package com.cytalix.uselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.cytalix.uselib.R
import kotlin.math.min

class WaveView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    val alphas = mutableListOf<Int>()
    val radii = mutableListOf<Int>()
    private var viewWidth = 0

    @Override
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        viewWidth = width
        val size: Int = alphas.size
        for (i in 0 until size) {
            var alpha: Int = alphas[i]
            // radii must hold at least as many entries as alphas.
            var radius: Int = radii[i]
            paint.alpha = alpha
            // The drawn radius is offset by a quarter of the width and capped at half: on a 400 px
            // view, radius 0 draws at 100 and radius 120 at 200.
            canvas.drawCircle(
                (width / 2).toFloat(),
                (height / 2).toFloat(),
                min(radius + getWidth() / 4, width / 2).toFloat(),
                paint
            )
            if (alpha > 0 && radius < viewWidth) {
                alpha -= 2
                alphas[i] = alpha
                radius += 8
                radii[i] = radius
            }
        }

        // Once the last ring reaches the width or fades out, all rings are dropped and a circle
        // background is set if none is present.
        if (radii.isNotEmpty() && (radii.last() >= viewWidth - 0.5 || alphas.last() <= 0)) {
            alphas.clear()
            radii.clear()
            if (background == null) {
                setBackgroundResource(R.drawable.combo_bg_circle)
                invalidate()
            }
        } else {
            invalidate()
        }
    }

    private val paint = Paint().apply {
        color = Color.argb(0x18, 0xff, 0x00, 0x53)
    }


}
