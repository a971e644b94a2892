package app.billing

import android.util.Log
import com.android.billingclient.api.Purchase

// The verification step BillingFeature runs for each purchase: (feature, productType, purchase, sku, skuType).
typealias VerifyPurchaseCoroutine = suspend (Any?, String, Purchase, String?, String?) -> PurchaseVerifyResult

// Verifies a purchase through the current handler; fails when none is set.
val verifyPurchase: VerifyPurchaseCoroutine =
    { _, _, purchase, _, productToken ->
        val billing = GPayManager.billingClient
        if (billing == null) {
            Log.d(
                "GoogleBilling",
                "verifyPurchase: Error,AppBilling is Error"
            )
            // Returns the 11100 result with a message instead of throwing.
            PurchaseVerifyResult(
                11100,
                null,
                "appBilling is null"
            )
        } else {
            // Only purchase and productToken are forwarded; the other arguments are ignored.
            billing.serviceVerifyPurchase(purchase, productToken)
        }
    }
