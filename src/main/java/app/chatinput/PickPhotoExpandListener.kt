package app.chatinput

import android.animation.ValueAnimator
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.cytalix.imlib.widget.MessageChatInputView
import app.ui.setHeight
import app.ui.setVisible

class PickPhotoExpandListener(
    val input: MessageChatInputView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Forced visible on every frame, because the collapse listener may have left it gone.
        if (input.binding.pickPhoto.visibility != View.VISIBLE) {
            input.binding.pickPhoto.setVisible()
        }
        // At value 135 the height equals SizeUtils.dp2px(80f); at 0 it clamps to 1px.
        val value = animation.animatedValue as Float
        // Height follows the animated value, never below 1px
        input.binding.pickPhoto.setHeight(
            Math.max(
                (SizeUtils.dp2px(80f) * value / 135f).toInt(),
                1
            )
        )
        // Every frame of the expand cancels any recording; a null callback is skipped.
        input.inputOpCallback?.onRecordCancelled()
    }
}
