package app.talvolia

import android.animation.Animator
import com.quadaria.lime_lib.widget.PkJoinView

class PkJoinAnimatorListener(private val view: PkJoinView) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        this.view.onJoinAnimEnd()
    }

    /**
     * A cancel ends the join the same way a normal finish does.
     */
    override fun onAnimationCancel(animation: Animator) {
        this.view.onJoinAnimEnd()
    }

    override fun onAnimationStart(animation: Animator) {

    }
}
