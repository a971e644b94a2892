/*
 * Turns a remote JSON config into process-wide collections of deprecated event names and per-event
 * deprecated parameters, and removes deprecated events from a batch in place. loadConfig fills the
 * shared companion collections, so filterDeprecatedEvents drops nothing until a load has run and
 * enabled is true. Both paths return early once CrashShield reports an earlier crash.
 */
package app.events.config

import app.crash2.CrashShield
import app.events.model.AppEvent
import app.sdk.AppContextProvider
import org.json.JSONObject
import ui.RemoteConfigStore
import ui.parseStringArray

class DeprecatedEventConfig {

    class DeprecatedEventRule(
        val eventName: String,
        var deprecateParams: List<String>
    )

    @Synchronized
    fun loadConfig() {
        if (CrashShield.isReported(this)) {
            return
        }

        try {
            val config = RemoteConfigStore.getConfig(AppContextProvider.getContext(), false) ?: return
            val configJson = config.configJson
            if (configJson.isNullOrEmpty()) return

            // For example, {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}} puts
            // a in deprecatedEventNames and adds a rule for b with [x] to eventRules.
            val jsonObject = JSONObject(configJson)
            // Both the param rules and deprecatedEventNames are rebuilt on each load.
            eventRules.clear()
            deprecatedEventNames.clear()

            jsonObject.keys().forEach { key ->
                val eventObj = jsonObject.getJSONObject(key)
                if (eventObj != null) {
                    if (eventObj.optBoolean("is_deprecated_event")) {
                        deprecatedEventNames.add(key)
                    } else {
                        val deprecatedArray = eventObj.optJSONArray("deprecated_param")
                        val params = deprecatedArray?.parseStringArray() ?: ArrayList()
                        eventRules.add(DeprecatedEventRule(key, params))
                    }
                }
            }
        } catch (e: Exception) {
            // Ordinary exceptions, such as malformed JSON, are dropped silently, and only other
            // throwables are reported to CrashShield.
            return
        } catch (e: Throwable) {
            CrashShield.reportCrash(this, e)
            return
        }
    }

    companion object {
        @JvmStatic
        val instance = DeprecatedEventConfig()

        @JvmStatic
        var enabled: Boolean = false

        private val eventRules = mutableListOf<DeprecatedEventRule>()
        private val deprecatedEventNames = mutableSetOf<String>()

        /**
         * 过滤废弃事件
         */
        @JvmStatic
        fun filterDeprecatedEvents(events: ArrayList<AppEvent>) {
            if (CrashShield.isReported(DeprecatedEventConfig::class.java)) {
                return
            }

            try {
                if (!enabled) return

                // 过滤废弃事件
                events.removeAll { event ->
                    deprecatedEventNames.contains(event.eventName)
                }
            } catch (e: Throwable) {
                CrashShield.reportCrash(DeprecatedEventConfig::class.java, e)
            }
        }
    }
}
