// Stand-in control for Google Play Billing (com.android.billingclient.api), for tests only: lists products and
// lets a test's own call make the next launchBillingFlow deliver a purchase. Nothing in the app calls it.
package com.android.billingclient.api

import org.json.JSONObject

object BillingStandIn {
    private val products = ArrayList<ProductDetails>()
    private var nextPurchase: String? = null
    private var counter = 0

    /** Purchases delivered so far, oldest first. */
    @JvmStatic val delivered = ArrayList<Purchase>()
    /** Tokens of delivered purchases that were consumed / acknowledged. */
    @JvmStatic val consumedTokens = ArrayList<String>()
    @JvmStatic val acknowledgedTokens = ArrayList<String>()

    /** Lists a product; a "subs" product gets one base plan with one offer token and one pricing phase. */
    @JvmStatic @JvmOverloads
    fun addProduct(productId: String, productType: String = BillingClient.ProductType.INAPP,
                   formattedPrice: String = "$0.99", priceAmountMicros: Long = 990_000L, currencyCode: String = "USD") {
        products.removeAll { it.productId == productId && it.productType == productType }
        val subs = productType == BillingClient.ProductType.SUBS
        val oneTime = if (subs) null else ProductDetails.OneTimePurchaseOfferDetails(formattedPrice, priceAmountMicros, currencyCode, null)
        val offers = if (!subs) null else mutableListOf(ProductDetails.SubscriptionOfferDetails(
            "$productId-base", null, "standin-offer-$productId", mutableListOf(),
            ProductDetails.PricingPhases(mutableListOf(ProductDetails.PricingPhase(
                formattedPrice, priceAmountMicros, currencyCode, "P1M", 0, ProductDetails.RecurrenceMode.INFINITE_RECURRING)))))
        products.add(ProductDetails(productId, productType, productId, productId, "", oneTime, offers))
    }

    /**
     * Makes the next launchBillingFlow answer OK and deliver a purchase of productId (not yet acknowledged) to the
     * client's PurchasesUpdatedListener. The product is listed as inapp first if no test listed it.
     */
    @JvmStatic
    fun completeNextPurchase(productId: String) {
        if (products.none { it.productId == productId }) addProduct(productId)
        nextPurchase = productId
    }

    /** Forgets products, a pending purchase and what was delivered. */
    @JvmStatic
    fun reset() {
        products.clear(); nextPurchase = null; delivered.clear(); consumedTokens.clear(); acknowledgedTokens.clear()
    }

    internal fun product(productId: String, productType: String) =
        products.firstOrNull { it.productId == productId && it.productType == productType }

    internal fun takeNextPurchase(packageName: String, params: BillingFlowParams): Purchase? {
        val productId = nextPurchase ?: return null
        nextPurchase = null
        counter++
        val subs = products.firstOrNull { it.productId == productId }?.productType == BillingClient.ProductType.SUBS
        val json = JSONObject()
            .put("orderId", "GPA.STANDIN-$counter")
            .put("packageName", packageName)
            .put("productId", productId)
            .put("purchaseTime", System.currentTimeMillis())
            .put("purchaseState", 0)
            .put("purchaseToken", "standin-token-$counter")
            .put("quantity", 1)
            .put("autoRenewing", subs)
            .put("acknowledged", false)
        params.obfuscatedAccountId?.let { json.put("obfuscatedAccountId", it) }
        return Purchase(json.toString(), "standin-signature-$counter").also { delivered.add(it) }
    }

    internal fun consume(token: String): Boolean {
        if (delivered.none { it.purchaseToken == token } || token in consumedTokens) return false
        consumedTokens.add(token); return true
    }

    internal fun acknowledge(token: String): Boolean {
        if (delivered.none { it.purchaseToken == token } || token in consumedTokens) return false
        if (token !in acknowledgedTokens) acknowledgedTokens.add(token)
        return true
    }
}
