package app.viewmodel3

import app.base.model.success
import com.cytalix.uselib.bianjava.FollowChange
import com.cytalix.uselib.bianjava.FollowPosAndResult
import event.bus.EventBusHelper
import event.bus.EventMessage

/**
 * The ranking page's unfollow went through: the row at pos shows "not followed" and every page
 * showing this anchor hears of the change.
 */
class CancelFollowSuccess(
    private val viewModel: PHBFragmentVM,
    private val pos: Int,
    private val anchorId: Int
) : (String?) -> Unit {
    override fun invoke(result: String?) {
        viewModel.followResult.setValue(success(FollowPosAndResult(pos, false)))
        EventBusHelper.post(EventMessage("EVENT_Follow_CHANGE", FollowChange(anchorId, false)))
    }
}
