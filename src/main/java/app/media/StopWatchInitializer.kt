/*
 * Keeps a lazily built HandlerThread and a handler bound to the creating thread's looper, or to
 * the main looper.
 */
package app.media

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

class StopWatchInitializer {

    private val handlerThread: HandlerThread by lazy {
        HandlerThread("ExoMedia_StopWatch_HandlerThread")
    }
    val handler: Handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
}
