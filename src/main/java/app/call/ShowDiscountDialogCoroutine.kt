/*
 * Starts a purchase of one fixed product id from the fragment's activity. Before that, it logs a
 * click-purchase event if the session's product list contains that product.
 */
package app.call

import app.actions.UserSession
import app.analytics.EventTracker2
import app.billing.BillingConstants
import app.billing.GPayManager
import app.rtc.session.CameraStatusHelper
import com.cytalix.agoralib.frag.DLopFragment

// Tracks the purchase click on the discount product and launches its billing flow
suspend fun DLopFragment.showDiscountDialog() {
    // Track click purchase on the discount product
    val discountProduct = UserSession.productList()?.firstOrNull { it.productId == "lzlz_qifei_9" }
    // If the product is not in the list, no event is logged, but the billing flow below still
    // launches.
    discountProduct?.let {
        val isSubscription = BillingConstants.svipProductIds.contains(it.productId)
        val isConsumable = BillingConstants.coinProductIds.contains(it.productId)
        // The source is "hunting" only when the current call data has callType 1; otherwise it is
        // "private", including when no call data exists.
        EventTracker2.trackClickPurchase(it, isSubscription, isConsumable, if (CameraStatusHelper.enterPriChaData?.callType == 1) "hunting" else "private")
    }
    val source = if (CameraStatusHelper.enterPriChaData?.callType == 1) "hunting" else "private"
    GPayManager.getManager().launchBillingFlow(
        this@showDiscountDialog.requireActivity(),
        "DLopFragment",
        source,
        "lzlz_qifei_9"
    )
}
