/*
 * Hands the connected client's coroutine scope to the current handler, if set.
 */
package app.billing

import kotlinx.coroutines.CoroutineScope

class ScopeListener : BillingFeature.ConnectedListener {
    override fun onConnected(scope: CoroutineScope) {
        GPayManager.billingClient?.onGPClientConnected(scope)
    }
}
