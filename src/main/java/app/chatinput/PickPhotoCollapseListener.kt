/*
 * Drives the photo picker's collapse on each animation frame. The picker is made visible, and its
 * height is scaled from the animated value, so 67.5 gives half of 80dp. It is hidden when the
 * value reaches 0.
 */
package app.chatinput

import android.animation.ValueAnimator
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.cytalix.imlib.widget.MessageChatInputView
import app.ui.setGone
import app.ui.setHeight
import app.ui.setVisible

class PickPhotoCollapseListener(
    val input: MessageChatInputView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (input.binding.pickPhoto.visibility != View.VISIBLE) {
            input.binding.pickPhoto.setVisible()
        }
        val value = animation.animatedValue as Float
        // Height follows the animated value, never below 1px
        input.binding.pickPhoto.setHeight(
            Math.max(
                (SizeUtils.dp2px(80f) * value / 135f).toInt(),
                1
            )
        )
        // Without this step the picker would stay visible at the 1px minimum height once the
        // animation ends.
        if (value == 0F){
            input.binding.pickPhoto.setGone()
        }
    }
}
