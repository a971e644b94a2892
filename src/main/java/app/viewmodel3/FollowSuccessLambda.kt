/*
 * Runs when a follow succeeds and ignores its string argument. It shows the already-followed tip,
 * sets a true success on the owner's boolResult, broadcasts a follow change for the user and
 * counts the follow for analytics.
 */
package app.viewmodel3

import app.analytics.EventTracker
import app.base.model.success
import app.download.ToastUtil
import com.cytalix.uselib.bianjava.FollowChange
import event.bus.EventBusHelper
import event.bus.EventMessage
import jm.Tips

class FollowSuccessLambda(
    private val owner: EventsViewModel,
    private val userId: Int
) : (String) -> Unit {

    override fun invoke(it: String) {
        ToastUtil.show(Tips.e_already_follow)
        owner.boolResult.setValue(success(true))
        EventBusHelper.post(EventMessage("EVENT_Follow_CHANGE", FollowChange(userId, true)))
        EventTracker.countFollowedHosts()

    }

}
