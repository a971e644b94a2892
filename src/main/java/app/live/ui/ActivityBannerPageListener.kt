/*
 * Reports a banner view to analytics each time the activity banner pager selects a page, but only
 * while the fragment's activity banner is visible. The event uses the "widget_in_multibean" label,
 * which is the same label BannerClickHandler uses for clicks whose type is not 1 or 2.
 */
package app.live.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.quadaria.lime_lib.databinding.FragmentLiMeMultiOpBinding
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment
import com.cytalix.uselib.bianjava.LiveBannerInfo
import com.zhpan.bannerview.BannerViewPager
import app.analytics.EventTracker2

/** activity 横幅页变化 */
class ActivityBannerPageListener(
    private val fragment: LiMeMultiOpFragment,
    private val pager: BannerViewPager<LiveBannerInfo>
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val activeBinding = fragment.requireBinding() as FragmentLiMeMultiOpBinding
        if (activeBinding.bannerActivity.visibility == View.VISIBLE) {
            val item = pager.data[position]
            // A banner with a null name is tracked with an empty string.
            EventTracker2.trackViewBanner("widget_in_multibean", item.name ?: "")
        }
    }
}
