/*
 * Applies each Int value of a ValueAnimator to a view: mode 0 passes it to setHeight, and any
 * other mode casts the target to PP_WebProgressView and sets its progressBar width.
 */
package gift.anim

import android.animation.ValueAnimator
import android.view.View
import app.ui.setHeight
import app.ui.setWidth
import com.cytalix.uselib.view.PP_WebProgressView

/**
 * mode 为 0 时更新 view 的高度，否则更新进度条的宽度
 *
 */
class ViewAnimUpdater(
    private val mode: Int,
    private val target: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Int
        when (mode) {
            0 -> target.setHeight(value)
            else -> (target as PP_WebProgressView).progressBar.setWidth(value)
        }
    }
}
