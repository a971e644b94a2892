/*
 * Places the fragment's search view on a circle. On each frame it reads the animated value as an
 * angle in radians and sets the view's x and y to the center plus the radius times the cosine and
 * sine of that angle.
 */
package app.callbacks

import android.animation.ValueAnimator

import com.cytalix.uilib.databinding.FragmentActiveHuntBinding
import com.cytalix.uilib.frag.ActiveHuntFragment

import kotlin.math.cos
import kotlin.math.sin

class ArcMoveListener(private val centerX: Float, private val radius: Float, private val centerY: Float, private val fragment: ActiveHuntFragment) : ValueAnimator.AnimatorUpdateListener {
    // Moves the search view along a circle around (centerX, centerY)
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val binding = (fragment.viewBinding as FragmentActiveHuntBinding)
        // The animator must produce Float values, or this cast throws.
        val angle = animation.animatedValue as Float
        val newCenterX = centerX + (radius * cos(angle.toDouble()))
        val newCenterY = centerY + (radius * sin(angle.toDouble()))
        binding.fahViewSearch.x = newCenterX.toFloat()
        binding.fahViewSearch.y = newCenterY.toFloat()
    }
}
