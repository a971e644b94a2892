/*
 * Callback run after a follow or unfollow request succeeds; it ignores the response string and
 * updates the view model and other listeners.
 */
package app.moment2

import app.base.model.BaseViewModel
import app.analytics.EventTracker2
import app.download.ToastUtil
import com.cytalix.uselib.bianjava.FollowChange
import com.dradabex.moment_lib.R
import event.bus.EventBusHelper
import event.bus.EventMessage

/**
 * On follow it tracks success and shows a toast; in both cases it sets blacklistLiveData to
 * success(follow) and posts a FollowChange for userId on EVENT_Follow_CHANGE.
 */
class FollowResultLambda(
    private val userId: Int,
    private val owner: MomentVM,
    private val follow: Boolean
) : (String) -> Unit { override fun invoke(p1: String) { if (follow) EventTracker2.trackFollowSuccess("moment", null); owner.blacklistLiveData.setValue(app.base.model.success(follow)); if (follow) ToastUtil.show(BaseViewModel.getStringRes(R.string.moment_follow_success)); EventBusHelper.post(
        EventMessage("EVENT_Follow_CHANGE", FollowChange(userId, follow))
    ) } }
