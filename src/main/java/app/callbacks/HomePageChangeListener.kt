/*
 * Keeps a home fragment's tab layout in step with its ViewPager2 by forwarding scroll state and
 * offsets to it. On each page selection it also updates the fragment's state, badges, event-bus
 * messages and analytics. The fragment's tabFragments and tabTitles are indexed by page position.
 */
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
        fragment.binding.fhTl.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        fragment.binding.fhTl.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        // The index is stored before refreshHuntVisibility runs, so the refresh sees the new page.
        fragment.huntPageIndex = position
        fragment.refreshHuntVisibility()
        fragment.binding.fhTl.setCurrentItem(position, true, false)
        // Selecting the following tab resets its badge style and asks listeners to reload
        // following data.
        if (position == fragment.followingTabIndex) {
            if (fragment.followingTabIndex != -1) {
                fragment.binding.fhTl.updateTabBadge(fragment.followingTabIndex, TabBadgeStyler.BADGE_STYLE)
            }
            EventBusHelper.post(EventMessage("EVENT_REFRESH_HOME_FOLLOWING_DATA"))
        }
        val current = fragment.tabFragments[position]
        if (current is DialogCallback) {
            // Only tabs that implement DialogCallback broadcast their isDismissable value for the
            // scroll-to-top icon.
            EventBusHelper.post(EventMessage("EVENT_HOME_TAB_CHANGE_SCROLL_TOP_ICON", (current as DialogCallback).isDismissable()))
        }
        // The previous tab's time event is closed under the old source before the source changes.
        // It is skipped on the first selection, when no timer is running yet.
        if (!fragment.firstVisible) EventTracker2.trackParameterEvent("time_for_home_page", HomeFragment.huntSource, "tab")
        // A position with no title gives an empty source.
        HomeFragment.huntSource = fragment.tabTitles.getOrNull(position) ?: ""
        // The first selection only clears the flag. Later selections count as tab clicks.
        if (fragment.firstVisible) fragment.firstVisible = false
        else EventTracker2.trackParameterEvent("click_homepage_tab", HomeFragment.huntSource, "tab")
        // Starts timing the newly selected tab, which the next selection closes.
        EventTracker2.trackTimeEvent("time_for_home_page")
        EventTracker2.trackParameterEvent("enter_home_page", HomeFragment.huntSource, "tab")
        EventTracker2.trackParameterEvent("view_homepage_tab", HomeFragment.huntSource, "tab")
    }
}
