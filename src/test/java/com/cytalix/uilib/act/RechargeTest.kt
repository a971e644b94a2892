package com.cytalix.uilib.act

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.actions.UserSession
import app.adapter.PaymentListAdapter
import app.adapter.RechargeItemAdapterV2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingStandIn
import com.cytalix.uilib.databinding.FragmentMeBinding
import com.cytalix.uilib.databinding.FragmentRechargeBinding
import com.cytalix.uilib.databinding.FragmentSjhyBinding
import com.cytalix.uilib.dialog.RechargeLocalSelectorDialog
import com.cytalix.uilib.frag.EditFragment
import com.cytalix.uilib.frag.MeFragment
import com.cytalix.uilib.frag.RechargeFragment
import com.cytalix.uilib.frag.SJHYFragment
import jm.NetProperty
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import pay.LocalPayConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import server.TestServer
import server.addPayChannel
import server.addPayProduct
import server.clearPayments
import server.isSvip

@RunWith(RobolectricTestRunner::class)
class RechargeTest {
    /**
     * A getter, so each use reads TestServer.server at that moment instead of keeping the instance
     * seen when the test object was built.
     */
    private val server get() = TestServer.server

    @Before
    fun nextDay() = passClickGuard()

    @After
    fun tearDown() {
        closeScreens()
        BillingStandIn.reset()
        server.clearPayments()
    }

    /** A week of SVIP (lzlz_qifei_svip_7) for sale: on the server's price list, in Google's payment way and in the store. */
    private fun offerWeeklySvip() {
        server.addPayProduct("lzlz_qifei_svip_7", 12.99f, 7, productType = 9)
        server.addPayChannel("Google", 3, listOf("lzlz_qifei_svip_7"))
        BillingStandIn.addProduct("lzlz_qifei_svip_7", BillingClient.ProductType.SUBS)
    }

    /** The app starts (fetching the global config with the server's prices) and signs in on the me tab. */
    private fun meTab(email: String): MeFragment {
        startWithGlobalConfig("""{"webPayCondition":true}""")
        return signedInMeTab(email, "secret7")
    }

    private fun laidOut(root: View, height: Int = 1920): View {
        // RecyclerView binds only the rows that fit in its measured height, so the caller's height
        // decides which positions findViewHolderForAdapterPosition can return.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, height)
        return root
    }

    /**
     * Searches depth first in child order and returns the first RecyclerView whose adapter is an
     * instance of the given class, or null. With RechargeItemAdapterV2 it skips the outer
     * PaymentListAdapter list and finds a product list nested in a payment row.
     */
    private fun list(view: View, adapter: Class<*>): RecyclerView? = when {
        view is RecyclerView && adapter.isInstance(view.adapter) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { list(view.getChildAt(it), adapter) }
        else -> null
    }

    /** The recharge page opened from the me tab, once its payment ways are listed. */
    private fun rechargePage(me: MeFragment): RechargeFragment {
        tap((me.viewBinding as FragmentMeBinding).layRecharge)
        val page = screen<RechargeFragment>(me.requireActivity())!!
        // waitFor gives up after ten seconds without failing, so an empty list only shows up in
        // the test's later asserts.
        waitFor { paymentWays(page).isNotEmpty() }
        return page
    }

    private fun paymentWays(page: RechargeFragment) =
        ((page.binding as FragmentRechargeBinding).rvRechargeList.adapter as PaymentListAdapter?)?.currentList.orEmpty()

    @Test
    fun theRechargePageListsTheServersPricesAndThePaymentWaysOfTheChosenCountry() {
        // 100 is the pack's base count and 20 the extra it adds, so buying it gives 100 + 20 = 120
        // coins, as the later asserts expect.
        server.addPayProduct("lzlz_qifei_8", 0.99f, 100, 20)
        server.addPayProduct("lzlz_qifei_9", 4.99f, 500)
        server.addPayChannel("Google", 3, listOf("lzlz_qifei_8", "lzlz_qifei_9"))
        server.addPayChannel("Card", 1, listOf("lzlz_qifei_9"))
        // Channels with a countryCode are left out of the first list, which holds only Google and
        // Card.
        server.addPayChannel("Papara", 1, listOf("lzlz_qifei_9"), countryCode = "TR")
        server.addPayChannel("Paytm", 1, listOf("lzlz_qifei_8", "lzlz_qifei_9"), countryCode = "IN")
        val page = rechargePage(meTab("price1@mail.test"))
        assertEquals(listOf("Google", "Card"), paymentWays(page).map { it.payConfig.title })
        // The Google way lists both packs, ordered by base count: 100, then 500.
        assertEquals(listOf(100, 500), paymentWays(page)[0].sortList.map { it.baseCount })

        // the user picks India, then Turkey: the page asks the server for that country's payment ways
        for ((code, local) in listOf("IN" to "Paytm", "TR" to "Papara")) {
            tap((page.binding as FragmentRechargeBinding).viewLocalBg)
            val picker = ShadowDialog.getLatestDialog() as RechargeLocalSelectorDialog
            val countries = list(picker.window!!.decorView, RechargeLocalSelectorDialog.LocalAdapter::class.java)!!
            // The picker's adapter position is taken as the country's index in
            // LocalPayConfig.localInfos.
            val country = LocalPayConfig.localInfos.indexOfFirst { it.countryCode == code }
            // The dialog is laid out 20,000 px tall so that the row is bound even if it sits far
            // down the list.
            waitFor { laidOut(picker.window!!.decorView, 20_000); countries.findViewHolderForAdapterPosition(country) != null }
            tap(countries.findViewHolderForAdapterPosition(country)!!.itemView)
            // Once the chosen country's way appears last, the page has taken the new list.
            waitFor { laidOut(page.requireView()); paymentWays(page).lastOrNull()?.payConfig?.title == local }
        }
        assertEquals("TR", server.received(NetProperty.URL_GET_PAY_CONFIG).last()["countryCode"])
        // Paytm is gone after Turkey is picked: a new country's way takes the place of the one
        // before.
        assertEquals(listOf("Google", "Card", "Papara"), paymentWays(page).map { it.payConfig.title })

        // Google's first pack, unfolded (its rows may be ones India's web way made), is bought in the store
        BillingStandIn.addProduct("lzlz_qifei_8")
        BillingStandIn.completeNextPurchase("lzlz_qifei_8")
        val ways = (page.binding as FragmentRechargeBinding).rvRechargeList
        waitFor { laidOut(page.requireView()); ways.findViewHolderForAdapterPosition(0) != null }
        val google = (ways.findViewHolderForAdapterPosition(0) as PaymentListAdapter.PaymentViewHolder).binding
        // Tapped only while groupContent is not visible, so the product rows are shown before the
        // first one is tapped.
        if (google.groupContent.visibility != View.VISIBLE) tap(google.spaceTopInfo)
        waitFor { laidOut(page.requireView()); google.rvRechargeList.findViewHolderForAdapterPosition(0) != null }
        tap(google.rvRechargeList.findViewHolderForAdapterPosition(0)!!.itemView)
        // 100 base coins plus 20 extra.
        waitFor { server.coinsOf(UserSession.accountId()) == 120 }
        assertEquals(120, server.coinsOf(UserSession.accountId()))
    }

