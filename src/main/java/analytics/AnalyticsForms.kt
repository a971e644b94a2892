package analytics

import app.analytics.EventTracker2

/** An event with one parameter, value under key (the screens' top-level form of Analytics.track). */
fun trackEventForParameter(event: String, value: String?, key: String) {
    EventTracker2.trackParameterEvent(event, value, key)
}
