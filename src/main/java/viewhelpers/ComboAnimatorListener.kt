/*
 * Removes the animated image from the combo view's flLuck container once its animation ends;
 * start, cancel and repeat do nothing.
 */
package viewhelpers

import android.animation.Animator
import android.widget.ImageView
import com.cytalix.uselib.view.ComboView

class ComboAnimatorListener(
    private val combo: ComboView,
    private val image: ImageView
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        combo.binding.flLuck.removeView(image)
    }

    /**
     * A cancelled Animator still calls onAnimationEnd afterward, so the image is removed in that
     * case too.
     */
    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
