/*
 * Draws a WebView clipped to a rectangle with 20 dp rounded top corners and square bottom corners,
 * sized from the latest non-zero measurement.
 */
package com.cytalix.toplib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.webkit.WebView
import com.blankj.utilcode.util.SizeUtils

class ShapeWebView : WebView {
    private val cornerRadii: FloatArray = floatArrayOf(
        SizeUtils.dp2px(20f).toFloat(), SizeUtils.dp2px(20f).toFloat(),
        SizeUtils.dp2px(20f).toFloat(), SizeUtils.dp2px(20f).toFloat(),
        0f, 0f, 0f, 0f
    )
    /**
     * Used until a measure pass gives a non-zero size.
     */
    private var clipWidth = 100
    private var clipHeight = 100

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        val scrollX = scrollX
        val scrollY = scrollY
        // Offset by the scroll position because the canvas is translated by the scroll, which
        // keeps the clip fixed on screen while the content scrolls.
        val clipRect = RectF(
            scrollX.toFloat(),
            scrollY.toFloat(),
            (scrollX + clipWidth).toFloat(),
            (scrollY + clipHeight).toFloat()
        )
        val path = Path()
        path.addRoundRect(clipRect, cornerRadii, Path.Direction.CW)
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A zero measurement keeps the earlier size rather than shrinking the clip to nothing.
        if (measuredWidth != 0) clipWidth = measuredWidth
        if (measuredHeight != 0) clipHeight = measuredHeight
    }
}
