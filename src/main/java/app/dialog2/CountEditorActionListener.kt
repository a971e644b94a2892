/*
 * Handles the Done key on the gift count field: the soft keyboard is hidden, the field is disabled
 * and the action is consumed by returning true.
 */
package app.dialog2

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.quadaria.lime_lib.dialog.UnityRoomGiftNewDialog

class CountEditorActionListener(val dialog: UnityRoomGiftNewDialog) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideSoftInput(dialog.viewBinding.dugEtCount)
            dialog.getViewBinding().dugEtCount.isEnabled = false
            return true
        }
        // Any other action returns false, so default editor handling proceeds.
        return false
    }
}
