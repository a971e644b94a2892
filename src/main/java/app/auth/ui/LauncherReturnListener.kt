package app.auth.ui

import app.core.EventTracker

class LauncherReturnListener : EventTracker.ReturnListener {
    /**
     * Both return variants send the same event string, so receivers cannot tell them apart.
     */
    override fun onLauncherReturnA() {
            event.bus.EventBusHelper.post(event.bus.EventMessage("EVENT_RETURN_LAUNCHER"))
        }
    override fun onLauncherReturnB() {
            event.bus.EventBusHelper.post(event.bus.EventMessage("EVENT_RETURN_LAUNCHER"))
        }
}
