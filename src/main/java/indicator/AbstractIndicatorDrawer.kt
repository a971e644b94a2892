/*
 * Base for indicator drawers that holds the shared options, an anti-aliased Paint, the width and
 * height, and a Size holder of start and end positions. An ArgbEvaluator is created in init only
 * when the options ask for it. Subclasses supply draw from IndicatorDrawer.
 */
package indicator

import android.animation.ArgbEvaluator
import android.graphics.Paint
import indicator.options.IndicatorOptions

/**
 * <pre>
 * @desc : 绘制轮廓基类。
</pre> */
abstract class AbstractIndicatorDrawer(indicatorOptions: IndicatorOptions) : IndicatorDrawer {
    protected val mIndicatorOptions: IndicatorOptions
    protected var mWidth = 0f
    protected var mHeight = 0f
    protected val mPaint: Paint
    protected val mSize = Size()

    protected var mArgbEvaluator: ArgbEvaluator? = null

    init {

        mIndicatorOptions = indicatorOptions
        mPaint = Paint()
        mPaint.isAntiAlias = true
        // slide modes 4 and 5 blend between the two colors
        if (mIndicatorOptions.slideMode == 4 || mIndicatorOptions.slideMode == 5) {
            mArgbEvaluator = ArgbEvaluator()
        }
    }

    open fun getIndicatorWidth(): Int {
        // The width is the options' measured width truncated to Int, plus 3 pixels.
        return mIndicatorOptions.measureWidth().toInt() + 3
    }

    protected inner class Size {
        var start: Int = 0
        var end: Int = 0
    }
}
