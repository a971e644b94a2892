package app.listeners

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.o_2
import app.dialog.ActionListener
import app.media.ListenerRegistry
import app.media.PlayerEventSource
import com.cytalix.imlib.frag.ImageVideoViewerDialogFragment
import com.cytalix.uselib.dialog.ViewBindingDialog

/**
 * Listener for viewer item clicks, player listener events and dialog window insets.
 */
class WindowInsetsListener(val target: Any) : ActionListener,
    ListenerRegistry.Event<Any>,
    OnApplyWindowInsetsListener {

    override fun onItemClick(position: Int) {
        ImageVideoViewerDialogFragment.handleMoreItemClick(
            target as ImageVideoViewerDialogFragment, position
        )
    }

    /**
     * The listener must be an o_2.b_2 and target a PlayerEventSource, or the casts throw.
     */
    override fun invoke(listener: Any) {
        (listener as o_2.b_2).e0((target as PlayerEventSource).eventData)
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
