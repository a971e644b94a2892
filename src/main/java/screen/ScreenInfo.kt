package screen

import com.blankj.utilcode.util.ScreenUtils

/** The screen's size in pixels. */
object ScreenInfo {
    @JvmStatic
    fun width(): Int = ScreenUtils.getScreenWidth()

    @JvmStatic
    fun height(): Int = ScreenUtils.getScreenHeight()
}
