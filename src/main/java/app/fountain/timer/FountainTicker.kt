package app.fountain.timer

import android.os.Message
import com.example.fountain.JboxImpl

// Sends `count` messages to the UI handler, spread evenly over three seconds.
class FountainTicker(
    private val count: Int,
    private val handler: JboxImpl,
    private val messageArg1: Int,
    private val messageArg2: Int
) : Runnable {
    /**
     * Sleeps between sends, so this blocks its own thread for about three seconds.
     */
    override fun run() {
        for (i in 0 until count) {
            handler.uiHandler.sendMessage(
                Message().apply {
                    arg1 = messageArg1
                    arg2 = messageArg2
                }
            )
            // Integer division: count 4 waits 750 ms each; count above 3000 waits zero.
            Thread.sleep((3000 / count).toLong())
        }
    }
}
