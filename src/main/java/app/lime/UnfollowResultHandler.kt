/*
 * Success callback for an unfollow request: shows the already-unfollowed tip, marks the anchor not
 * followed and broadcasts a follow-change event with false. The response text is ignored.
 */
package app.lime

import app.download.ToastUtil
import com.cytalix.uselib.bianjava.FollowChange
import event.bus.EventBusHelper
import event.bus.EventMessage
import jm.Tips

class UnfollowResultHandler(
    private val anchorId: Int
) : Function1<String, Unit> {

    override fun invoke(responseMsg: String) {
        ToastUtil.show(Tips.e_already_unfollow)

        MultiBeamDelegate.onFollowChange(false)

        EventBusHelper.post(
            EventMessage("EVENT_Follow_CHANGE", FollowChange(anchorId, false))
        )
    }
}
