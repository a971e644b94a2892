/*
 * Passes a tapped banner to the shared click handler with slot number 1 and the item at that
 * position.
 */
package app.live.ui

import com.cytalix.uselib.bianjava.LiveBannerInfo
import com.zhpan.bannerview.BannerViewPager

class BannerClickFirstListener(
    private val clickBanner: BannerClickHandler,
    private val bannerViewPager: BannerViewPager<LiveBannerInfo>
) : BannerViewPager.b_2 {
    override fun b(position: Int) {
        // Looks the item up in the pager's data list by the position it reports.
        val bannerItem = bannerViewPager.data[position]
        clickBanner.invoke(1, bannerItem)
    }
}
