/*
 * Runs after an account block is removed. It marks reportSuccess, shows a success toast, drops the
 * user from the locally stored block set, and posts a RemoveAccountBlock event carrying the user
 * id.
 */
package app.chat

import app.download.ToastUtil
import app.actions.UserSession
import com.blankj.utilcode.util.SPUtils
import com.cytalix.imlib.R
import com.cytalix.toplib.top.TopApplication
import event.bus.EventMessage
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.internal.Lambda

class RemoveAccountBlockLambda(val viewModel: MessageChatFragmentVM, val userId: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as String?
        viewModel.reportSuccess.setValue(true)
        ToastUtil.show(
            TopApplication.AppUtils.getInstance().resources.getString(
                R.string.uilib_success))
        // The preferences file is named from UserSession.userKey(), so each key keeps its own
        // AccountBlackSet.
        val sp = SPUtils.getInstance(UserSession.userKey() + "USER_REPORT")
        val blackSet = sp.getStringSet("AccountBlackSet").toMutableSet()
        blackSet.remove(userId.toString())
        sp.put("AccountBlackSet", blackSet)
        EventBus.getDefault().post(
            EventMessage("RemoveAccountBlock", userId as Any))
    }
}
