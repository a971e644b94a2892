/*
 * Error callback for follow requests that turns some error codes into a follow state, applies it
 * and broadcasts a follow-change event for the anchor.
 */
package app.lime

import app.loading.ErrorInfo2
import com.cytalix.uselib.bianjava.FollowChange
import event.bus.EventBusHelper
import event.bus.EventMessage

class FollowStatusHandler(
    private val anchorId: Int
) : Function1<ErrorInfo2, Unit> {

    override fun invoke(errorInfo: ErrorInfo2) {
        val errorCode = errorInfo.errorCode

        // Code -53 sets followed to true; -46 and -45 set it to false; any other code returns
        // without changing or posting anything.
        if (errorCode != -53) {
            if (errorCode != -46) {
                if (errorCode == -45) {
                    // fall through
                } else {
                    return
                }
            }
            MultiBeamDelegate.onFollowChange(false)

            EventBusHelper.post(
                EventMessage("EVENT_Follow_CHANGE", FollowChange(anchorId, false))
            )
        } else {
            // Code == -53
            MultiBeamDelegate.onFollowChange(true)

            EventBusHelper.post(
                EventMessage("EVENT_Follow_CHANGE", FollowChange(anchorId, true))
            )
        }
    }
}
