package app.coroutines

import java.lang.reflect.Method

/**
 * Just a container for the cache.
 */
private object ReflectionCache {
    /**
     * Null until a MethodHolder is assigned.
     */
    var cache: ReflectionCache.MethodHolder? = null

    /**
     * Holder of Java reflection Methods.
     */
    internal class MethodHolder(
        val getMethod: Method?,
        val setMethod: Method?,
        val fieldMethod: Method?
    )

    /**
     * Holder for the case where no method was found: all three entries are null.
     */
    private val empty: ReflectionCache.MethodHolder =
        ReflectionCache.MethodHolder(null, null, null)
}
