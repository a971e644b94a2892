/*
 * Handles the Done key on the gift count field by hiding the keyboard and disabling the field,
 * returning true to consume the action. Every other action returns false so default handling
 * continues.
 */
package app.dialog

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.cytalix.uselib.databinding.DialogSendGiftBinding

class GiftEditorActionListener(
    private val binding: DialogSendGiftBinding
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideSoftInput(binding.dsgEtCount)
            // The field stays disabled until GiftTextSelectedAction enables it again for the
            // "Other" choice.
            binding.dsgEtCount.isEnabled = false
            return true
        }
        return false
    }
}
