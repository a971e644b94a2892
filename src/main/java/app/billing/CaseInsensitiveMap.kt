/*
 * String map whose keys compare case-insensitively through a TreeMap, so "Key" and "KEY" address
 * one entry; all four methods dereference the map with !!, so they need the no-argument
 * constructor.
 */
package app.billing

import java.util.Collections
import java.util.TreeMap

open class CaseInsensitiveMap {
    val map: TreeMap<String, String>?

    // Creates an instance without a backing map.
    constructor(marker: Int) {
        map = null
    }

    constructor() {
        map = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
    }

    fun c(key: String): Boolean {
        return map!!.containsKey(key)
    }

    // Missing keys read as an empty string.
    fun d(key: String): String {
        var value: String? = map!![key]
        if (value == null) value = ""
        return value
    }

    open fun keys(): Iterator<String> {
        // Read-only view: the iterator cannot remove entries.
        return Collections.unmodifiableSet<String>(map!!.keys).iterator()
    }

    open fun put2(key: String, value: String) {
        map!![key] = value
    }
}
