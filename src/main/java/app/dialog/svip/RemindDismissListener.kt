/*
 * Saves the SVIP message remind flag for the current account from the remind-not checkbox when the
 * dialog closes, except for hint type 1.
 */
package app.dialog.svip

import android.content.DialogInterface
import app.actions.UserSession
import com.blankj.utilcode.util.SPUtils
import com.cytalix.imlib.dialog.SVipFreeMessageHintDialog

class RemindDismissListener(private val dialog: SVipFreeMessageHintDialog) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface?) {
        when(dialog.hintType) {
            1 -> { /* 什么都不做 */
            }

            else -> {
                // The box is read at dismiss time, so its final state is what stays stored. The
                // key is the same one RemindCheckedChangeListener writes on every change.
                if (dialog.viewBinding.cbRemindNot.isChecked) {
                    // 不再提醒并持久化
                    SPUtils.getInstance("").put(UserSession.accountId().toString() + "_message_svip_remind", false)
                } else {
                    // 提醒，存储 true
                    SPUtils.getInstance("").put(UserSession.accountId().toString() + "_message_svip_remind", true)
                }
            }
        }

    }
}
