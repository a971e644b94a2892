package app.live.ui

import androidx.viewpager2.widget.ViewPager2

/**
 * OnPageChangeCallback that ignores page changes.
 */
class EmptyPageChangeListener : ViewPager2.OnPageChangeCallback() {
    /**
     * Selecting a page triggers no tracking or other side effect.
     */
    override fun onPageSelected(position: Int) {
        // Do nothing
    }
}
