package app.coroutine

import kotlinx.coroutines.CoroutineScope

/**
 * The shared coroutine scope of background work, created on first use (UIApplication.setStartTime
 * creates it, under the BackgroundTasks lock, when it is still null).
 */
object BackgroundScope {
    @JvmField
    var scope: CoroutineScope? = null
}
