/*
 * Runs after an unfollow: it ignores the response string, shows a toast, hands success(false) to
 * followState through j, and broadcasts the change for this anchor.
 */
package app.live

import app.base.model.success
import app.download.ToastUtil
import jm.Tips
import com.cytalix.uselib.bianjava.FollowChange
import event.bus.EventBusHelper
import event.bus.EventMessage

class UnfollowSuccessHandler(
    private val viewModel: VideoOpViewModel,
    private val anchor: Int,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        ToastUtil.show(Tips.e_already_unfollow)
        viewModel.followState.j(success(false))
        // 通知关注状态变更
        EventBusHelper.post(EventMessage("EVENT_Follow_CHANGE", FollowChange(anchor, false)))
    }
}
