/*
 * Callback run after an account is taken off the blacklist. It shows a success toast, then removes
 * the account id from the per-user AccountBlackSet kept in SPUtils. Last, it posts the stored
 * result value to the owner's hmdResult.
 */
package app.viewmodel3

import app.actions.UserSession
import app.base.model.success
import app.download.ToastUtil
import com.blankj.utilcode.util.SPUtils
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uilib.R

class RemoveBlackAccountCallback(
    private val accountId: Int,
    private val owner: HmdListViewModel,
    private val result: Int
) : (String) -> Unit {
    override fun invoke(value: String) {
        ToastUtil.showToast(TopApplication.AppUtils.getInstance().resources.getString(R.string.uilib_success))
        // 从黑名单中移除
        val accountSet = SPUtils.getInstance(UserSession.userKey() + "USER_REPORT")
            .getStringSet("AccountBlackSet").toMutableSet()
        // Ids are stored as strings, so accountId is turned into text before removal; an id that
        // is absent leaves the set unchanged.
        accountSet.remove("$accountId")
        // toMutableSet made a new set, so the stored set changes only through this put.
        SPUtils.getInstance(UserSession.userKey() + "USER_REPORT")
            .put("AccountBlackSet", accountSet)
        // 刷新数据
        owner.hmdResult.setValue(success(result))
    }
}
