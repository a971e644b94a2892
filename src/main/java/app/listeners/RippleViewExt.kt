package app.listeners

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import com.quadaria.lime_lib.R

/**
 * The multi-op room's ripple (FragmentLiMeMultiOpBinding.rippleView, a plain View), as
 * ViewerActionClickListener drives it: a repeating grow-and-fade animator, built once per view,
 * and the flag that keeps repeated taps from restarting it. Both are kept in the view's tags.
 */
val View.animator: Animator
    get() {
        (getTag(R.id.tag_ripple_animator) as? Animator)?.let { return it }
        val anim = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.6f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.6f),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
        ).apply {
            duration = 1200
            repeatCount = ValueAnimator.INFINITE
        }
        setTag(R.id.tag_ripple_animator, anim)
        return anim
    }

var View.isAnimating: Boolean
    get() = getTag(R.id.tag_ripple_animating) == true
    set(value) = setTag(R.id.tag_ripple_animating, value)
