/*
 * Callbacks for a purchase flow: server verification, billing-client connection, and purchase
 * events.
 */
package app.billing

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope

interface PurchaseHandler {

    suspend fun serviceVerifyPurchase(purchase : Purchase, from: String?): PurchaseVerifyResult

    fun onGPClientConnected(scope: CoroutineScope)

    fun onBillingEvent(event: PurchaseEvent)
}
