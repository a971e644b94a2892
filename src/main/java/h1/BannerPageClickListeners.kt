package h1

import android.view.View
import com.cytalix.uselib.bianjava.LiveBannerInfo
import com.zhpan.bannerview.BannerViewPager

/** A tap on a normal banner of the single-host room: handled as click type 1. */
class NormalBannerClickListener(
    private val handler: (Int, LiveBannerInfo) -> Unit,
    private val banner: BannerViewPager<LiveBannerInfo>
) : BannerViewPager.OnPageClickListener {
    override fun onPageClick(clickedView: View, position: Int) {
        val info = banner.data.getOrNull(position) ?: return
        handler(1, info)
    }
}

/** A tap on an activity banner of the single-host room: handled as click type 3 (a widget). */
class ActivityBannerClickListener(
    private val handler: (Int, LiveBannerInfo) -> Unit,
    private val banner: BannerViewPager<LiveBannerInfo>
) : BannerViewPager.OnPageClickListener {
    override fun onPageClick(clickedView: View, position: Int) {
        val info = banner.data.getOrNull(position) ?: return
        handler(3, info)
    }
}
