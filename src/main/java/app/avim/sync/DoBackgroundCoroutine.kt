package app.avim.sync

import kotlinx.coroutines.CoroutineScope

/**
 * 后台协程
 */
class DoBackgroundCoroutine(private val block: suspend CoroutineScope.() -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any Exception, including cancellation, is printed and swallowed, not rethrown.
        try {
            block.invoke(scope)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
