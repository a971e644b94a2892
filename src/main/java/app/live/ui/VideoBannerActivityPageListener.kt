/*
 * Tracks a banner view each time the activity banner pager selects a page, but only while that
 * section is visible; it is always tagged widget_in_live, unlike the bar and normal pagers.
 */
package app.live.ui

import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.analytics.EventTracker2
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment
import com.cytalix.uselib.bianjava.LiveBannerInfo
import com.zhpan.bannerview.BannerViewPager

class VideoBannerActivityPageListener(
    private val fragment: LiMeVideoOpFragment,
    private val bannerPager: BannerViewPager<LiveBannerInfo>
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        if (fragment.binding.bannerActivity.isVisible) {
            val liveBannerInfo = bannerPager.data[position]
            EventTracker2.trackViewBanner("widget_in_live", liveBannerInfo.name.orEmpty())
        }
    }
}
