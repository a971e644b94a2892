package app.callbacks

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.cytalix.uilib.frag.ActiveHuntFragment

/**
 * Posted to the hunt screen's search view once it is laid out: turns the search view round without
 * end (one turn in 1.5 s) as the fragment's headAnimator, which onDestroyView cancels.
 */
class HuntAnimationStarter(private val fragment: ActiveHuntFragment) : Runnable {
    override fun run() {
        // The view may be gone again before the post runs.
        if (fragment.view == null) return
        val search = fragment.viewBinding.fahViewSearch
        fragment.headAnimator?.cancel()
        fragment.headAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 1500L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { search.rotation = it.animatedValue as Float }
            start()
        }
    }
}
