/*
 * Input connection for a password view, created with fullEditor false. It turns a one-character
 * backspace from the keyboard into key events.
 */
package app.pwd

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection

class PwdInputConnection(val targetView: View) :
    BaseInputConnection(targetView, false) {
    override fun commitText(text: CharSequence, newCursorPosition: Int): Boolean {
        return super.commitText(text, newCursorPosition)
    }

    override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
        if (beforeLength == 1 && afterLength == 0) {
            // A DEL down/up pair reaches key listeners such as PwdKeyListener. The result is true
            // only if both sends succeed, and && skips the UP when the DOWN fails.
            return (sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                    && sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)))
        }

        // Any other deletion lengths go to the base implementation.
        return super.deleteSurroundingText(beforeLength, afterLength)
    }
}
