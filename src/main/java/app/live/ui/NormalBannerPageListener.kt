/*
 * Logs a banner view under the "multibean" label each time the normal banner pager selects a page,
 * but only while the normal banner view is visible in the fragment's binding. A null banner name
 * is sent as an empty string.
 */
package app.live.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.quadaria.lime_lib.databinding.FragmentLiMeMultiOpBinding
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment
import com.cytalix.uselib.bianjava.LiveBannerInfo
import com.zhpan.bannerview.BannerViewPager
import app.analytics.EventTracker2

/** normal 横幅页变化 */
class NormalBannerPageListener(
    private val fragment: LiMeMultiOpFragment,
    private val pager: BannerViewPager<LiveBannerInfo>
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val activeBinding = fragment.requireBinding() as FragmentLiMeMultiOpBinding
        if (activeBinding.bannerNormal.visibility == View.VISIBLE) {
            EventTracker2.trackViewBanner("multibean", pager.data[position].name ?: "")
        }
    }
}
