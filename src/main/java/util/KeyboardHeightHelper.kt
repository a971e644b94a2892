package util

import androidx.fragment.app.Fragment
import base.BaseBindingFragment
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils

/**
 * Reports the soft keyboard height and the navigation bar height to a screen while it is
 * registered (registerKeyboard / unregisterKeyboard on the Listener, which must be a fragment).
 */
object KeyboardHeightHelper {

    interface Listener {
        /** The keyboard opened with height pixels, or closed (0). */
        fun onSoftInputChanged(height: Int)

        fun onNavigationBarHeightChanged(height: Int)

        fun registerKeyboard() {
            val fragment = this as? Fragment ?: return
            val activity = fragment.activity ?: return
            KeyboardUtils.unregisterSoftInputChangedListener(activity.window)
            KeyboardUtils.registerSoftInputChangedListener(activity) { height ->
                (fragment as? BaseBindingFragment<*>)?.keyboardHeight = height
                onSoftInputChanged(height)
            }
            onNavigationBarHeightChanged(if (BarUtils.isNavBarVisible(activity)) BarUtils.getNavBarHeight() else 0)
        }

        fun unregisterKeyboard() {
            val fragment = this as? Fragment ?: return
            val activity = fragment.activity ?: return
            KeyboardUtils.unregisterSoftInputChangedListener(activity.window)
        }
    }
}
