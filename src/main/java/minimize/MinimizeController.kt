package minimize

import android.app.Activity

/**
 * Called by the main screen when a live room stops being minimized (resetState, then show) and
 * before a hunting call is shown (show). No caller, name or comment says what it resets or shows
 * (the live room's minimizing itself is LiMeDelegate's), so both are kept to the plainest form and
 * do nothing.
 */
object MinimizeController {
    fun resetState() {
    }

    @Suppress("UNUSED_PARAMETER")
    fun show(activity: Activity) {
    }
}
