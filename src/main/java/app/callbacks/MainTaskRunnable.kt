/*
 * Runs one of three deferred actions picked by kind: kind 0 selects tab 4 of the main bottom menu,
 * kind 1 calls a() on its target, and any other kind delivers a subscription's data.
 */
package app.callbacks

import com.cytalix.uilib.frag.QFMainFragment
import session.SessionListener

class MainTaskRunnable(private val target: Any,private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> { val a = target as QFMainFragment
                a.binding.bottomMenu.selectTab(4, false)
            }
            1 -> { (target as androidx.appcompat.widget.a1_2).a() }
            else -> { val sub = target as SessionListener.Subscription
                // The done flag limits delivery to one: a second run returns before calling the
                // listener or removing the subscription again.
                if (sub.done) return
                sub.listener?.onEvent(sub.data)
                sub.owner.sub.remove(sub)
                sub.done = true
                }
        }
    }
}
