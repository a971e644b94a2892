/*
 * Ties a purchase listener to a lifecycle owner by adding it to and removing it from the listener
 * list of the shared BillingFeature, so the first ON_CREATE may build that feature.
 */
package app.billing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

// Keeps the listener registered from ON_CREATE until ON_DESTROY.
class ListenerLifecycleObserver(
    private val listener: BillingFeature.PurchaseListener
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            val listeners = GPayManager.getManager().listeners
            // The contains check keeps a repeated ON_CREATE from registering the listener twice.
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            GPayManager.getManager().listeners.remove(listener)
        }
    }
}
