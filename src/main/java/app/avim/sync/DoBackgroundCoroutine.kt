package app.avim.sync

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * 后台协程
 */
class DoBackgroundCoroutine(private val block: suspend CoroutineScope.() -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Cancellation is rethrown; any other Exception is printed and swallowed, not rethrown.
        try {
            block.invoke(scope)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
