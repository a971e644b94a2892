package logging

import android.util.Log

/** The app's log: one tag unless a caller names its own. */
object Logger {
    private const val TAG = "Qifei"

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun logWithTag(tag: String, message: String) {
        Log.d(tag, message)
    }
}
