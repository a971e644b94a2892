/*
 * Posts a room member list on the event bus under EVENT_VIDEO_ROOM_MEMBERS_CHANGED; a null list
 * posts nothing.
 */
package app.live

import event.bus.EventBusHelper
import event.bus.EventMessage

object MembersChangedLambda : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val members = p1 as List<*>?
        if (members != null) {
            EventBusHelper.post(EventMessage("EVENT_VIDEO_ROOM_MEMBERS_CHANGED", members))
        }
        return Unit
    }
}