    @Test
    fun aPaidCoinPackIsCheckedByTheServerAndItsCoinsShow() {
        server.addPayProduct("lzlz_qifei_8", 0.99f, 100, 20)
        server.addPayChannel("Google", 3, listOf("lzlz_qifei_8"))
        BillingStandIn.addProduct("lzlz_qifei_8")
        val page = rechargePage(meTab("coins1@mail.test"))
        val coins = (page.binding as FragmentRechargeBinding).tvCoinsCount
        // Lays the page out again on each call and finds the nested product list by its adapter
        // class.
        fun products() = list(laidOut(page.requireView()), RechargeItemAdapterV2::class.java)
        waitFor { products()?.findViewHolderForAdapterPosition(0) != null }

        BillingStandIn.completeNextPurchase("lzlz_qifei_8")
        tap(products()!!.findViewHolderForAdapterPosition(0)!!.itemView)
        waitFor { coins.text.toString() == "120" }
        assertEquals("120", coins.text.toString())
        assertEquals(120, server.coinsOf(UserSession.accountId()))
        // the purchase counts once: Play is told it was used up
        assertEquals(1, BillingStandIn.consumedTokens.size)
    }

    @Test
    fun aPaidMembershipIsCheckedByTheServerAndShowsOnTheSvipPage() {
        offerWeeklySvip()
        val me = meTab("svip1@mail.test")
        tap((me.viewBinding as FragmentMeBinding).laySvip)
        val page = screen<SJHYFragment>(me.requireActivity())!!
        val view = page.binding as FragmentSjhyBinding
        // The logo starts unselected, before any purchase.
        assertTrue(!view.ivSvipLogo.isSelected)
        assertEquals("Become SVIP", view.layoutPayBtn.btnBuySvip.text.toString())

        // the week bought runs out 7 days from the purchase (the day read before and after it)
        fun aWeekOn() = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(Date(System.currentTimeMillis() + 7 * 86_400_000L))
        // Read before the purchase and again after it, so the check still passes if the day
        // changes while the test runs. 7 * 86,400,000 ms is seven days.
        val expiry = setOf(aWeekOn())
        BillingStandIn.completeNextPurchase("lzlz_qifei_svip_7")
        tap(view.layoutPayBtn.btnBuySvip)
        waitFor { view.ivSvipLogo.isSelected }
        assertTrue(view.ivSvipLogo.isSelected)
        assertTrue(server.isSvip(UserSession.accountId()))
        // A membership is acknowledged and not consumed, so exactly one token is acknowledged.
        assertEquals(1, BillingStandIn.acknowledgedTokens.size)
        val tip = { view.tvSvipStatusTip.text.toString() }
        waitFor { (expiry + aWeekOn()).any { tip().contains(it) } }
        assertTrue(tip(), (expiry + aWeekOn()).any { tip().contains(it) })
    }

    @Test
    fun aMembershipIsBoughtFromTheEditPagesGetSvipDialog() {
        offerWeeklySvip()
        val me = meTab("svip2@mail.test")
        tap((me.viewBinding as FragmentMeBinding).ivEdit)
        val edit = screen<EditFragment>(me.requireActivity())!!
        tap(edit.binding.tvGetSvip)
        val dialog = edit.svipDialog!!
        assertTrue(dialog.isShowing)
        // its buy button shows the server's price
        val buy = dialog.binding.layoutPayBtn
        // 12.99 is the price offerWeeklySvip put on the server.
        waitFor { buy.tvPrice.text.contains("12.99") }
        assertTrue(buy.tvPrice.text.toString(), buy.tvPrice.text.contains("12.99"))
        assertEquals("Become SVIP", buy.btnBuySvip.text.toString())
        laidOut(dialog.window!!.decorView)
        // After layout the button has a positive width, so it is drawn; a gone view would be laid
        // out 0 wide.
        assertTrue(buy.btnBuySvip.width > 0)

        BillingStandIn.completeNextPurchase("lzlz_qifei_svip_7")
        tap(buy.btnBuySvip)
        waitFor { server.isSvip(UserSession.accountId()) }
        assertTrue(server.isSvip(UserSession.accountId()))
    }
}
