package app.callbacks

import androidx.fragment.app.FragmentActivity
import app.billing.GPayManager
import com.cytalix.uselib.bianjava.PP_PPConfigData

/**
 * Starts a billing flow for the product in the given config data from the activity, passing the
 * fixed labels "RechargeChildFragment" and "recharge" along with the product id.
 */
suspend fun payItemCoroutine(activity: FragmentActivity, data: PP_PPConfigData) {
    val billing = GPayManager.getManager()
    val productId = data.productId
    billing.launchBillingFlow(
        activity,
        "RechargeChildFragment",
        "recharge",
        productId
    )
}
