package app.idle

import android.os.MessageQueue

/**
 * Added to the main thread's queue at the end of UIApplication.onCreate: runs once, when the main
 * thread first has nothing else to do, and is then removed (queueIdle answers false). No caller,
 * name or comment says what work it does then, so it is kept to the plainest form and does none.
 */
class StartupIdleHandler : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        return false
    }
}
