/*
 * Starts the SVIP purchase from a RechargeFragment. It looks up the SVIP product, records a
 * purchase-click event flagged as subscription or in-app by product id, then launches the billing
 * flow in the fragment's activity. Nothing happens when no SVIP config is found.
 */
package app.callbacks

import app.analytics.EventTracker2
import app.billing.BillingConstants
import app.billing.GPayManager
import com.cytalix.uilib.frag.RechargeFragment

suspend fun butSvipCoroutine(fragment : RechargeFragment) {
    val productDetails = BillingConstants.findSvipConfig()
    if (productDetails != null) {
        val productId = productDetails.productId
        val isSub = BillingConstants.svipProductIds.contains(productId)
        val isInApp = BillingConstants.coinProductIds.contains(productId)
        EventTracker2.trackClickPurchase(
            productDetails,
            isSub,
            isInApp,
            "svip"
        )

        GPayManager.getManager().launchBillingFlow(fragment.requireActivity(), "SVipSubscriptionDialog", "svip", productId)
    }

}
