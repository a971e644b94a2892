/*
 * Draws a disc cut into equal pie sectors, one per string in items, in two alternating fixed
 * colours, with each item's text on its sector's middle line. Setting items recomputes mSweepAngle
 * and redraws. onDraw starts with the first sector centred at the top and goes clockwise.
 */
package com.quadaria.lime_lib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The spin wheel's disc: one sector per item (mSweepAngle degrees each, the first centred at the
 * top), alternating two colours, each with its item's text.
 */
class TurnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var items: List<String> = emptyList()
        set(value) {
            field = value
            // For example, 4 items give 90 degrees each. An empty list keeps a full circle, but
            // onDraw then draws nothing.
            mSweepAngle = if (value.isEmpty()) 360f else 360f / value.size
            invalidate()
        }

    /** Degrees per item. */
    var mSweepAngle = 360f

    private val sectorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 12f * resources.displayMetrics.scaledDensity
    }
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height).toFloat()
        // Nothing is drawn before layout gives a size, or with no items.
        if (size <= 0f || items.isEmpty()) return
        val cx = width / 2f
        val cy = height / 2f
        val radius = size / 2f
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
        // Canvas angles start at 3 o'clock and turn clockwise, so -90 is the top. Taking off half
        // a sweep centres the first sector there: with 4 items it spans -135 to -45.
        var start = -90f - mSweepAngle / 2f
        items.forEachIndexed { index, item ->
            sectorPaint.color = if (index % 2 == 0) Color.parseColor("#FF7A45") else Color.parseColor("#FFC53D")
            canvas.drawArc(oval, start, mSweepAngle, true, sectorPaint)
            // With 4 items the first mid angle is -90, so the text sits at (cx, cy - 0.65 *
            // radius).
            val mid = Math.toRadians((start + mSweepAngle / 2f).toDouble())
            val tx = cx + (radius * 0.65f * Math.cos(mid)).toFloat()
            val ty = cy + (radius * 0.65f * Math.sin(mid)).toFloat()
            canvas.drawText(item, tx, ty, textPaint)
            start += mSweepAngle
        }
    }
}
