/*
 * Turns the keyboard's send action into a click on the input view's send button, but only when the
 * text field is not empty. The send action is reported as handled even when nothing was sent.
 */
package app.chatinput

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.cytalix.imlib.widget.MessageChatInputView

class InputEditorListener(
    val input: MessageChatInputView
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (input.binding.etInput.text.toString().length > 0) {
                input.binding.ivCallCall.performClick()
            }
            // Other editor actions return false and are left to the default handling.
            handled = true
        }
        return handled
    }
}
