// Stand-in for Google Play Billing's BillingClient (com.android.billingclient.api): connects at once, lists only the
// products a test added through BillingStandIn, and answers unpaid (no purchase, no purchase records).
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor(val context: Context, private val listener: PurchasesUpdatedListener) {
    private var state = ConnectionState.DISCONNECTED

    fun isReady() = state == ConnectionState.CONNECTED
    fun getConnectionState() = state

    /**
     * The listener runs at once on the caller's thread, and onBillingServiceDisconnected is never
     * called; the real client binds to the Play Store service and reports the result later.
     */
    fun startConnection(stateListener: BillingClientStateListener) {
        state = ConnectionState.CONNECTED
        stateListener.onBillingSetupFinished(ok())
    }

    fun endConnection() {
        state = ConnectionState.CLOSED
    }

    /**
     * While connected, any feature string counts as supported; the real client answers per feature
     * and can give FEATURE_NOT_SUPPORTED.
     */
    fun isFeatureSupported(feature: String): BillingResult = if (isReady()) ok() else notReady()

    /**
     * Answers USER_CANCELED: nobody pays here. Only when a test has called BillingStandIn.completeNextPurchase
     * does it answer OK and then hand that purchase to the PurchasesUpdatedListener (on the main looper, after
     * this call has returned, as the real flow does).
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady()) return notReady()
        val purchase = BillingStandIn.takeNextPurchase(context.packageName, params)
            ?: return BillingResult(BillingResponseCode.USER_CANCELED, "Stand-in: no payment can be made")
        Handler(Looper.getMainLooper()).post { listener.onPurchasesUpdated(ok(), mutableListOf(purchase)) }
        return ok()
    }

    /**
     * The listener runs synchronously on the caller's thread, whereas the real call answers later.
     */
    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        if (!isReady()) return listener.onProductDetailsResponse(notReady(), ArrayList())
        val found = params.productList.mapNotNull { BillingStandIn.product(it.productId, it.productType) }
        listener.onProductDetailsResponse(ok(), ArrayList(found))
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        if (!isReady()) return listener.onQueryPurchasesResponse(notReady(), ArrayList())
        listener.onQueryPurchasesResponse(ok(), ArrayList())
    }

    fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) {
        if (!isReady()) return listener.onPurchaseHistoryResponse(notReady(), null)
        listener.onPurchaseHistoryResponse(ok(), ArrayList())
    }

    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        if (!isReady()) return listener.onConsumeResponse(notReady(), params.purchaseToken)
        if (!BillingStandIn.consume(params.purchaseToken))
            return listener.onConsumeResponse(BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned"), params.purchaseToken)
        listener.onConsumeResponse(ok(), params.purchaseToken)
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        if (!isReady()) return listener.onAcknowledgePurchaseResponse(notReady())
        if (!BillingStandIn.acknowledge(params.purchaseToken))
            return listener.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned"))
        listener.onAcknowledgePurchaseResponse(ok())
    }

    private fun ok() = BillingResult(BillingResponseCode.OK, "")
    private fun notReady() = BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.")

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        fun enablePendingPurchases(params: PendingPurchasesParams) = this
        // This build does not check that pending purchases were enabled, so both
        // enablePendingPurchases overloads only return the builder; the real builder throws when
        // enablePendingPurchases was not called.
        fun build(): BillingClient {
            val l = requireNotNull(listener) { "Please provide a valid listener for purchases updates." }
            return BillingClient(context, l)
        }
    }

    object BillingResponseCode {
        const val SERVICE_TIMEOUT = -3
        const val FEATURE_NOT_SUPPORTED = -2
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
        const val NETWORK_ERROR = 12
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object ConnectionState {
        const val DISCONNECTED = 0
        const val CONNECTING = 1
        const val CONNECTED = 2
        const val CLOSED = 3
    }

    companion object {
        @JvmStatic fun newBuilder(context: Context) = Builder(context)
    }
}
