package app.live.ui

import com.zhpan.bannerview.BannerViewPager

class BannerClickThirdListener(
    private val clickBanner: BannerClickHandler,
    private val bannerViewPager: BannerViewPager
) : BannerViewPager.b_2 {
    override fun b(position: Int) {
        val bannerItem = bannerViewPager.data[position]
        // Tags the click with 3; sibling listeners pass 1 and 2.
        clickBanner.invoke(3, bannerItem)
    }
}
