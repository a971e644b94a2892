package app.auth.ui

import app.billing.BillingFeature
import app.billing.PurchaseEvent
import com.cytalix.uilib.act.QFMainActivity

class BillingEventListener(private val activity: QFMainActivity) :
    BillingFeature.PurchaseListener {
    override fun onBillingEvent(billingEvent: PurchaseEvent) {
        // Events without a launcher tag are ignored and leave this activity's stack untouched.
        if (billingEvent.getLauncherTag() == null) return

        // Start events dismiss the top activity, and the matching finish or end events close it.
        when (billingEvent) {
            is PurchaseEvent.PayPurchaseStartLauncher -> {
                QFMainActivity.dismissTopActivity(activity)
            }
            is PurchaseEvent.PayPurchaseCallLauncherFinish -> {
                QFMainActivity.closeTopActivity(activity)
            }
            is PurchaseEvent.ServiceVerifyPurchaseStart -> {
                QFMainActivity.dismissTopActivity(activity)
            }
            is PurchaseEvent.ServiceVerifyPurchaseEnd -> {
                QFMainActivity.closeTopActivity(activity)
            }
        }
    }
}
