package com.cytalix.uselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A row framed by a rounded stroke; GradientShaderRunnable gives the stroke's paint a gradient once
 * the row has its width.
 */
class LinearGradientStrokeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var paint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density
    }

    init {
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val p = paint ?: return
        val half = p.strokeWidth / 2
        val radius = height / 2f
        canvas.drawRoundRect(half, half, width - half, height - half, radius, radius, p)
    }
}
