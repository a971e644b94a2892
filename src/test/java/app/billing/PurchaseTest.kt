/*
 * Runs one in-app purchase through GPayManager on a Robolectric activity, for a product that
 * exists but is never paid, and checks the order of PurchaseEvents its listener receives.
 */
package app.billing

import app.core.AppRestartGuard
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PurchaseTest {

    /**
     * Resets BillingStandIn so the next test starts without coins_100 or any other product added
     * here.
     */
    @After
    fun tearDown() = BillingStandIn.reset()

    @Test
    fun purchaseThatIsNotPaidEndsInPayFailed() {
        BillingStandIn.addProduct("coins_100")
        val events = mutableListOf<PurchaseEvent>()
        val manager = GPayManager.getManager()
        // Records every event in arrival order; the assertion compares simple class names, so an
        // extra, missing or reordered event fails the test.
        manager.listeners.add(object : BillingFeature.PurchaseListener {
            override fun onEvent(event: PurchaseEvent) {
                events.add(event)
            }
        })
        // opened first but not the launcher: AppRestartGuard would restart the app unless the screen is on its list
        AppRestartGuard.excludedActivities.add(AppCompatActivity::class.java.name)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.lifecycle.addObserver(manager)

        // launchBilling suspends, so runBlocking holds the test thread until the purchase flow
        // returns and its events are recorded.
        runBlocking { manager.launchBilling(activity, "coins_100", "inapp", "coins_100") }

        assertEquals(
            listOf("GPayPurchaseStartLauncher", "GPayPurchaseCallLauncherFinish", "GPayPurchasePayFailed"),
            events.map { it.javaClass.simpleName }
        )
    }
}
