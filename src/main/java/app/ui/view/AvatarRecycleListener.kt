package app.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView
import com.cytalix.toplib.view.LoopScrollAvatar

// Resets the animated avatar view and returns it to the container's pool of reusable views.
class AvatarRecycleListener(val target: View, val container: LoopScrollAvatar) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // Detaching the listener keeps it from firing again when the view is reused.
        target.animate().setListener(null)
        target.clearAnimation()
        // Resets transforms so the pooled view starts from a neutral state.
        target.translationX = 0f
        target.scaleX = 1f
        target.scaleY = 1f
        target.alpha = 1f
        container.removeView(target)
        // The cast requires target to be an ImageView.
        container.imageViews.add(target as ImageView)
    }
}
