/*
 * Runnable with three modes: it scrolls a swipe list back to position 0, processes the state held
 * by a j0_2 target, or invokes a no-argument function.
 */
package app.listeners

import com.airbnb.lottie.j0_2
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import kotlin.jvm.functions.Function0

class ScrollRunnable(
    val target: Any,
    val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> (target as SwipeRecyclerView).smoothScrollToPosition(0)
            1 -> (target as j0_2).run {
                // When d is null, nothing happens. When d.a is non-null, onResult runs on each
                // element of a copy of a and c is skipped. Otherwise c gets d.b.
                val compositeResult = d ?: return@run
                val result = compositeResult.a
                if (result != null) {
                    // iterate over a copy so listeners may change the set while being notified
                    synchronized(this) { ArrayList(a).forEach { it.onResult(result) } }
                    return@run
                }
                c(compositeResult.b)
            }
            else -> (target as Function0<*>).invoke()
        }
    }
}
