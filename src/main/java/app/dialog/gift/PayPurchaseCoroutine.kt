/*
 * Starts a billing flow for the config's product on the given activity, using the shared payment
 * manager and the fixed labels RechargeDialog and recharge.
 */
package app.dialog.gift

import android.app.Activity
import app.billing.BillingFeature
import app.billing.GPayManager
import com.cytalix.uselib.bianjava.PP_PPConfigData

class PayPurchaseCoroutine(
    private val activity: Activity,
    private val config: PP_PPConfigData
) {

    suspend fun purchase() {
        val manager = GPayManager.getManager()
        BillingFeature.launchBillingFlow(
            manager,
            activity,
            "RechargeDialog",
            "recharge",
            config.productId
        )
    }
}
