package sa

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils

/**
 * Hides the soft keyboard when the user touches the host view outside the input that has focus:
 * a press that lands outside the focused EditText, or a tap on the host's empty space, closes the
 * keyboard and clears that input's focus.
 */
class AutoHideHelper(private val context: Context) {

    /** The view whose touches are watched; null once it has detached. */
    var hostView: View? = null

    /** Runs after the keyboard has been hidden. */
    var hideCallback: () -> Unit = {}

    fun attach(view: View) {
        hostView = view
    }

    /**
     * Called with the result of the host's own dispatch; returns it unchanged after hiding the
     * keyboard for a press outside the focused input.
     */
    fun onDispatch(handled: Boolean, ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val focused = hostView?.findFocus()
            if (focused is EditText && !isInside(focused, ev)) {
                hide(focused)
            }
        }
        return handled
    }

    /** A touch that reached the host itself (no child took it) hides the keyboard on release. */
    fun handleTouch(event: MotionEvent?) {
        if (event?.action == MotionEvent.ACTION_UP) {
            val focused = hostView?.findFocus()
            if (focused is EditText) {
                hide(focused)
            }
        }
    }

    private fun isInside(view: View, ev: MotionEvent): Boolean {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        return rect.contains(ev.rawX.toInt(), ev.rawY.toInt())
    }

    private fun hide(focused: View) {
        KeyboardUtils.hideSoftInput(focused)
        focused.clearFocus()
        hideCallback()
    }
}
