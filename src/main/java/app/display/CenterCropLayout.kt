/*
 * Sizes an image container so the image keeps its aspect ratio and covers the whole view, centred,
 * with any excess running past the view's edges. computeLayoutParams writes the size into the
 * given params and also into the width and height fields. getSize reports those fields, so it
 * returns 0 to 0 until a computation has stored a positive size.
 */
package app.display

import android.view.Gravity
import android.widget.FrameLayout

class CenterCropLayout : ScaleLayout {
    @JvmField
    var width = 0
    @JvmField
    var height = 0

    /**
     * 根据图像尺寸和视图尺寸计算LayoutParams。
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
        val imageRatio = imageWidth.toFloat() / imageHeight.toFloat()

        var width: Int = viewWidth
        var height: Int = viewHeight

        // center crop shape
        if (viewWidth.toFloat() / viewHeight.toFloat() > imageRatio) {
            // 高度相对不足, 以宽度为基准
            height = (width / imageRatio).toInt()
        } else {
            width = (height * imageRatio).toInt()
        }

        // The fields and params are updated only when at least one dimension is positive, so a
        // zero-sized view leaves the previous size in place.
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
