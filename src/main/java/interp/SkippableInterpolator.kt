package interp

import android.view.animation.LinearInterpolator

/**
 * The danmu's linear interpolator with a flag: once a run has been skipped towards its end
 * (skipped = true), the room screen doesn't skip it again.
 */
class SkippableInterpolator : LinearInterpolator() {
    var skipped = false
}
