/*
 * Holds a runnable that calls the callback and reposts itself every intervalMillis while running
 * is true.
 */
package app.media

import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean

class RepeatingTicker(
    private val intervalMillis: Long = 33,
    private val callback: () -> Unit
) {
    /**
     * Uses the creating thread's looper when it has one, otherwise the main looper.
     */
    private val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    private val running = AtomicBoolean(false)
    
    private val task = object : Runnable {
        override fun run() {
            callback()
            // The callback still runs on the pass where running was cleared; only the repost is
            // skipped.
            if (running.get()) {
                handler.postDelayed(this, intervalMillis)
            }
        }
    }
}
