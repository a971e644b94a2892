/*
 * Sentinel marking a finished continuation: reading its context or resuming it throws
 * IllegalStateException, so use after completion fails at once.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import coroutine.Continuation

internal object CompletedContinuation : Continuation<Any?> {
  override val context: CoroutineContext
    get() = error("This continuation is already complete")

  override fun resumeWith(result: Result<Any?>) {
    error("This continuation is already complete")
  }

  override fun toString(): String = "This continuation is already complete"
}
