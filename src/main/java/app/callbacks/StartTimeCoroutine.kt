/*
 * Counts a fragment down once per second while it is at least started, and pops it when the count
 * runs out. run wraps a TickLoop in repeatOnLifecycle, so the loop is cancelled on stop and
 * restarted on each start. The shared IntRef keeps the remaining count across these restarts.
 */
package app.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cytalix.uilib.frag.DummyHuntingFragment
import kotlinx.coroutines.flow.onStart
import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class StartTimeCoroutine(private val fragment: DummyHuntingFragment, private val counter: Ref.IntRef) : suspend (CoroutineScope) -> Unit {

    /** The form launch(block = ...) builds it in; the continuation is not used. */
    constructor(fragment: DummyHuntingFragment, counter: Ref.IntRef, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(fragment, counter)

    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    private inner class TickLoop {
        suspend fun run() {
            TickFlowProducer.flow().onStart { TickFlowEmpty.run() }.collect(TickCollector(fragment, counter))
        }
    }

    private object TickFlowProducer {
        /**
         * This is a cold, endless flow. Each collection starts its own loop, which waits 1000 ms
         * before each emission, so the first tick comes one second after start.
         */
        fun flow(): kotlinx.coroutines.flow.Flow<Void?> = kotlinx.coroutines.flow.flow {
            while (true) {
                kotlinx.coroutines.delay(1000L)
                emit(null)
            }
        }
    }

    private object TickFlowEmpty {
        suspend fun run() = Unit
    }

    private inner class TickCollector(
        private val fragment: DummyHuntingFragment,
        private val counter: Ref.IntRef
    ) : kotlinx.coroutines.flow.FlowCollector<Void?> {
        override suspend fun emit(value: Void?) {
            // While a call is pending, ticks are dropped without counting, so the countdown
            // pauses. Example: a counter of 3 with no pending call pops after three ticks.
            if (fragment.pendingCall) return
            if (--counter.element <= 0) {
                fragment.pop()
            }
        }
    }

    suspend fun run() {
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            TickLoop().run()
        }
    }
}
