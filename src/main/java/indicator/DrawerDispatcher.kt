/*
 * Picks one concrete drawer from indicatorStyle when constructed and forwards every draw call to
 * it.
 */
package indicator

import android.graphics.Canvas
import indicator.options.IndicatorOptions

/**
 * <pre>
 * @desc : 获取不同指示器的绘制类的代理
</pre>
 */
class DrawerDispatcher(indicatorOptions: IndicatorOptions) : IndicatorDrawer {
    private lateinit var mIDrawer: AbstractIndicatorDrawer

    init {
        initDrawer(indicatorOptions)
    }

    override fun draw(canvas: Canvas) {
        mIDrawer.draw(canvas)
    }

    private fun initDrawer(indicatorOptions: IndicatorOptions) {
        // Style 2 gives RectIndicatorDrawer, style 4 gives ColorBlendDrawer, and any other value
        // gives DotIndicatorDrawer; the choice is made only in init, so a style changed later in
        // the options is not picked up by this instance.
        mIDrawer = when (indicatorOptions.indicatorStyle) {
            2 -> {
                RectIndicatorDrawer(indicatorOptions)
            }

            4 -> {
                ColorBlendDrawer(indicatorOptions)
            }

            else -> DotIndicatorDrawer(indicatorOptions)
        }
    }
}
