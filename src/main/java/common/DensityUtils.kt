/*
 * Gives the device screen's width and height in pixels.
 */
package common

import com.blankj.utilcode.util.ScreenUtils

/** Screen measures in px. */
object DensityUtils {
    fun getScreenW(): Int = ScreenUtils.getScreenWidth()

    fun getScreenH(): Int = ScreenUtils.getScreenHeight()
}
