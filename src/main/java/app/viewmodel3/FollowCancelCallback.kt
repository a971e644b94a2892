package app.viewmodel3

import app.base.model.BaseViewModel
import app.download.ToastUtil
import com.cytalix.uselib.bianjava.FollowChange
import com.cytalix.uselib.bianjava.FollowPosAndResult
import jm.Tips
import event.bus.EventBusHelper
import event.bus.EventMessage

// Called after an unfollow succeeded: shows a tip, reports the result and broadcasts the follow change.
class FollowCancelCallback(
    private val owner: PhbFragmentFollow,
    private val position: Int,
    private val anchorId: Int,
) : Function1<String, Unit> {
    /**
     * The incoming message is ignored and a fixed tip is shown instead.
     */
    override fun invoke(message: String) {
        ToastUtil.show(Tips.e_already_unfollow)
        owner.followResult.setValue(BaseViewModel.success(FollowPosAndResult(position, false)))
        // Posts FollowChange(anchorId, false) so any EventBus subscriber learns of the unfollow.
        EventBusHelper.post(EventMessage("EVENT_Follow_CHANGE", FollowChange(anchorId, false)))
    }
}
