package main

import event.bus.EventBusHelper
import event.bus.EventMessage

/** Runs when the user's SVIP time is up: EVENT_SVIP_EXPIRED makes the main screen reload the profile. */
class SVipExpireRunnable : Runnable {
    override fun run() {
        EventBusHelper.post(EventMessage("EVENT_SVIP_EXPIRED"))
    }
}
