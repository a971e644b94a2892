package tracking

import track.Tracker

/** Starts timing an analytics event; Tracker.timeEventEnd reports its duration. */
object EventTimer {
    @JvmStatic
    fun start(event: String) {
        Tracker.timeEventStart(event)
    }
}
