/*
 * Reports the end of the join animation to the view once per run, whether it ends normally or is
 * cancelled. The flag is cleared again when the animation next starts.
 */
package app.talvolia

import android.animation.Animator
import com.quadaria.lime_lib.widget.PkJoinView

class PkJoinAnimatorListener(private val view: PkJoinView) : Animator.AnimatorListener {
    /**
     * Android calls onAnimationEnd after onAnimationCancel, so without this flag a cancelled run
     * would call onJoinAnimEnd twice.
     */
    private var joinEnded = false
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        if (joinEnded) return
        joinEnded = true
        this.view.onJoinAnimEnd()
    }

    override fun onAnimationCancel(animation: Animator) {
        if (joinEnded) return
        joinEnded = true
        this.view.onJoinAnimEnd()
    }

    override fun onAnimationStart(animation: Animator) {
        joinEnded = false

    }
}
