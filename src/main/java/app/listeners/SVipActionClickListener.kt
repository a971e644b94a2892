/*
 * Closes the large viewer, opens the user level web page from a user info dialog, or starts an
 * S-VIP purchase, according to mode. The purchase branch reads user and pay config state from
 * UserSession. It either pays at once or opens a product chooser. It then always logs the click
 * with prices from PriceUtils, whichever path was taken.
 */
package app.listeners

import android.view.View
import app.actions.UserSession
import app.analytics.EventTracker2
import app.core.PriceUtils
import app.dialog.gift.payButton
import kotlinx.coroutines.launch
import app.dialog.gift.SubscriptionDismissListener
import app.download.ToastUtil
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.dialog.LiMeUserInfoDialog
import com.cytalix.imlib.frag.LargeViewerFragment
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uilib.R
import com.cytalix.uilib.dialog.SVipPaymentDialog
import com.cytalix.uilib.dialog.SVipSubscriptionDialog
import com.cytalix.uselib.dialog.LiMeWebDialog

/**
 * Click listener for viewer, user level and S-VIP subscription actions.
 */
class SVipActionClickListener(val target: Any, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val fragment = target as LargeViewerFragment
                fragment.pop()
            }

            1 -> {
                val dialog = target as LiMeUserInfoDialog
                // Only "live" and "premium" pass through unchanged. Any other source, including
                // null, is reported as "multi-beam".
                val placement = when (dialog.from) {
                    "live" -> "live"
                    "premium" -> "premium"
                    else -> "multi-beam"
                }
                EventTracker2.trackClickDetailCard(placement)
                // A missing config or URL yields an empty string, which is still passed to the web
                // dialog.
                val url = UserSession.getGlobalConfig()?.userLevelInfoUrlForLive ?: ""
                val lv = LiMeWebDialog(dialog.activity, url, placement, null)
                LiMeDelegate.dialogManager.showDialog(lv, false)
            }

            else -> {
                val dialog = target as SVipSubscriptionDialog
                val productId = "svip_popup"

                // VVIP users get a toast and no purchase flow, but the click is still tracked
                // below.
                if (UserSession.getPersonData()?.isVVip == true) {
                    ToastUtil.show(dialog.activity.getString(R.string.vvip_buy_svip_limit))
                } else {
                    val payList = UserSession.getPayConfigs()
                    // With an empty pay list, neither the payment path nor the chooser runs.
                    if (payList.isNotEmpty()) {
                        val svipProduct = payList.firstOrNull {
                            it.type == 3
                        }
                        // A direct purchase happens only when the single config has type 3. For
                        // example, one config of type 3 pays now, while two configs open the
                        // chooser. The coefficient is set before the coroutine starts.
                        if (payList.size == 1 && svipProduct != null) {
                            TopApplication.scaleRatio = svipProduct.coefficient
                            dialog.dialogScope.launch { dialog.payButton() }
                        } else {
                            // This check prevents a second payment dialog from opening while one
                            // is showing. The dismiss listener ties the new dialog back to the
                            // subscription dialog.
                            if (dialog.paymentDialog == null || dialog.paymentDialog?.isShowing == false) {
                                val paymentDialog = SVipPaymentDialog(dialog.activity)
                                paymentDialog.dismissListener = SubscriptionDismissListener(dialog)
                                dialog.paymentDialog = paymentDialog
                                paymentDialog.show()
                            }
                        }
                    }
                }
                val prices = PriceUtils.getPrices()
                // The event uses the fixed product id and the first two entries of the price list.
                EventTracker2.trackClickBecomeSvip(productId, prices[0], prices[1])
            }
        }
    }
}
