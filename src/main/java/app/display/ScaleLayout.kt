/*
 * Contract for a scaling strategy: compute container layout params from the view and image sizes,
 * then report the size that computation produced.
 */
package app.display

import android.widget.FrameLayout

interface ScaleLayout {

    fun computeLayoutParams(
        viewWidth: Int,
        viewHeight: Int,
        imageWidth: Int,
        imageHeight: Int,
        containerParams: FrameLayout.LayoutParams
    ): FrameLayout.LayoutParams

    fun getSize(): Pair<Int, Int>
}
