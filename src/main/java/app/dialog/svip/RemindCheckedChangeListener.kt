/*
 * Saves the SVIP message remind preference for the current account each time the checkbox changes,
 * except for hint type 1.
 */
package app.dialog.svip

import android.widget.CompoundButton
import app.actions.UserSession
import com.blankj.utilcode.util.SPUtils
import com.cytalix.imlib.dialog.SVipFreeMessageHintDialog

class RemindCheckedChangeListener(private val dialog: SVipFreeMessageHintDialog) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when(dialog.hintType) {
            1 -> { /* 什么都不做 */ }

            else -> if (isChecked) {
                // 不再提醒并持久化
                SPUtils.getInstance("").put(UserSession.accountId().toString() + "_message_svip_remind", false)
            } else {
                // 提醒，存储 true
                SPUtils.getInstance("").put(UserSession.accountId().toString() + "_message_svip_remind", true)
            }
        }
    }
}
