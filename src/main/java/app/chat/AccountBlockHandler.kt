/*
 * Success callback for blocking an account: it sets reportSuccess, shows a success toast, adds
 * userId to a block set stored per signed-in user, then posts EVENT_ACCOUNT_BLOCK with that id.
 */
package app.chat

import app.actions.UserSession
import app.download.ToastUtil
import com.blankj.utilcode.util.SPUtils
import com.cytalix.imlib.R
import com.cytalix.toplib.top.TopApplication
import event.bus.EventMessage

class AccountBlockHandler(private val vm: MessageChatFragmentVM, private val userId: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        vm.reportSuccess.setValue(true)
        TopApplication.application.resources.getString(R.string.uilib_success).let { ToastUtil.show(it) }
        // The stored set is copied into a mutable set, changed and written back whole; an id
        // already present leaves it unchanged.
        val userReportSet = SPUtils.getInstance(UserSession.userKey() + "USER_REPORT")
            .getStringSet("AccountBlackSet").toMutableSet()
        userReportSet.add(userId.toString())
        SPUtils.getInstance(UserSession.userKey() + "USER_REPORT").put("AccountBlackSet", userReportSet)
        org.greenrobot.eventbus.EventBus.getDefault()
            .post(EventMessage("EVENT_ACCOUNT_BLOCK", userId))
    }
}
