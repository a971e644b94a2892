package listener

import event.bus.EventBusHelper
import event.bus.EventMessage

/**
 * Posted a moment after a seat change in the multi-beam room. Kind 0 asks the room to refresh its
 * seats (EVENT_REFRESH_SEAT), after the seat views have been rebound.
 */
class DelayedRunnable(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> EventBusHelper.post(EventMessage("EVENT_REFRESH_SEAT"))
        }
    }
}
