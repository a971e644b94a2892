/*
 * Holds one process-wide list of app events that all callers share.
 */
package app.events.buffer

import app.events.model.AppEvent

object PendingEventBuffer {
     val events:ArrayList<AppEvent> = ArrayList()

}
