/*
 * Reports a banner view when the normal banner pager selects a page and that section is visible;
 * position indexes bannerPager.data directly, the tag is premium or live by room kind, and a null
 * name is sent empty.
 */
package app.live.ui

import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.analytics.EventTracker2
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment
import com.cytalix.uselib.bianjava.LiveBannerInfo
import com.zhpan.bannerview.BannerViewPager

class VideoBannerNormalPageListener(
    private val fragment: LiMeVideoOpFragment,
    private val bannerPager: BannerViewPager<LiveBannerInfo>
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        if (fragment.binding.bannerNormal.isVisible) {
            val liveBannerInfo = bannerPager.data[position]
            val bizType = if (fragment.videoData.isPremiumRoom) "premium" else "live"
            EventTracker2.trackViewBanner(bizType, liveBannerInfo.name.orEmpty())
        }
    }
}
