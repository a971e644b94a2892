/*
 * With type 0 it only calls m_2.a with "EVENT_REFRESH_SEAT"; any other type collects the current
 * purchases and passes them to PurchaseSync.logPurchases, falling back to purchase history when
 * there are none.
 */
package app.live.ui

import app.context.AppContextProvider
import app.crash2.CrashShield
import app.reflect.BillingHelper
import app.reflect.PurchaseSync

class BillingTask(private val type: Int) : Runnable {
    override fun run() {
        if (type == 0) {
            androidx.core.view.m_2.a("EVENT_REFRESH_SEAT")
        } else {
            val context = AppContextProvider.appContext()
            val purchases = BillingHelper.getPurchases(context, PurchaseSync.billingService)
            // No current purchases: fall back to the purchase history of the billing service
            val loggedPurchases: ArrayList<String>? = if (purchases.isEmpty()) {
                val billingService = PurchaseSync.billingService
                // History is read only while CrashShield is not flagging BillingHelper; otherwise
                // null is logged.
                if (!CrashShield.isCrashing(BillingHelper::class.java)) {
                    try {
                        var history = ArrayList<String>()
                        if (billingService != null) {
                            val serviceClass = BillingHelper.loadClass(
                                context,
                                "com.android.vending.billing.IInAppBillingService"
                            )
                            // The history call is made only when the service class loads by name
                            // and declares getPurchaseHistory; a null service or a missing class
                            // or method leaves an empty list.
                            if (serviceClass != null &&
                                BillingHelper.findMethod(serviceClass, "getPurchaseHistory") != null
                            ) {
                                history = BillingHelper.filterPurchaseHistory(
                                    BillingHelper.fetchPurchaseHistory(context, billingService)
                                )
                            }
                        }
                        history
                    } catch (e: Throwable) {
                        // Any Throwable on this path is handed to CrashShield and turns the result
                        // into null.
                        CrashShield.handleThrowable(BillingHelper::class.java, e)
                        null
                    }
                } else {
                    null
                }
            } else {
                purchases
            }
            PurchaseSync.logPurchases(context, loggedPurchases, false)
        }
    }
}
