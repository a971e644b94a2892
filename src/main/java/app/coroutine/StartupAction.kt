package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The work run in the shared background scope when the app starts after an update from a version
 * below 52 (UIApplication.setStartTime gets the previous version). Built as a suspend block taking
 * the scope (arity 2: the scope and the continuation). No caller, name or comment says what that
 * work is, so it is kept to the plainest form: it does nothing.
 */
class StartupAction(
    @JvmField val arity: Int,
    @JvmField val completion: Continuation<*>?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
    }
}
