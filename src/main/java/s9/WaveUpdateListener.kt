package s9

import android.animation.ValueAnimator
import com.cytalix.agoralib.view.CallWaveView

/**
 * Moves the rings of a CallWaveView outward: the animated fraction 0..1 becomes a shift of 0 up to
 * half the view's width, then the view redraws.
 */
class WaveUpdateListener(private val view: CallWaveView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.progress = (animation.animatedValue as Float) * view.width / 2f
        view.invalidate()
    }
}
