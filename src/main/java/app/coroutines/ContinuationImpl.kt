/*
 * Continuation base that carries a coroutine context and caches the interceptor-wrapped form of
 * itself: intercepted() builds that wrapper once, and releaseIntercepted() hands it back to the
 * interceptor and leaves CompletedContinuation in the cache.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import coroutine.Continuation

abstract class ContinuationImpl(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : BaseContinuation(completion) {
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    /**
     * Throws NullPointerException when no context was given, for example a null completion passed
     * to the secondary constructor.
     */
    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = CompletedContinuation
    }
}
