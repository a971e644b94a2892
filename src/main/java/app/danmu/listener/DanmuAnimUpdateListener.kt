package app.danmu.listener

import android.animation.ValueAnimator
import app.analytics.EventTracker2
import com.quadaria.lime_lib.widget.danmu.DanmuView
import kotlin.math.abs

class DanmuAnimUpdateListener(val danmuView: DanmuView, val width: Int, val target: Int) : ValueAnimator.AnimatorUpdateListener{

    override fun onAnimationUpdate(animation: ValueAnimator) {
        with(danmuView) {
            // Taken as absolute so the threshold holds whether the translation runs negative or
            // positive.
            val abs = abs(animation.animatedValue as Float)

            // once the item has moved past half its width plus the view's offset, stop listening and hand it back
            if(abs >= offset + width / 2) {
                // Removed first so later frames past the threshold don't report the same item
                // again.
                animation.removeAllUpdateListeners()
                if (isAttachedToWindow) {
                    EventTracker2.trackEvent("success_gift_broadcast", null)
                }
                onDanmuPassed(target)
            }
        }
    }
}
