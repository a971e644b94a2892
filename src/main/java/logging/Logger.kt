/*
 * Wraps android.util.Log in static methods that Java callers can also use. One-argument methods
 * log under the fixed tag and two-argument methods under the caller's tag, at debug, info,
 * verbose, warning or error level. The switch fields are plain mutable flags with no ordering or
 * lifecycle of their own.
 */
package logging

import android.util.Log

/** The app's log: one tag unless a caller names its own. */
object Logger {
    /**
     * This is the tag for every one-argument method (log, d, i, v, debug, info), so their lines
     * can be filtered together.
     */
    private const val TAG = "Qifei"

    /** Log switches set by the client SDK's setup (SellaRelClientImpl) and read by its classes. */
    @JvmField
    var isLogOn = false

    @JvmField
    var isDebugTagOn = false

    @JvmField
    var isEnabled = false

    @JvmField
    var isLoggable = false

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    /**
     * This is the only method whose message parameter is nullable, and it hands the message to
     * Log.d unchanged.
     */
    @JvmStatic
    fun log(tag: String, message: String?) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun logWithTag(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun d(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun i(message: String) {
        Log.i(TAG, message)
    }

    /**
     * w, verbose and error have no default-tag form, so callers must always name a tag.
     */
    @JvmStatic
    fun w(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun v(message: String) {
        Log.v(TAG, message)
    }

    @JvmStatic
    fun verbose(tag: String, message: String) {
        Log.v(tag, message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        // This is the only method that logs at error level.
        Log.e(tag, message)
    }
}
