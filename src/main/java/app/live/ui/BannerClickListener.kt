package app.live.ui

import com.zhpan.bannerview.BannerViewPager

/** Routes a banner click to clickBanner(2, item). */
fun BannerClickListener(clickBanner: (Int, Any) -> Unit, bannerView: BannerViewPager<*, *>): BannerViewPager.b_2 =
    BannerViewPager.b_2 { position ->
        clickBanner(2, bannerView.data[position]!!)
    }
