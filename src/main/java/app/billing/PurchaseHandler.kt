package app.billing

import com.android.billingclient.api.Purchase
import ih.g0_2

interface PurchaseHandler {

    /**
     * GooglePayImpl returns code 0 on success and 10000 on an exception.
     */
    suspend fun serviceVerifyPurchase(purchase : Purchase, from: String?): PurchaseVerifyResult

    fun onGPClientConnected(scope: g0_2)

    fun onBillingEvent(event: PurchaseEvent)
}
