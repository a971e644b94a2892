/*
 * Wraps reflective class lookup, method lookup and invocation so that failures come back as null,
 * not exceptions. Each call first asks CrashShield whether this object is already reported and, if
 * so, returns null without trying. Expected misses return null quietly; any other Throwable is
 * reported to CrashShield first.
 */
package app.reflect

import app.crash2.CrashShield
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectionUtils {
    const val DEFAULT_INT = 0

    @JvmStatic
    fun forNameSafely(className: String): Class<*>? {
        // Null here looks the same to callers as a class that is absent.
        return if (CrashShield.isReported(ReflectionUtils::class.java)) {
            null
        } else try {
            Class.forName(className)
        }catch (e: ClassNotFoundException) {
            null
        }catch (t:Throwable){
            CrashShield.reportCrash(ReflectionUtils::class.java, t)
            null
        }
    }

    @JvmStatic
    fun getDeclaredMethodSafely(
        clazz: Class<*>, methodName: String,
        vararg args: Class<*>?
    ): Method? {
        return if (CrashShield.isReported(ReflectionUtils::class.java)) {
            null
        } else try {
            // Finds this class's own methods of any visibility, not inherited ones.
            clazz.getDeclaredMethod(methodName, *args)
        }catch (e: NoSuchMethodException) {
            null
        }catch (t:Throwable){
            CrashShield.reportCrash(ReflectionUtils::class.java, t)
            null
        }
    }

    @JvmStatic
    fun getMethodSafely(
        clazz: Class<*>, methodName: String,
        vararg args: Class<*>?
    ): Method? {
        return if (CrashShield.isReported(ReflectionUtils::class.java)) {
            null
        } else try {
            // Finds public methods only, inherited ones included.
            clazz.getMethod(methodName, *args)
        }catch (e: NoSuchMethodException) {
            null
        }catch (t:Throwable){
            CrashShield.reportCrash(ReflectionUtils::class.java, t)
            null
        }
    }

    @JvmStatic
    fun invokeSafely(
        clazz: Class<*>, receiver: Any?, method: Method,
        vararg args: Any?
    ): Any? {
        return if (CrashShield.isReported(ReflectionUtils::class.java)) {
            null
        } else try {
            var obj = receiver
            if (obj != null) {
                // A receiver that is not a clazz makes cast throw, which the Throwable branch
                // reports; null stays null, as a static call needs.
                obj = clazz.cast(receiver)
            }
            method.invoke(obj, *args)
        }catch (e: IllegalAccessException) {
            null
        }catch (e: InvocationTargetException) {
            // An exception thrown by the invoked method itself is dropped unreported.
            null
        }catch (t:Throwable){
            CrashShield.reportCrash(ReflectionUtils::class.java, t)
            null
        }
    }
}
