/*
 * Ignores the given ErrorInfo2 and posts the same EVENT_PAY_CONFIG_UPDATED event as the success
 * handler.
 */
package app.viewmodel3

import app.loading.ErrorInfo2
import event.bus.EventBusHelper
import event.bus.EventMessage

object PayConfigEventPoster:  (ErrorInfo2)-> Unit{
    override fun invoke(it: ErrorInfo2) {
        EventBusHelper.post(EventMessage("EVENT_PAY_CONFIG_UPDATED"))
    }
}
