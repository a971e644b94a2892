/*
 * Base for coroutines whose context is always EmptyCoroutineContext; construction throws
 * IllegalArgumentException if a non-null completion carries any other context, so restricted and
 * ordinary coroutines cannot be chained.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import coroutine.Continuation

abstract class RestrictedContinuation(
    completion: Continuation<Any?>?
) : BaseContinuation(completion) {
    final override val context: CoroutineContext
        get() = EmptyCoroutineContext

    init {
        if (completion != null) {
            require(completion.context === EmptyCoroutineContext) {
                "Coroutines with restricted suspension must have EmptyCoroutineContext"
            }
        }
    }
}
