package app.dialog.gift

import app.billing.GPayManager
import com.cytalix.uilib.dialog.SVipPaymentDialog
import com.cytalix.uselib.bianjava.PP_PPConfigData

/**
 * Starts billing for config's product, passing this dialog's name and "svip".
 */
suspend fun SVipPaymentDialog.clickPayment(config: PP_PPConfigData) {
    GPayManager.getManager().launchBillingFlow(
        activity,
        "SVIPPaymentDialog",
        "svip",
        config.productId
    )
}
