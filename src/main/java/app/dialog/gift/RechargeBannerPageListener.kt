/*
 * Each time the recharge banner pager selects a page, tracks a view event with that banner's name,
 * or "" when the name is null.
 */
package app.dialog.gift

import androidx.viewpager2.widget.ViewPager2
import app.analytics.EventTracker2
import com.cytalix.uselib.bianjava.BannerData
import com.zhpan.bannerview.BannerViewPager

class RechargeBannerPageListener(
    private val pager: BannerViewPager<BannerData>
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val bannerName = pager.data[position].name
        EventTracker2.trackViewRechargeBanner("half_recharge", bannerName ?: "")
    }
}
