/*
 * Updates the moments screen when its pager changes page: the tab title color, the stored tab
 * index, an analytics event for the first three pages, the scroll-to-top icon state and, on the
 * first page, a refresh. Only onPageSelected does any work.
 */
package app.moment

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.analytics.EventTracker2
import app.ui.dialog.DialogCallback
import com.dradabex.moment_lib.R
import com.dradabex.moment_lib.frag.MomentFragment
import event.bus.EventBusHelper
import event.bus.EventMessage

class MomentTabPageChangeListener(private val fragment: MomentFragment) :
    ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // Page 0 uses tab_post_s and every other page tab_post_u.
        fragment.tabBinding?.tvTabTitle?.setTextColor(
            fragment.resources.getColor(
                if (position == 0) R.color.tab_post_s else R.color.tab_post_u
            )
        )
        fragment.tabIndex = position
        // getOrNull yields null for a missing list or an index past its end, so the later steps
        // skip that page.
        val inner = fragment.innerFragments?.getOrNull(position)
        when (position) {
            0 -> {
                EventTracker2.trackEvent("click_moment_following", null)
            }
            1 -> {
                EventTracker2.trackEvent("click_moment_hot", null)
            }
            2 -> {
                EventTracker2.trackEvent("click_moment_new", null)
            }
        }
        // Republishing the selected page's active flag makes the icon match the page now shown.
        if (inner is DialogCallback) {
            EventBusHelper.post(
                EventMessage(
                    "EVENT_MOMENT_TAB_CHANGE_SCROLL_TOP_ICON",
                    inner.active
                )
            )
        }
        if (fragment.tabIndex == 0) {
            // A visible point on the first tab scrolls that page to the top and reloads it.
            if (fragment.tabBinding?.vTabPoint?.visibility == View.VISIBLE) {
                val followingInner = fragment.innerFragments?.getOrNull(0)
                followingInner?.scrollToTopAndRefresh()
            }
        }
    }
}
