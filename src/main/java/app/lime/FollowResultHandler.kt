/*
 * Success callback for a follow request: shows the already-followed tip, marks the anchor
 * followed, counts the follow for analytics and broadcasts a follow-change event with true. The
 * response text is ignored.
 */
package app.lime

import app.analytics.EventTracker
import app.download.ToastUtil
import com.cytalix.uselib.bianjava.FollowChange
import event.bus.EventBusHelper
import event.bus.EventMessage
import jm.Tips

class FollowResultHandler(
    private val anchorId: Int
) : Function1<String, Unit> {

    override fun invoke(responseMsg: String) {
        ToastUtil.show(Tips.e_already_follow)

        MultiBeamDelegate.onFollowChange(true)


        EventTracker.countFollowedHosts()

        EventBusHelper.post(
            EventMessage(
                "EVENT_Follow_CHANGE",
                FollowChange(anchorId, true)
            )
        )
    }
}
