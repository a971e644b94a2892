package app.callbacks

import androidx.viewpager2.widget.ViewPager2

import com.cytalix.uilib.frag.HomeFragment

import app.ui.dialog.DialogCallback
import app.analytics.EventTracker2
import event.bus.EventBusHelper
import event.bus.EventMessage

class HomePageChangeListener(@JvmField val fragment: HomeFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        fragment.getBinding().fhTl.apply {
            // The scroll state is kept on the tab layout. With ViewPager2, 0 is idle and 1 is
            // dragging.
            V = state
            if (state == 0) { a(); dslSelector.h() }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        val tl = fragment.getBinding().fhTl
        // Page offsets are ignored while the tab layout's own scroll animation runs.
        if (tl._scrollAnimator.isStarted) return
        if (position < 0) {
            // K and L are only set during a drag (V == 1).
            if (tl.V == 1) tl.i.apply { K = position + 1; L = position }
            tl.b(1 - positionOffset)
        } else {
            if (tl.V == 1) tl.i.apply { K = position; L = position + 1 }
            tl.b(positionOffset)
        }
    }

    override fun onPageSelected(position: Int) {
        fragment.huntPageIndex = position
        fragment.refreshHuntVisibility()
        fragment.getBinding().fhTl.l(position, true, false)
        if (position == fragment.followingTabIndex) {
            // -1 means there is no following tab, so the badge is only restyled for a real index.
            if (fragment.followingTabIndex != -1) {
                val tl = fragment.getBinding().fhTl
                val tabIndex = fragment.followingTabIndex
                val badge = tl.d(tabIndex)
                tl.s.put(tabIndex, badge)
                TabBadgeStyler.BADGE_STYLE.invoke(badge)
                tl.postInvalidate()
            }
            androidx.core.view.m_2.a("EVENT_REFRESH_HOME_FOLLOWING_DATA")
        }
        val current = fragment.tabFragments[position]
        if (current is DialogCallback) {
            EventBusHelper.post(EventMessage("EVENT_HOME_TAB_CHANGE_SCROLL_TOP_ICON", (current as DialogCallback).isDismissable))
        }
        // This must run before huntSource is overwritten, so the timing is reported for the tab
        // being left. It is skipped on the first selection.
        if (!fragment.firstVisible) EventTracker2.trackParameterEvent("time_for_home_page", HomeFragment.huntSource, "tab")
        // An out-of-range position gives an empty source name.
        HomeFragment.huntSource = fragment.tabTitles.getOrNull(position) ?: ""
        if (fragment.firstVisible) fragment.firstVisible = false
        else EventTracker2.trackParameterEvent("click_homepage_tab", HomeFragment.huntSource, "tab")
        // Restarts the page timer for the newly selected tab.
        EventTracker2.trackTimeEvent("time_for_home_page")
        EventTracker2.trackParameterEvent("enter_home_page", HomeFragment.huntSource, "tab")
        EventTracker2.trackParameterEvent("view_homepage_tab", HomeFragment.huntSource, "tab")
    }
}
