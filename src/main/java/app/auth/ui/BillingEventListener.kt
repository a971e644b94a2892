package app.auth.ui

import app.billing.BillingFeature
import app.billing.PurchaseEvent
import com.cytalix.uilib.act.QFMainActivity

class BillingEventListener(private val activity: QFMainActivity) :
    BillingFeature.PurchaseListener {
    override fun onEvent(billingEvent: PurchaseEvent) {
        // Events without a launcher tag are ignored and leave this activity's loading untouched.
        if (billingEvent.launcherTag == null) return

        // Start events show the activity's loading, and the matching finish or end events dismiss it.
        when (billingEvent) {
            is PurchaseEvent.GPayPurchaseStartLauncher -> {
                activity.showLoading(false)
            }
            is PurchaseEvent.GPayPurchaseCallLauncherFinish -> {
                activity.dismissLoading()
            }
            is PurchaseEvent.GPayServiceVerifyPurchaseStart -> {
                activity.showLoading(false)
            }
            is PurchaseEvent.GPayServiceVerifyPurchaseEnd -> {
                activity.dismissLoading()
            }
            else -> {}
        }
    }
}
