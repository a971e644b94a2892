package app.work

import com.google.common.util.concurrent.SettableFuture

/**
 * Something whose result is handed out as a future: when its coroutine ends, the future is left
 * done, cancelled, or failed with the coroutine's error (see BlockActionLambda).
 */
interface DeferredHolder {
    val deferred: SettableFuture<*>
}
