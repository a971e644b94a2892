package track

import app.analytics.EventTracker2
import org.json.JSONObject

/**
 * Tracking for the multi-beam room: plain events go to EventTracker2; a timed event is started by
 * timeEventStart and logged by timeEventEnd with the seconds in between, the entry source and a
 * type.
 */
object Tracker {

    private val startTimes = HashMap<String, Long>()

    @JvmStatic
    fun track(event: String, properties: JSONObject?) {
        EventTracker2.track(event, properties)
    }

    @JvmStatic
    fun timeEventStart(event: String) {
        startTimes[event] = System.currentTimeMillis()
    }

    /** Nothing is logged for an event that was not started. */
    @JvmStatic
    fun timeEventEnd(event: String, from: String?, type: String?) {
        val start = startTimes.remove(event) ?: return
        EventTracker2.track(event, JSONObject().apply {
            put("duration", (System.currentTimeMillis() - start) / 1000)
            put("from", from ?: "")
            put("type", type ?: "")
        })
    }
}
