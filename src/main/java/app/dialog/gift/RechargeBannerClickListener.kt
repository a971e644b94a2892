/*
 * Handles taps on the recharge dialog's banners. Each tap is first tracked with the banner name.
 * Then the banner's type and redirect address pick the action: an SVIP subscription dialog, a root
 * chat fragment for the account held in extraData, or a details dialog that pages through only the
 * banners that open a link.
 */
package app.dialog.gift

import android.view.View
import android.app.Activity
import app.analytics.EventTracker2
import app.chat.ChatFragmentFactory
import com.cytalix.uilib.dialog.RechargeDialog
import com.cytalix.uilib.dialog.SVipSubscriptionDialog
import com.cytalix.uselib.bianjava.BannerData
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.dialog.ActivityBannerDetailsDialog
import com.zhpan.bannerview.BannerViewPager
import me.yokeyword.fragmentation.SupportActivity
import android.app.Dialog

class RechargeBannerClickListener(
    private val pager: BannerViewPager<BannerData>,
    private val dialog: RechargeDialog
) : BannerViewPager.OnPageClickListener {

    override fun onPageClick(clickedView: View, position: Int) {
        // position indexes pager.data directly, so it must be within the list that the pager
        // currently holds.
        val bannerData = pager.data[position]
        EventTracker2.trackClickRechargeBanner("half_recharge", bannerData.name ?: "")

        when {
            // The when takes the first branch that matches, so a type 7 banner whose redirectAddr
            // is toSvip still opens the subscription dialog.
            bannerData.type == 8 || bannerData.redirectAddr == "toSvip" -> {
                val activity = dialog.activity as SupportActivity
                val dialogClass = SVipSubscriptionDialog::class.java
                // The dialog is built through its (Activity, int) constructor with 1 as the int. A
                // signature change makes getConstructor throw NoSuchMethodException at tap time.
                val constructor = dialogClass.getConstructor(
                    Activity::class.java,
                    Int::class.java
                )
                val dlg = constructor.newInstance(activity, 1) as Dialog
                dlg.show()
            }

            bannerData.type == 7 -> {
                val support = dialog.activity as SupportActivity
                // extraData must hold a decimal account id. Null throws NullPointerException, and
                // text such as "abc" throws NumberFormatException.
                val accountId = bannerData.extraData!!.toInt()
                val personData = PP_PersonData().apply { this.accountId = accountId }
                support.startRootFragment(ChatFragmentFactory.create(personData))
            }

            else -> {
                // Only banners that open a link are shown in the details dialog
                val filtered = ArrayList<BannerData>()
                // The filter repeats the branch rules above, so banners handled by the first two
                // branches never enter the pager list.
                for (b in pager.data) {
                    val addr = b.redirectAddr
                    if (
                        addr != null && !addr.isBlank() &&
                        b.type != 8 &&
                        b.type != 7 &&
                        b.redirectAddr != "toSvip"
                    ) {
                        filtered.add(b)
                    }
                }

                // indexOf relies on BannerData equality. A tapped banner with a blank redirectAddr
                // is not in filtered, gives -1 and opens nothing.
                val index = filtered.indexOf(bannerData)
                if (filtered.isNotEmpty() && index >= 0) {
                    val detailsDialog = ActivityBannerDetailsDialog(
                        dialog.activity,
                        filtered,
                        index,
                        "half_recharge"
                    )
                    detailsDialog.show()
                }
            }
        }
    }
}
