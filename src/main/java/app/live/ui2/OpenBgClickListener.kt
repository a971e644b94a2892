package app.live.ui2

import android.view.View

/**
 * Setting this makes the view clickable, so taps stop at it.
 */
class OpenBgClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        // Clicks on the open background are ignored.
    }
}
