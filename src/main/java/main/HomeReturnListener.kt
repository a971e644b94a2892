package main

import event.bus.EventBusHelper
import event.bus.EventMessage
import screen.ScreenWatcher

/** Leaving for the launcher, by either key, is posted as EVENT_RETURN_LAUNCHER. */
class HomeReturnListener : ScreenWatcher.ReturnListener {
    override fun onLauncherReturnA() {
        EventBusHelper.post(EventMessage("EVENT_RETURN_LAUNCHER"))
    }

    override fun onLauncherReturnB() {
        EventBusHelper.post(EventMessage("EVENT_RETURN_LAUNCHER"))
    }
}
