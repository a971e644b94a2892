/*
 * Turns key presses on a password view into PwdInputCallback calls. Digits are added and submitted
 * at once, DEL removes, and ENTER submits.
 */
package app.pwd

import android.view.KeyEvent
import android.view.View

class PwdKeyListener(val inputStatusListener: PwdInputCallback) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (event.isShiftPressed) {
                // With shift held, nothing is handled here and the event passes on unconsumed.
                return false
            }
            when (keyCode) {
                // KEYCODE_0..KEYCODE_9 map to the digits 0..9
                in 7..16 -> {
                    // Subtracting 7 gives the digit, for example KEYCODE_5 (12) becomes 5.
                    inputStatusListener.add(keyCode - 7)
                    inputStatusListener.onSubmit()
                    return true
                }
                // DEL and ENTER fall through to return false even though they were handled.
                KeyEvent.KEYCODE_DEL -> inputStatusListener.remove()
                KeyEvent.KEYCODE_ENTER -> inputStatusListener.onSubmit()
            }
        }
        return false
    }
}
