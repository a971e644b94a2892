/*
 * When the spin animation ends, the wheel's state is finalised and the result is reported in two
 * stages: animStopCallback fires at once, and showResultCompleteCallback fires through
 * WheelResultRunnable one second later.
 */
package app.talvolia

import android.animation.Animator
import com.quadaria.lime_lib.widget.WheelView

class WheelAnimEndListener(
    val wheelView : WheelView,
    val result : String
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        wheelView.apply {
            // animFinished is set before invalidate() so that the redraw sees the final state.
            animFinished = true
            invalidate()
            animStopCallback?.run {
                this(result)
            }
            postDelayed(
                WheelResultRunnable(this, result),
                1000
            )
        }
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}

}
