/*
 * Each call builds a fresh main-thread coroutine scope with its own cancellable Job.
 */
package app.billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

object ScopeFactory : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        return CoroutineScope(Dispatchers.Main + Job())
    }
}
