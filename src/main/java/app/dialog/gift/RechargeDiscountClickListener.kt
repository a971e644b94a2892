/*
 * Starts a purchase when a discount package is clicked. It first stores the pay config's
 * coefficient, the dialog's source and the channel title in shared state, then tracks the click
 * with the source and USD price. Pay type 3 launches the dialog's purchase coroutine. Any other
 * type builds a recharge URL request from the product, channel and account ids and runs it through
 * the dialog's loading controller, which reports back to the dialog.
 */
package app.dialog.gift

import android.view.View
import androidx.concurrent.futures.b_2
import app.actions.UserSession
import app.analytics.EventTracker2
import app.billing.BillingConstants
import app.chat.ActionLambda
import app.chat.PopupResultLambda
import app.download.DeviceChannelUtil
import app.loading.LoadingController
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uilib.dialog.RechargeDiscountDialog
import com.cytalix.uilib.dialog.RechargeDiscountDialog.PurchaseCoroutine
import com.cytalix.uselib.bianjava.BizContentData
import com.cytalix.uselib.bianjava.PP_GlobalConfigData
import com.cytalix.uselib.bianjava.PP_PPConfigData
import kotlinx.coroutines.launch

class RechargeDiscountClickListener(
    private val payConfig: PP_GlobalConfigData.PayConfig,
    private val dialog: RechargeDiscountDialog,
    private val configData: PP_PPConfigData
) : View.OnClickListener {

    override fun onClick(v: View) {
        // These shared values are set before branching, so both payment paths run with them in
        // place.
        TopApplication.scaleRatio = payConfig.coefficient
        BillingConstants.source = dialog.from
        BillingConstants.channel = payConfig.title ?: ""

        // priceUSD is turned into text here and again for amount, so the tracked discount and the
        // requested amount carry the same text.
        val discountValue = configData.priceUSD.toString()
        val fromItem = dialog.from
        val from = androidx.activity.b_2.d(fromItem, "from", discountValue, "discount")
        // Both keys are written explicitly after the helper call, so the event always carries
        // these two values.
        from.put("from", fromItem)
        from.put("discount", discountValue)
        EventTracker2.trackEvent("click_purchase_package", from)

        if (payConfig.type == 3) {
            val scope = dialog.scope
            val activity = dialog.activity
            scope.launch(block = PurchaseCoroutine(activity, dialog, configData))
        } else {
            val productId = configData.productId
            val channelId =
                DeviceChannelUtil.getDeviceChannleID(TopApplication.AppUtils.getInstance())

            // Without person data the account id goes into the business content as an empty
            // string.
            val accountId = UserSession.getPersonData()?.accountId?.toString() ?: ""
            val bizContent = BizContentData(productId, channelId, accountId)

            val baseUrl = UserSession.getGlobalConfig()?.babyUrl ?: ""

            val url = b_2.b(baseUrl, "/", payConfig.payUrlSuffix)

            val amount = configData.priceUSD.toString()

            // The cast throws ClassCastException if the client is not a LoadingController.
            val controller = dialog.lazyPaymentClient.value as LoadingController

            val loader = controller.loader
            // With no loader the click ends here; the tracking and shared values above are already
            // applied.
            if (loader != null) {
                val fetcher = DiscountRechargeUrlFetcher(
                    url,
                    amount,
                    bizContent
                )

                // fetch is wrapped in a lambda so the loader runs the suspend call itself. Its
                // outcome reaches the dialog through the two result lambdas.
                loader.request(
                    { fetcher.fetch() },
                    PopupResultLambda(dialog, 3),
                    ActionLambda(dialog, 4),
                    false,
                    true
                )
            }
        }
    }
}
