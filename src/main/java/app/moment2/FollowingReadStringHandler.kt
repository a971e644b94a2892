/*
 * Ignores the string it receives and posts the same following-read bus event.
 */
package app.moment2

import event.bus.EventBusHelper
import event.bus.EventMessage

val FollowingReadStringHandler: (String) -> Unit = {
    EventBusHelper.post(EventMessage("EVENT_MOMENT_FOLLOWING_READ", null))
}
