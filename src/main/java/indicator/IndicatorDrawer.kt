package indicator

import android.graphics.Canvas

/**
 * <pre>
 *     @desc    : 指示器绘制类的抽象
 * </pre>
 */
interface IndicatorDrawer {
    /**
     * 在画布上绘制整个指示器。
     */
    fun draw(canvas: Canvas)
}
