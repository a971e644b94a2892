/*
 * Reports an analytics event each time the pager settles on page 2.
 */
package app.callbacks

import app.analytics.EventTracker2
import androidx.viewpager2.widget.ViewPager2

/**
 * ViewPager2 页面变化回调，第三个标签（index=2）选中时上报 view_honor_tab 事件。
 */
class HonorTabPageCallback : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        if (position == 2) {
            // The cast selects the trackEvent overload that takes a JSONObject and passes null to
            // it.
            EventTracker2.trackEvent("view_honor_tab", null as org.json.JSONObject?)
        }
    }
}
