package com.quadaria.lime_lib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * The prize wheel: one sector per item, each with its text, turned by [animProgress] degrees.
 * The spin itself is run from outside by an animator that sets [animProgress], then [animFinished]
 * with the result; [animStopCallback] hears the result at once and the result-complete callback
 * a moment later.
 */
class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** The texts on the wheel, clockwise from the top. */
    var items: List<String> = emptyList()
        private set

    /** No spin is running. */
    var idle = true

    /** Current turn of the wheel in degrees. */
    var animProgress = 0f

    /** The last spin came to its end. */
    var animFinished = false

    /** Told the result as soon as a spin stops. */
    var animStopCallback: ((String) -> Unit)? = null

    private var resultCompleteCallback: ((String) -> Unit)? = null

    /** Told the result once it was shown for a moment after the spin. */
    val showResultCompleteCallback: ((String) -> Unit)?
        get() = resultCompleteCallback

    private val sectorColors = intArrayOf(Color.parseColor("#FFB74D"), Color.parseColor("#FFE0B2"))
    private val sectorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#5D4037")
        textAlign = Paint.Align.CENTER
        textSize = 14f * resources.displayMetrics.scaledDensity
    }
    private val oval = RectF()

    fun setItems(list: List<String>) {
        items = list
        invalidate()
    }

    fun setShowResultCompleteCallback(callback: (String) -> Unit) {
        resultCompleteCallback = callback
    }

    /** Stops the wheel where it is: the spin counts as finished. */
    fun stopSpin() {
        animFinished = true
        idle = true
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = items.size
        if (count == 0) return
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val radius = size / 2f
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
        val sweep = 360f / count
        canvas.save()
        canvas.rotate(animProgress, cx, cy)
        for (i in 0 until count) {
            // Sector i is centred on the top when the wheel stands at 0 degrees plus i sweeps.
            val start = -90f - sweep / 2f + i * sweep
            sectorPaint.color = sectorColors[i % sectorColors.size]
            canvas.drawArc(oval, start, sweep, true, sectorPaint)
            canvas.save()
            canvas.rotate(i * sweep, cx, cy)
            canvas.drawText(items[i], cx, cy - radius * 0.65f, textPaint)
            canvas.restore()
        }
        canvas.restore()
    }
}
