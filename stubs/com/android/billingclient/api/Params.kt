// Stand-in for Google Play Billing's request parameters (com.android.billingclient.api): BillingFlowParams, QueryProductDetailsParams, QueryPurchasesParams, QueryPurchaseHistoryParams, ConsumeParams, AcknowledgePurchaseParams, PendingPurchasesParams.
package com.android.billingclient.api

class BillingFlowParams private constructor(
    val productDetailsParamsList: List<ProductDetailsParams>,
    val obfuscatedAccountId: String?,
    val obfuscatedProfileId: String?,
    val subscriptionUpdateParams: SubscriptionUpdateParams?,
    val isOfferPersonalized: Boolean
) {
    class Builder internal constructor() {
        private var list: List<ProductDetailsParams> = emptyList()
        private var accountId: String? = null
        private var profileId: String? = null
        private var update: SubscriptionUpdateParams? = null
        private var personalized = false
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { this.list = ArrayList(list) }
        fun setObfuscatedAccountId(id: String) = apply { accountId = id }
        fun setObfuscatedProfileId(id: String) = apply { profileId = id }
        fun setSubscriptionUpdateParams(params: SubscriptionUpdateParams) = apply { update = params }
        fun setIsOfferPersonalized(value: Boolean) = apply { personalized = value }
        fun build(): BillingFlowParams {
            // This build checks only that the list is not empty; the real builder also rejects
            // lists that mix product types, among other checks.
            require(list.isNotEmpty()) { "Details of the products must be provided." }
            return BillingFlowParams(list, accountId, profileId, update, personalized)
        }
    }

    class ProductDetailsParams private constructor(val productDetails: ProductDetails, val offerToken: String?) {
        class Builder internal constructor() {
            private var details: ProductDetails? = null
            private var token: String? = null
            fun setProductDetails(productDetails: ProductDetails) = apply { details = productDetails }
            fun setOfferToken(offerToken: String) = apply {
                require(offerToken.isNotEmpty()) { "offerToken can not be empty" }
                token = offerToken
            }
            fun build(): ProductDetailsParams {
                val d = requireNotNull(details) { "ProductDetails is required for constructing ProductDetailsParams." }
                if (d.subscriptionOfferDetails != null) requireNotNull(token) { "offerToken is required for constructing ProductDetailsParams for subscriptions." }
                return ProductDetailsParams(d, token)
            }
        }
        companion object { @JvmStatic fun newBuilder() = Builder() }
    }

    class SubscriptionUpdateParams private constructor(val oldPurchaseToken: String?, val replacementMode: Int) {
        class Builder internal constructor() {
            private var token: String? = null
            private var mode = ReplacementMode.UNKNOWN_REPLACEMENT_MODE
            fun setOldPurchaseToken(purchaseToken: String) = apply { token = purchaseToken }
            fun setSubscriptionReplacementMode(mode: Int) = apply { this.mode = mode }
            fun setReplaceProrationMode(mode: Int) = apply { this.mode = mode }
            /**
             * No old purchase token is required here, so token may stay null; the real builder
             * throws when neither an old purchase token nor an external transaction id was given.
             */
            fun build() = SubscriptionUpdateParams(token, mode)
        }
        object ReplacementMode {
            const val UNKNOWN_REPLACEMENT_MODE = 0
            const val WITH_TIME_PRORATION = 1
            const val CHARGE_PRORATED_PRICE = 2
            const val WITHOUT_PRORATION = 3
            const val CHARGE_FULL_PRICE = 5
            const val DEFERRED = 6
        }
        companion object { @JvmStatic fun newBuilder() = Builder() }
    }

    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var id: String? = null
            private var type: String? = null
            fun setProductId(productId: String) = apply { id = productId }
            fun setProductType(productType: String) = apply { type = productType }
            fun build(): Product {
                require("first_party" != type) { "Serialized doc id must be provided for first party products." }
                return Product(requireNotNull(id) { "Product id must be provided." }, requireNotNull(type) { "Product type must be provided." })
            }
        }
        companion object { @JvmStatic fun newBuilder() = Builder() }
    }

    class Builder internal constructor() {
        private var list: List<Product> = emptyList()
        fun setProductList(productList: List<Product>) = apply {
            require(productList.isNotEmpty()) { "Product list cannot be empty." }
            require(productList.map { it.productType }.filter { it != "play_pass_subs" }.toSet().size <= 1) { "All products should be of the same product type." }
            list = ArrayList(productList)
        }
        /**
         * If setProductList was never called, this builds with an empty list, while the real
         * builder throws because a product list must be set.
         */
        fun build() = QueryProductDetailsParams(list)
    }

    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder internal constructor() {
        private var type: String? = null
        fun setProductType(productType: String) = apply { type = productType }
        fun build() = QueryPurchasesParams(requireNotNull(type) { "Product type must be set" })
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class QueryPurchaseHistoryParams private constructor(val productType: String) {
    class Builder internal constructor() {
        private var type: String? = null
        fun setProductType(productType: String) = apply { type = productType }
        fun build() = QueryPurchaseHistoryParams(requireNotNull(type) { "Product type must be set" })
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class ConsumeParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var token: String? = null
        fun setPurchaseToken(purchaseToken: String) = apply { token = purchaseToken }
        fun build() = ConsumeParams(requireNotNull(token) { "Purchase token must be set" })
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var token: String? = null
        fun setPurchaseToken(purchaseToken: String) = apply { token = purchaseToken }
        fun build() = AcknowledgePurchaseParams(requireNotNull(token) { "Purchase token must be set" })
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class PendingPurchasesParams private constructor() {
    class Builder internal constructor() {
        fun enableOneTimeProducts() = this
        fun enablePrepaidPlans() = this
        /**
         * This build succeeds even if enableOneTimeProducts was not called, as both enable calls
         * only return the builder; the real builder throws when pending one-time purchases are not
         * enabled.
         */
        fun build() = PendingPurchasesParams()
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}
