/*
 * When a view's fade-out Animation ends, its height animates from the current value down to 0 over
 * 200 ms, with ViewAnimUpdater applying each step and RemoveViewAnimatorListener taking over when
 * the animator finishes.
 */
package gift.anim

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation
import app.ui.recycleAnimator
import com.cytalix.agoralib.hd.LWView

class CollapseAnimationListener(val owner: LWView, val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationRepeat(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        recycleAnimator(view)
        val animator = ValueAnimator.ofInt(view.height, 0).setDuration(200)
        animator.addUpdateListener(ViewAnimUpdater(0, view))
        animator.addListener(RemoveViewAnimatorListener(owner, view))
        animator.start()
    }
}
