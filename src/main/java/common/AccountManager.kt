package common

import android.os.SystemClock
import com.blankj.utilcode.util.ScreenUtils

object AccountManager {
    private const val FAST_CLICK_INTERVAL = 500L
    private var lastClickTime = 0L

    /** The account of the last sign-in, read as the screens start. */
    var account: String? = null

    /** True for a click that comes within FAST_CLICK_INTERVAL of the last one, which is dropped. */
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val fast = now - lastClickTime < FAST_CLICK_INTERVAL
        if (!fast) {
            lastClickTime = now
        }
        return fast
    }

    /** Size of the main screen's root, set once it is laid out; 0 until then. */
    @JvmField
    var screenWidth = 0

    @JvmField
    var screenHeight = 0

    fun screenWidth(): Int = if (screenWidth > 0) screenWidth else ScreenUtils.getScreenWidth()

    fun screenHeight(): Int = if (screenHeight > 0) screenHeight else ScreenUtils.getScreenHeight()

    /** Height left to the app's content: the main root's height, else the app screen's. */
    fun getContentHeight(): Int = if (screenHeight > 0) screenHeight else ScreenUtils.getAppScreenHeight()
}
