package giftdialog

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.cytalix.agoralib.dialog.DLGiftDialog

/**
 * Ends free input of the gift count in DLGiftDialog: the IME "done" action hides the keyboard and
 * locks the count field again.
 */
class ActionEditorListener(private val dialog: DLGiftDialog) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Actions other than "done" keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideSoftInput(dialog.viewBinding.etCount)
            dialog.viewBinding.etCount.isEnabled = false
            return true
        }
        return false
    }
}
