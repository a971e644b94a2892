package common

import android.os.SystemClock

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
}
