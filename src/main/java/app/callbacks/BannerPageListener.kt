/*
 * Logs a recharge banner view each time the banner pager settles on a page while the recharge
 * fragment is visible.
 */
package app.callbacks

import androidx.viewpager2.widget.ViewPager2
import app.analytics.EventTracker2
import com.cytalix.uilib.frag.RechargeFragment
import com.cytalix.uselib.bianjava.BannerData
import com.zhpan.bannerview.BannerViewPager

class BannerPageListener(
    private val fragment: RechargeFragment,
    private val pager: BannerViewPager<BannerData>
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // Pages selected while the fragment is hidden are not logged.
        if (fragment.isVisible) {
            // The position indexes pager.data directly, so it must be within the banner list.
            val banner = pager.data.get(position)
            val referId = banner.name
            val tracker = EventTracker2
            // A null banner name is sent as an empty string.
            val bannerName = referId.orEmpty()
            tracker.trackViewRechargeBanner("recharge", bannerName)
        }
    }
}
