// Stand-in for Google Play Billing's ProductDetails (com.android.billingclient.api): a product a test has listed.
package com.android.billingclient.api

/**
 * Built straight from its fields here; the library's ProductDetails is parsed from the product's
 * JSON string.
 */
class ProductDetails internal constructor(
    val productId: String,
    val productType: String,
    val title: String,
    val name: String,
    val description: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
    val subscriptionOfferDetails: MutableList<SubscriptionOfferDetails>?
) {
    class OneTimePurchaseOfferDetails internal constructor(
        val formattedPrice: String, val priceAmountMicros: Long, val priceCurrencyCode: String, val offerToken: String?
    )

    class SubscriptionOfferDetails internal constructor(
        val basePlanId: String, val offerId: String?, val offerToken: String,
        val offerTags: MutableList<String>, val pricingPhases: PricingPhases
    )

    class PricingPhases internal constructor(val pricingPhaseList: MutableList<PricingPhase>)

    class PricingPhase internal constructor(
        val formattedPrice: String, val priceAmountMicros: Long, val priceCurrencyCode: String,
        val billingPeriod: String, val billingCycleCount: Int, val recurrenceMode: Int
    )

    object RecurrenceMode {
        const val INFINITE_RECURRING = 1
        const val FINITE_RECURRING = 2
        const val NON_RECURRING = 3
    }

    override fun toString() = "ProductDetails{productId='$productId', productType='$productType', title='$title'}"
}
