/*
 * Ignores the error it receives and posts the following-read bus event with no payload.
 */
package app.moment2

import event.bus.EventBusHelper
import event.bus.EventMessage
import app.loading.ErrorInfo2

val FollowingReadResponseHandler: (ErrorInfo2) -> Unit = {
    EventBusHelper.post(EventMessage("EVENT_MOMENT_FOLLOWING_READ", null))
}
