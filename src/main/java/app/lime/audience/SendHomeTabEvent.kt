/*
 * Posts an EVENT_CHANGE_HOME_TAB message carrying 0 and "Hot" on the app's event bus.
 */
package app.lime.audience

import event.bus.EventBusHelper
import event.bus.EventMessage

fun SendHomeTabEvent() {
    EventBusHelper.post(EventMessage("EVENT_CHANGE_HOME_TAB", 0, "Hot"))
}
