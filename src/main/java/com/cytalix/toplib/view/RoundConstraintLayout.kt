/*
 * Clips a ConstraintLayout to a rounded rectangle whose corner radii come from XML: a positive
 * round_radius rounds all four corners equally, otherwise each corner takes its own attribute. The
 * rectangle follows the view size in onSizeChanged, and the path is rebuilt from it on every
 * onDraw.
 */
package com.cytalix.toplib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.cytalix.toplib.R

class RoundConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val clipPath: Path = Path()
    private val clipRect = RectF()
    private var cornerRadii: FloatArray = floatArrayOf()

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundConstraintLayout)
        val radius = array.getDimension(R.styleable.RoundConstraintLayout_round_radius, 0f)
        if (radius > 0) {
            // Path.addRoundRect reads eight values as x and y radius pairs clockwise from
            // top-left, so each corner repeats its value twice to stay circular.
            cornerRadii = floatArrayOf(
                radius, radius, radius, radius,
                radius, radius, radius, radius,
            )
        } else {
            cornerRadii = floatArrayOf(
                array.getDimension(R.styleable.RoundConstraintLayout_leftTopRadius, 0f),
                array.getDimension(R.styleable.RoundConstraintLayout_leftTopRadius, 0f),
                array.getDimension(R.styleable.RoundConstraintLayout_rightTopRadius, 0f),
                array.getDimension(R.styleable.RoundConstraintLayout_rightTopRadius, 0f),
                array.getDimension(R.styleable.RoundConstraintLayout_RightBottomRadius, 0f),
                array.getDimension(R.styleable.RoundConstraintLayout_RightBottomRadius, 0f),
                array.getDimension(R.styleable.RoundConstraintLayout_leftBottomRadius, 0f),
                array.getDimension(R.styleable.RoundConstraintLayout_leftBottomRadius, 0f),
            )
        }
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        clipPath.reset()
        clipPath.addRoundRect(clipRect, cornerRadii, Path.Direction.CW)
        // The clip is set after the layout's own drawing, so it limits only what is drawn after it
        // on this canvas.
        canvas.clipPath(clipPath)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Until the first size change the rectangle is empty.
        clipRect.set(0f, 0f, w.toFloat(), h.toFloat())
    }
}
