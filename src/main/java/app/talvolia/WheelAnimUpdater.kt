/*
 * Keeps a WheelView redrawing in step with a running animation.
 */
package app.talvolia

import android.animation.ValueAnimator
import com.quadaria.lime_lib.widget.WheelView

class WheelAnimUpdater(
    val wheelView : WheelView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast assumes a float-valued animator.
        val value = animation.animatedValue as Float
        wheelView.animProgress = value
        wheelView.invalidate()
    }

}
