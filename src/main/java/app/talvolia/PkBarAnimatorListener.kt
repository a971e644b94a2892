/*
 * On each frame it sets the width of pkBarFirst to the animator's value, which must be an Int or
 * the cast throws.
 */
package app.talvolia

import android.animation.ValueAnimator
import app.ui.setWidth
import com.quadaria.lime_lib.widget.PkBar

class PkBarAnimatorListener(val view: PkBar) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        setWidth(animation.animatedValue as Int, this.view.binding.pkBarFirst)
    }
}
