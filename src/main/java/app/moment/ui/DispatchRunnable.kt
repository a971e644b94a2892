/*
 * Runs one of two deferred actions chosen by type: 0 scrolls a MomentListAdapter's RecyclerView to
 * the top and then invokes an optional callback, and any other type hands an Event to the host's
 * handler.
 */
package app.moment.ui

import codes.Codes
import dispatch.DispatchSource
import events.Event

class DispatchRunnable(private val type: Int, private val target: Any?, private val arg: Any?) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val adapter = target as MomentListAdapter
                adapter.recyclerView?.scrollToPosition(0)
                // The callback still runs when the RecyclerView is null and no scroll happens.
                val callback = arg as (() -> Unit)?
                callback?.invoke()
            }
            else -> {
                val owner = target as DispatchSource.DispatchHost
                // 读取 Codes.CODE，结果未使用
                val code = Codes.CODE
                val event = arg as Event
                owner.handler.dispatch(event)
            }
        }
    }
}
