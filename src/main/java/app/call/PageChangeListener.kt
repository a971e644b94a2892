/*
 * Reacts to ViewPager paging in a call fragment: scrolling hides the soft keyboard, page 1 hides
 * the overlay views and logs an event, and other pages restore them.
 */
package app.call

import androidx.viewpager.widget.ViewPager

import com.cytalix.agoralib.frag.DLFragment

import app.analytics.EventTracker2
import app.ui.setGone
import app.ui.setVisible

class PageChangeListener(val fragment: DLFragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Called on every scroll frame, so the keyboard is gone as soon as a drag begins.
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(fragment.requireActivity())
    }

    override fun onPageSelected(position: Int) {
        if (1 == position) {
            fragment.binding.clGdr.setGone()
            fragment.binding.clFollow.setGone()
            EventTracker2.trackParameterEvent("enter_pure_mode", "private", "from")
            return
        }
        fragment.binding.clGdr.setVisible()
        // clFollow is shown only when person data is loaded and not yet followed; otherwise it
        // keeps its current visibility.
        if (fragment.personData != null && !fragment.personData!!.isFollowed) {
            fragment.binding.clFollow.setVisible()
        }
    }
}
