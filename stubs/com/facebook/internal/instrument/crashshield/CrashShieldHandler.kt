// Stand-in for the Facebook SDK's crash shield (com.facebook.internal.instrument.crashshield.CrashShieldHandler): it remembers objects whose handler threw, so their handlers are skipped afterwards; no report is sent anywhere.
package com.facebook.internal.instrument.crashshield

import java.util.Collections
import java.util.WeakHashMap

object CrashShieldHandler {
    private val crashingObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun isObjectCrashing(o: Any): Boolean = crashingObjects.contains(o)

    @JvmStatic
    fun handleThrowable(e: Throwable?, o: Any) {
        crashingObjects.add(o)
    }
}
