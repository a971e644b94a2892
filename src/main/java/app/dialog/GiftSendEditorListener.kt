/*
 * Ends editing of the gift send-count field when the keyboard's Done action fires.
 */
package app.dialog

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.cytalix.uselib.databinding.DialogGiftListBinding

class GiftSendEditorListener(private val binding: DialogGiftListBinding): TextView.OnEditorActionListener {
    override fun onEditorAction(text: TextView?, action: Int, event: KeyEvent?): Boolean {
        // Only Done is consumed: it hides the keyboard and disables the field. Any other action
        // returns false, so default handling still runs.
        if (action == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideSoftInput(binding.etSendCount)
            binding.etSendCount.isEnabled = false
            return true
        }
        return false
    }
}
