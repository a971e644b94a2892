package app.listeners

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.dialog.ActionListener
import com.cytalix.imlib.frag.ImageVideoViewerDialogFragment
import com.cytalix.uselib.dialog.ViewBindingDialog

/**
 * Listener for viewer item clicks and dialog window insets. (Its ExoPlayer listener event, run only
 * inside ExoPlayer, which is not on the class path, is left out.)
 */
class WindowInsetsListener(val target: Any) : ActionListener,
    OnApplyWindowInsetsListener {

    override fun onPickerSelected(position: Int) {
        ImageVideoViewerDialogFragment.handleMoreItemClick(
            target as ImageVideoViewerDialogFragment, position
        )
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val dialog = target as ViewBindingDialog<*>
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        dialog.applyBottomInset(bars.bottom)

        // When navigation bars show, the keyboard inset includes their height. For example, an ime
        // bottom of 900 with a 48 bar gives 852.
        val navBarsVisible = insets.isVisible(WindowInsetsCompat.Type.navigationBars())
        var imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        if (navBarsVisible) {
            imeHeight -= bars.bottom
        }
        // With the keyboard hidden the ime inset is 0, so the subtraction would give -48; clamp to
        // 0.
        if (imeHeight < 0) imeHeight = 0
        dialog.onBarVisibilityChanged(imeHeight, navBarsVisible)

        // The insets are returned unconsumed so they keep propagating.
        return insets
    }
}
