/*
 * Animator listener whose only work is passing the view and its owner to LWView.recycleGiftView
 * when the collapse ends; start, repeat and cancel do nothing.
 */
package gift.anim

import android.animation.Animator
import android.view.View
import com.cytalix.agoralib.hd.LWView

class RemoveViewAnimatorListener(val owner: LWView, val view: View) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        LWView.recycleGiftView(owner, view)
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationStart(animator: Animator) {}

}
