/*
 * Draws five concentric filled circles in the middle of the view, colored by one radial gradient,
 * with each circle fading as its radius grows. init reads the two colors from attributes and
 * starts an endless 5-second linear ValueAnimator that hands every frame to a WaveUpdateListener
 * built with this view. onDraw places the rings from the public progress field, onSizeChanged sets
 * the spacing and shader from the new size, and onDetachedFromWindow stops the animator.
 */
package com.cytalix.agoralib.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.cytalix.agoralib.R
import s9.WaveUpdateListener

class CallWaveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = ZERO
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val ZERO = 0
    }

    lateinit var circlePaint: Paint
    /**
     * Added to every ring's radius in onDraw, so changing it and redrawing moves all rings outward
     * together.
     */
    var progress = 0f
    private var waveSpacing = 100f
    private val maxAlpha = 255
    private val waveCount = 5
    private val startColor // 起始颜色
            : Int
    private val endColor // 结束颜色
            : Int
    private var animator: ValueAnimator? = null

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CallWaveView)
        startColor =
            typedArray.getColor(
                R.styleable.CallWaveView_cwv_startColor,
                0x8059EF96.toInt()
            )
        endColor =
            typedArray.getColor(R.styleable.CallWaveView_cwv_endColor, 0x8034EDC8.toInt())
        typedArray.recycle()
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        circlePaint = Paint()
        circlePaint.style = Paint.Style.FILL
        circlePaint.alpha = maxAlpha
        animator = ValueAnimator.ofFloat(0f, 1f)
        animator?.let {
            it.duration = 5000
            it.repeatMode = ValueAnimator.RESTART
            it.repeatCount = ValueAnimator.INFINITE
            it.addUpdateListener(WaveUpdateListener(this))
            it.interpolator = LinearInterpolator()
            it.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in 0 until waveCount) {
            // Ring i sits i spacings out plus progress, and a radius past the half-width is pulled
            // back by the half-width once. With width 400 (spacing 40) and progress 30, ring 0
            // gets radius 30 and ring 4 gets 190.
            val currentWidth = waveSpacing * i + progress
            var radius = currentWidth
            if (radius > width / 2) {
                radius = currentWidth - width / 2
            }
            // ratio falls from 1 at the center to 0 at the half-width. The ring at 190 gets alpha
            // 255*0.05 = 12 and the ring at 30 gets 216, and the paint alpha scales the gradient
            // shader's colors.
            val ratio = 1 - radius / (width / 2f) // (halfWidth - radius) / halfWidth
            // alpha 由0-255，正比于i此方法ratio的alpha，ratio为0~1，值也由0-255
            val alpha = (maxAlpha * ratio).toInt() // 获取当前alpha值
            circlePaint.alpha = alpha
            canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), radius, circlePaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Five spacings fill the half-width, so a width of 400 gives 40. The gradient spans the
        // same half-width, and CLAMP holds the end color beyond it.
        waveSpacing = w / 2f / waveCount
        val centerX: Float = (w / 2).toFloat()
        val centerY: Float = (h / 2).toFloat()
        val radialGradient = RadialGradient(
            centerX, centerY, centerX, startColor, endColor, Shader.TileMode.CLAMP
        )
        circlePaint.shader = radialGradient
    }
}
