/*
 * Serves two targets chosen by kind: for 0 it applies a follow result to the ranking fragment, and
 * for any other value it finishes a login on the launch activity. The target is cast on each call,
 * so the kind must match the object passed in. Ranking positions are 1-based: positions 1 to 3
 * live in rankList and the top cards, later ones in the adapter.
 */
package app.callbacks

import app.actions.UserSession
import androidx.lifecycle.Observer
import com.cytalix.uilib.act.QidongActivity
import com.cytalix.uilib.databinding.PhbTopItemBinding
import com.cytalix.uilib.frag.PHB_PersonalFragment
import com.cytalix.uselib.bianjava.FollowPosAndResult
import com.cytalix.uselib.bianjava.PP_LoginRspData
import com.cytalix.uselib.bianjava.RankInfo
import app.base.model.RequestResult

/**
 * kind 为 0 时同步 PHB_PersonalFragment 排行榜条目的关注状态；
 * 其余情况处理 QidongActivity 的登录结果。
 */
class FollowStateObserver(
    val target: Any,
    val kind: Int,
) : Observer<RequestResult<*>?> {
    override fun onChanged(it: RequestResult<*>?) {
        when (kind) {
            0 -> {
                val fragment = target as PHB_PersonalFragment
                if (it?.success == true) {
                    // A success with no data leaves the ranking untouched.
                    val data = it.data as FollowPosAndResult? ?: return
                    // 前三名在顶部卡片中，其余在列表适配器中（位置从 4 开始）
                    if (data.pos < 4) {
                        // Position 2 maps to rankList index 1.
                        fragment.rankList?.get(data.pos - 1)?.also { rankInfo ->
                            if (rankInfo.isFollowed == data.isSc) {
                                // An unchanged follow state skips the rebind.
                                return@also
                            }
                            rankInfo.isFollowed = data.isSc
                            // The top card binding is looked up by the entry's own rank, not by
                            // the position.
                            fragment.bindTopItem(rankInfo, fragment.rankBindings[rankInfo.rank] as PhbTopItemBinding)
                        }
                    } else {
                        (fragment.adapter?.items?.get(data.pos - 4) as RankInfo?)?.also { rankInfo ->
                            if (rankInfo.isFollowed == data.isSc) {
                                return@also
                            }
                            rankInfo.isFollowed = data.isSc
                            // Position 5 maps to adapter index 1, and only that row is redrawn.
                            fragment.adapter?.notifyItemChanged(data.pos - 4)
                        }
                    }

                }
            }
            else -> {
                val activity = target as QidongActivity
                if (it?.success == true) {
                    val data = it.data
                    if (data != null) {
                        // Login data is saved before onLoginSuccess runs, so the success handler
                        // sees the stored session.
                        UserSession.saveLoginData(data as PP_LoginRspData, true)
                        activity.onLoginSuccess()
                        return
                    }
                }
                // Reached for a null result, a failed result or a success without data.
                activity.onLoginFailed()
            }
        }
    }
}
