package giftdialog

import android.view.KeyEvent
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.cytalix.agoralib.dialog.DLGiftDialog

/**
 * Ends free input of the gift count in DLGiftDialog: the IME "done" action hides the keyboard and
 * locks the count field again.
 */
class ActionEditorListener(private val dialog: DLGiftDialog) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // 6 is the IME "done" action; other actions keep their default handling.
        if (actionId == 6) {
            KeyboardUtils.hideSoftInput(dialog.viewBinding.etCount)
            dialog.viewBinding.etCount.isEnabled = false
            return true
        }
        return false
    }
}
