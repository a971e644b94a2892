/*
 * Draws its image clipped to a rounded rectangle the size of the view, with both corner radii
 * equal to radius. The setter calls invalidate so the new radius is redrawn.
 */
package com.cytalix.toplib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** Image view clipped to rounded corners of [radius] pixels (0 draws square corners). */
open class CornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var radius = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val clipPath = Path()
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        // A radius of 0 or below skips the clip entirely, so the image draws with square corners.
        // Above 0, bounds is refreshed from the current width and height on every draw, so the
        // clip follows size changes.
        if (radius > 0f) {
            bounds.set(0f, 0f, width.toFloat(), height.toFloat())
            clipPath.reset()
            clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW)
            canvas.clipPath(clipPath)
        }
        super.onDraw(canvas)
    }
}
