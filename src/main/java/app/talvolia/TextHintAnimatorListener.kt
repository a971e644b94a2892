/*
 * On every animation frame it sets the hint view's height from the animator's Int value. It then
 * calls onSendGift, so that callback fires once per frame, not once per animation.
 */
package app.talvolia

import android.animation.ValueAnimator
import app.ui.setHeight
import com.quadaria.lime_lib.widget.LiMeVideoTextHintView

class TextHintAnimatorListener(private val view: LiMeVideoTextHintView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        this.view.setHeight(animation.animatedValue as Int)
        this.view.opListener?.onSendGift()
    }
}
