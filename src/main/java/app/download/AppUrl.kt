package app.download

import android.util.ArrayMap
import app.actions.UserSession

fun buildAppUrl(code: Int, openUrl: String): String {
    // Picks "&" when openUrl already has a query, so "a?x=1" with code 5 becomes
    // "a?x=1&5&session=…"; the code is appended bare, with no key.
    val p = if (openUrl.contains('?')) "&" else "?"
    return "${openUrl}${p}$code&session=${
        UserSession.session
    }&display=${
        UserSession.currentDisId()
    }&from=android&env=pro" +
        "&userId=${
            UserSession.accountId()
        }"
}

/**
 * Reads the data, type and code parameters that follow the protocol://app prefix.
 */
fun String.parseAppUrl(): ArrayMap<String, String> {
    val result = ArrayMap<String, String>()
    if (startsWith("protocol://app")) {
        // Skips the prefix and the one character after it that separates it from the query.
        val query = substring(indexOf("protocol://app") + "protocol://app".length + 1)
        query.split("&").forEach {
            // Keys other than the three are ignored, and a repeated key keeps its last value.
            it.split("=").let { kv ->
                if (kv[0] == "data") {
                    result["data"] = kv[1]
                } else if (kv[0] == "type") {
                    result["type"] = kv[1]
                } else if (kv[0] == "code") {
                    result["code"] = kv[1]
                }
            }

        }
    }
    return result
}

fun String.isAppUrl() = startsWith("protocol://app")
