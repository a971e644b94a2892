/*
 * Runs after an unfollow succeeds: it publishes false as the follow result, shows the localized
 * success text as a toast, and broadcasts the change.
 */
package app.viewmodel3

import app.base.model.ResultFactory

import app.base.model.BaseViewModel
import app.download.ToastUtil
import event.bus.EventBusHelper
import event.bus.EventMessage
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uilib.R
import com.cytalix.uselib.bianjava.FollowChange

/**
 * Called after an unfollow succeeded: updates the follow state, shows a toast and
 * broadcasts the follow change.
 */
class UnfollowSuccessLambda(
    private val viewModel: PersonDetailViewModel,
    private val userId: Int,
) : (String?) -> Unit {
    override fun invoke(msg: String?) {
        viewModel.followResultLiveData.value = ResultFactory.success(false)
        val context = TopApplication.instance
        val str = TopApplication.AppUtils.getInstance().resources.getString(R.string.uilib_unfollow_success)
        ToastUtil.show(str)
        // This uses the same event name and payload as the -52 failure path, so listeners handle
        // both as an unfollow of userId.
        EventBusHelper.post(EventMessage("EVENT_Follow_CHANGE", FollowChange(userId, false)))
    }
}
