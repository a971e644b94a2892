/*
 * Writes debug and verbose logs only when enabled is true. As declared it is false.
 */
package app.overlay

import android.util.Log

class OverlayLogger(val tag: String) {
    val enabled = false

    fun logDebug(message: String) {
        if (!enabled) return
        Log.d(tag, message)
    }

    fun logVerbose(message: String) {
        if (!enabled) return
        Log.v(tag, message)
    }
}
