/*
 * Reports a view's system bar insets, and the keyboard height above the navigation bar, to an
 * InsetsListener. It serves as both the insets listener and the insets animation callback. During
 * an IME animation, onProgress reports each frame and onApplyWindowInsets skips IME updates. onEnd
 * then recomputes the height from the last stored insets.
 */
package app.ui.insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class InsetsAnimationHandler(
    dispatchMode: Int
) : WindowInsetsAnimationCompat.Callback(dispatchMode), OnApplyWindowInsetsListener {

    var listener: InsetsListener? = null
    var view: View? = null
    var lastInsets: WindowInsetsCompat? = null
    var animating = false
    var imeVisible = false
    var lastImeHeight = 0
    var insetsCallback: ((WindowInsetsCompat) -> Unit)? = null

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        view = v
        // Kept as a copy so onEnd can compute the final IME height once the animation stops.
        lastInsets = WindowInsetsCompat(insets)
        val system = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        listener?.onSystemInsets(system)
        // During an IME animation onProgress reports the IME height, so it is skipped here.
        if (!animating) {
            updateImeInsets(insets)
        }
        insetsCallback?.invoke(insets)
        return insets
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        // Only IME animations switch reporting to onProgress; other inset animations leave it
        // inactive.
        if (animation.typeMask and WindowInsetsCompat.Type.ime() != 0) {
            animating = true
        }
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        if (animating) {
            updateImeInsets(insets)
        }
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        super.onEnd(animation)
        if (animating && animation.typeMask and WindowInsetsCompat.Type.ime() != 0) {
            animating = false
            lastInsets?.let { updateImeInsets(it) }
        }
    }

    /**
     * Reports the IME height above the navigation bar whenever it or the IME visibility changes.
     */
    fun updateImeInsets(insets: WindowInsetsCompat) {
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        val navVisible = insets.isVisible(WindowInsetsCompat.Type.navigationBars())
        var height = imeInsets.bottom
        if (navVisible) {
            val nav = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            height -= nav.bottom
        }
        // Clamped at zero: an IME inset of 0 under a 48 navigation bar gives -48, then 0.
        if (height < 0) height = 0

        // The listener fires only on a change, so repeated equal values are dropped.
        if (imeVisible != this.imeVisible || height != lastImeHeight) {
            this.imeVisible = imeVisible
            lastImeHeight = height
            listener?.onInsetsChanged(height, imeVisible)
        }
    }
}
