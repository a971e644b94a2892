/*
 * Sizes an image container so the whole image fits inside the view at its aspect ratio, centred,
 * with space left on one axis. The computed size goes into both the params and the width and
 * height fields, which getSize reports afterwards.
 */
package app.display

import android.view.Gravity
import android.widget.FrameLayout

class FitCenterLayout : ScaleLayout {
    @JvmField
    var width = 0
    @JvmField
    var height = 0

    /**
     * 根据视图尺寸和图像尺寸计算LayoutParams。
     * 目标尺寸在width/height中，边界计算是的单位为像素单位。
     * @param viewWidth  目标宽度
     * @param viewHeight 目标高度
     * @param containerParams  LayoutParams
     ** @return 存储属性的LayoutParams对象
     */
    override fun computeLayoutParams(
        viewWidth: Int,
        viewHeight: Int,
        imageWidth: Int,
        imageHeight: Int,
        containerParams: FrameLayout.LayoutParams
    ): FrameLayout.LayoutParams {
        val imageRatio = imageWidth.toFloat() / imageHeight

        var width: Int = viewWidth
        var height: Int = viewHeight

        // fit center shape
        if (viewWidth.toFloat() / viewHeight.toFloat() > imageRatio) {
            // 高度相对不足
            width = (viewHeight * imageRatio).toInt()
        } else {
            height = (viewWidth / imageRatio).toInt()
        }

        // Updates happen only when at least one dimension is positive, so a zero-sized view keeps
        // the previous size.
        if (width > 0 || height > 0) {
            this.width = width
            this.height = height
            containerParams.width = width
            containerParams.height = height
            containerParams.gravity = Gravity.CENTER
        }

        return containerParams
    }

    override fun getSize(): Pair<Int, Int> {
        return (width to height)
    }
}
