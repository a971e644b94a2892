/*
 * Turns a failed follow request into a follow result for the person detail screen.
 */
package app.viewmodel3

import app.base.model.ResultFactory

import app.base.model.BaseViewModel
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.loading.ErrorInfo2
import com.cytalix.uselib.bianjava.FollowChange

/**
 * Handles a failed follow request; error code -52 means the user is no longer followed.
 */
class FollowResultLambda(
    private val viewModel: PersonDetailViewModel,
    private val userId: Int,
) : (ErrorInfo2) -> Unit {
    override fun invoke(errorInfo: ErrorInfo2) {
        // Only code -52 publishes false and broadcasts an unfollow of userId. Any other error
        // publishes true and posts nothing.
        if (errorInfo.errorCode == -52) {
            viewModel.followResultLiveData.value = ResultFactory.success(false)
            EventBusHelper.post(EventMessage("EVENT_Follow_CHANGE", FollowChange(userId, false)))
        } else {
            viewModel.followResultLiveData.value = ResultFactory.success(true)
        }
    }
}
