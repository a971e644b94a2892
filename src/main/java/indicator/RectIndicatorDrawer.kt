/*
 * Rectangle indicator drawer that fills the base class's mRect with mPaint.
 */
package indicator

import android.graphics.Canvas
import indicator.options.IndicatorOptions

/**
 * <pre>
 * @desc : 矩形绘制
</pre> */
class RectIndicatorDrawer(indicatorOptions: IndicatorOptions) : BaseRectDrawer(indicatorOptions) {
    override fun drawRect(canvas: Canvas, rightCorner: Float, topBottomCorner: Float) {
        // Both corner arguments are ignored, so the shape always has square corners.
        canvas.drawRect(mRect, mPaint)
    }
}
