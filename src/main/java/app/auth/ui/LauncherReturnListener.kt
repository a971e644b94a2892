/*
 * Both launcher-return callbacks from ScreenWatcher behave the same: each posts an
 * EVENT_RETURN_LAUNCHER message on the event bus.
 */
package app.auth.ui

import screen.ScreenWatcher

class LauncherReturnListener : ScreenWatcher.ReturnListener {
    override fun onLauncherReturnA() {
            event.bus.EventBusHelper.post(event.bus.EventMessage("EVENT_RETURN_LAUNCHER"))
        }
    override fun onLauncherReturnB() {
            event.bus.EventBusHelper.post(event.bus.EventMessage("EVENT_RETURN_LAUNCHER"))
        }
}
