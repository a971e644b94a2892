/*
 * Merges several key listeners into one: they are asked in the order added, and the first to
 * return true consumes the event.
 */
package app.input

import android.view.KeyEvent
import android.view.View

class KeyListenerChain : View.OnKeyListener {
    val listeners = ArrayList<View.OnKeyListener>()

    fun addListener(listener: View.OnKeyListener) {
        listeners.add(listener)
    }

    override fun onKey(view: View?, i: Int, event: KeyEvent?): Boolean {
        if (listeners.isNotEmpty()) {
            for (listener in listeners) {
                if (listener.onKey(view, i, event))
                    return true
            }
        }
        // Also the result for an empty chain; adding a listener from inside onKey throws
        // ConcurrentModificationException.
        return false
    }
}
