/*
 * Loads sensitive parameter names from the remote config into two static collections: a default
 * set and a map of sets keyed by the other entry keys. Until loadSensitiveParams succeeds, both
 * collections are empty, and enabled stays false because nothing here sets it. Each successful run
 * starts from new collections, and CrashShield both gates the call and receives any throwable.
 */
package app.settings

import ui.ConfigResponse
import ui.CrashReportUtils
import ui.RemoteConfigStore
import app.crash2.CrashShield
import sdk.AppContextProvider

object SensitiveParamConfig {
    @JvmField
    var enabled: Boolean = false

    @JvmField
    var defaultSensitiveParams: HashSet<String> = HashSet<String>()

    @JvmField
    var scopedSensitiveParams: HashMap<String, HashSet<String>> = HashMap<String, HashSet<String>>()

    fun loadSensitiveParams() {
        // When CrashShield has blocked this object, the call does nothing and the previous values
        // remain.
        if (CrashShield.isBlocked(this)) {
            return
        }
        try {
            val parseConfig: ConfigResponse =
                RemoteConfigStore.parseConfig(AppContextProvider.currentConfigKey(), false) ?: return
            try {
                // The collections are replaced, not cleared, so code holding the old references
                // keeps the old contents; a config with no entries leaves both empty.
                defaultSensitiveParams = HashSet<String>()
                scopedSensitiveParams = HashMap<String, HashSet<String>>()
                val jSONArray = parseConfig.sensitiveParams
                if (jSONArray != null) {
                    if (jSONArray.length() != 0) {
                        val length = jSONArray.length()
                        for (i in 0..<length) {
                            val jSONObject = jSONArray.getJSONObject(i)
                            // Entries missing either field are skipped without stopping the loop.
                            if (jSONObject.has("key") && jSONObject.has("value")) {
                                val string = jSONObject.getString("key")
                                val jSONArray2 = jSONObject.getJSONArray("value")
                                if (string != null && jSONArray2 != null) {
                                    val stringSet =
                                        CrashReportUtils.toStringSet(jSONArray2)
                                    if (stringSet != null) {
                                        // For example, {"key":"_MTSDK_Default_","value":["a"]}
                                        // sets the defaults to {a}, while
                                        // {"key":"x","value":["b","c"]} adds x -> {b, c} to the
                                        // scoped map.
                                        if (string == "_MTSDK_Default_") {
                                            defaultSensitiveParams = stringSet
                                        } else {
                                            scopedSensitiveParams[string] = stringSet
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e2: Exception) {
                // A malformed entry stops parsing; what was read so far is kept
            }
        } catch (e: Throwable) {
            // Anything that escapes the inner catch, including Errors, is handed to CrashShield.
            CrashShield.handleThrowable(this, e)
        }
    }
}
