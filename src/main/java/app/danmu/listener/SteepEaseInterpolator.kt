package app.danmu.listener

import android.view.animation.Interpolator

class SteepEaseInterpolator: Interpolator {
    override fun getInterpolation(input: Float): Float {
        // (2x - 1)^17 mapped back to 0..1: fast at both ends, nearly still in the middle
        val t = input * 2 - 1
        // Input 0.25: t = -0.5, output ≈ 0.4999962; inputs 0 and 1 map to 0 and 1.
        return (t * t * t * t * t * t * t * t * t * t * t * t * t * t * t * t * t + 1) / 2
    }

    var flag: Boolean = false
}
