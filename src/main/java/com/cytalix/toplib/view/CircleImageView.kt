/*
 * Draws its image clipped to the largest circle that fits the view. When borderWidth is above
 * zero, it strokes a ring in borderColor after the clip is removed. Both setters call invalidate
 * so that a change is redrawn.
 */
package com.cytalix.toplib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view shown as a circle (the largest circle fitting the view), with an optional ring of
 * borderWidth pixels in borderColor drawn over its edge.
 */
open class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var borderWidth = 0
        set(value) {
            field = value
            invalidate()
        }

    var borderColor = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The path is reused by each onDraw call and reset there before the new circle is added.
     */
    private val clipPath = Path()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // For example, a 200 by 100 view gives cx 100, cy 50 and radius 50, so the image shows in
        // a 100-pixel circle centred in the wider view.
        val radius = minOf(cx, cy)
        clipPath.reset()
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW)
        canvas.save()
        // The clip is applied between save and restore, so it covers only the image drawn by
        // super.onDraw. The border drawn afterwards is not clipped.
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
        if (borderWidth > 0) {
            borderPaint.color = borderColor
            borderPaint.strokeWidth = borderWidth.toFloat()
            // The stroke is centred on its path, so the radius is pulled in by half the width.
            // With radius 50 and borderWidth 4, the ring is drawn at 48 and spans 46 to 50,
            // staying inside the circle.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint)
        }
    }
}
