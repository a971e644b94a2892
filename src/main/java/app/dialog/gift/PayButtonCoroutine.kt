/*
 * Starts the SVIP purchase: it logs a purchase event for the SVIP product config, flagged by that
 * product's list membership, then launches the billing flow.
 */
package app.dialog.gift

import app.analytics.EventTracker2
import app.billing.BillingConstants
import app.billing.GPayManager
import com.cytalix.uilib.dialog.SVipSubscriptionDialog

suspend fun SVipSubscriptionDialog.payButton() {
    val config = BillingConstants.findSvipConfig()
    // Without a config, neither the event nor the billing flow runs.
    config ?: return

    EventTracker2.logPurchaseEvent(
        config, BillingConstants.inSubList2.contains(config.productId),
        BillingConstants.inNoAdList2.contains(config.productId),
        "svip"
    )
    GPayManager.getManager().launchBillingFlow(
        activity, "SVipSubscriptionDialog",
        "svip", config.productId
    )
}
