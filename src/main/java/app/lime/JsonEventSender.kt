package app.lime

import app.analytics.EventTracker2
import kotlin.jvm.internal.Intrinsics
import org.json.JSONObject

object JsonEventSender {
    @JvmStatic
    fun sendJsonEvent(value: String?, valueName: String, key: String, jsonValue: String, event: String) {
        // Fails with a NullPointerException naming valueName when value is missing
        Intrinsics.checkNotNullParameter(value, valueName)
        // The params hold one pair, with jsonValue stored as a plain string.
        val params = JSONObject().apply {
            put(key, jsonValue)
        }
        EventTracker2.trackEvent(event, params)
    }

    /** sendJsonEvent under the short name. */
    @JvmStatic
    fun send(value: String?, valueName: String, key: String, jsonValue: String, event: String) =
        sendJsonEvent(value, valueName, key, jsonValue, event)
}
