/*
 * Records objects reported while enabled in a weak set, so entries vanish once the object is
 * garbage-collected, and answers whether an object was recorded.
 */
package app.crash2

import java.util.Collections
import java.util.WeakHashMap

object CrashShield {
    @kotlin.jvm.JvmField
    var enabled: Boolean = false
    @kotlin.jvm.JvmField
    val reportedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
    @kotlin.jvm.JvmStatic
    fun reportCrash(objRef: Any, stackTrace: Throwable?) {
        // When disabled nothing is recorded, so isReported stays false.
        if (!enabled) return
        reportedObjects.add(objRef)
        if (s6.l0_2.c()) {
            m7.b_2.a(stackTrace)
            m7.c_2.a_2.b(stackTrace, app.crash2.CrashShield).b()
        }
    }
    @kotlin.jvm.JvmStatic
    fun isReported(objRef: Any): Boolean {
        return reportedObjects.contains(objRef)
    }
}
