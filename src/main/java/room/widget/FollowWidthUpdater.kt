/*
 * Copies each animated Int value into the FollowView's layout width, so the animator resizes the
 * view frame by frame.
 */
package room.widget

import android.animation.ValueAnimator
import com.quadaria.room_lib.widget.FollowView

class FollowWidthUpdater(val followView: FollowView): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val minWidth = animation.animatedValue as Int
        var lp = followView.getLayoutParams()
        lp.width = minWidth
        followView.setLayoutParams(lp)
    }
}
