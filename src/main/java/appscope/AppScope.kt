package appscope

import kotlinx.coroutines.CoroutineScope

/**
 * The application-wide coroutine scope. Its class is the lock under which the scope is created
 * once (see AudioRecorder.startTimer); AppScopeHolder keeps it.
 */
class AppScope

/** Holds the shared scope; null until its first user creates it. */
object AppScopeHolder {
    @JvmField
    var scope: CoroutineScope? = null
}
