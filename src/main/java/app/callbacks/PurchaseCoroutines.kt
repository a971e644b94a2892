package app.callbacks

import androidx.fragment.app.FragmentActivity
import app.analytics.EventTracker2
import app.billing.BillingConstants
import app.billing.GPayManager
import com.cytalix.uilib.frag.RechargeFragment
import com.cytalix.uselib.bianjava.PP_PPConfigData
import kotlinx.coroutines.CoroutineScope

// Purchase blocks the recharge screen launches in its lifecycle scope; the trailing constructor
// argument is the callers' unused continuation slot.

/**
 * The wallet's "become SVIP" with a single pay channel: the SVIP product of the global config is
 * tracked and its billing flow started; with no SVIP product nothing happens.
 */
class ButSvipCoroutine(private val fragment: RechargeFragment, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val product = BillingConstants.findSvipConfig() ?: return
        val productId = product.productId
        val isSub = BillingConstants.svipProductIds.contains(productId)
        val isInApp = BillingConstants.coinProductIds.contains(productId)
        EventTracker2.trackClickPurchase(product, isSub, isInApp, "svip")
        GPayManager.getManager().launchBillingFlow(fragment.requireActivity(), "SVipSubscriptionDialog", "svip", productId)
    }
}

/** A recharge item of a Google Play channel: starts the billing flow for its product. */
class PayItemCoroutine(
    private val activity: FragmentActivity,
    private val data: PP_PPConfigData,
    continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        GPayManager.getManager().launchBillingFlow(activity, "RechargeChildFragment", "recharge", data.productId)
    }
}

/** The SVIP page's buy button with a single pay channel: starts the billing flow for [config]. */
class SvipPaymentContinuation(
    private val fragment: com.cytalix.uilib.frag.SJHYFragment,
    private val config: PP_PPConfigData
) {
    suspend fun invoke() {
        GPayManager.getManager().launchBillingFlow(fragment.requireActivity(), "SJHYFragment", "svip", config.productId)
    }
}

/**
 * An SVIP purchase went through while the SVIP page is open (kind 0, [msg] the purchase's notice):
 * the page shows the new state at once and the user's profile is fetched again, which saves it
 * and refreshes the page once more (personLive).
 */
class PayActionRunnable(
    private val kind: Int,
    private val msg: com.cytalix.uselib.bianjava.PP_AddDiamondMsg?,
    private val fragment: com.cytalix.uilib.frag.SJHYFragment
) : Runnable {
    override fun run() {
        fragment.refreshSvipStatus()
        val viewModel = fragment.viewModel
        viewModel.launchRequest(
            { com.cytalix.uselib.net.PP_NetManager.getApi().hqUserInfo(userId = app.actions.UserSession.accountId()) },
            app.viewmodel3.MultiActionLambda(viewModel, 0)
        )
    }
}
