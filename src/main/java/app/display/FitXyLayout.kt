/*
 * Stretches the container to fill its parent whatever the image's aspect ratio, and records the
 * view's own dimensions as the size getSize reports.
 */
package app.display

import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * 填充模式
 */
class FitXyLayout : ScaleLayout {
    @JvmField
    var width = 0
    @JvmField
    var height = 0

    override fun computeLayoutParams(
        viewWidth: Int,
        viewHeight: Int,
        imageWidth: Int,
        imageHeight: Int,
        containerParams: FrameLayout.LayoutParams
    ): FrameLayout.LayoutParams {
        // These are MATCH_PARENT constants, not pixel sizes. The image dimensions are ignored and
        // gravity is left as it was.
        containerParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        containerParams.height = ViewGroup.LayoutParams.MATCH_PARENT

        this.width = viewWidth
        this.height = viewHeight

        return containerParams
    }

    override fun getSize(): Pair<Int, Int> {
        return (width to height)
    }
}
