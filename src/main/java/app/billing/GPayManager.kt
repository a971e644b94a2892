/*
 * Holds the app's single BillingFeature, built on the first getManager() call, and routes its
 * events to whichever PurchaseHandler is set in billingClient. The factory passes in
 * verifyPurchase, turns off restoreOnConnect, and registers the shared event listener and a
 * ScopeListener, so purchase events and connection callbacks both reach the current handler.
 */
package app.billing

import android.app.Application
import com.cytalix.toplib.top.TopApplication

 object GPayManager {
    var billingClient: PurchaseHandler? = null

    // Forwards billing events to the current handler, if any.
    private class BillingEventListener : BillingFeature.PurchaseListener {
        override fun onEvent(event: PurchaseEvent) {
            billingClient?.onBillingEvent(event)
        }
    }

    val billingListener: BillingFeature.PurchaseListener = BillingEventListener()

    /**
     * lazy with its default synchronization runs ManagerFactory once, even if several threads make
     * the first call together.
     */
    private val managerInstance: BillingFeature by lazy(
        initializer = ManagerFactory
    )

    fun getManager(): BillingFeature {
        return managerInstance
    }

    object ManagerFactory : () -> BillingFeature {
        override fun invoke(): BillingFeature {
            val app: Application = TopApplication.getInstance()
            return BillingFeature(app, verifyPurchase).apply {
                restoreOnConnect = false

                val listener = GPayManager.billingListener
                if (!listeners.contains(listener)) {
                    listeners.add(listener)
                }

                val connectionListener: BillingFeature.ConnectedListener = ScopeListener()
                if (!connectionListeners.contains(connectionListener)) {
                    connectionListeners.add(connectionListener)
                }
            }
        }
    }
}
