/*
 * Applies a stored flag to the main fragment's bottom menu, turning its moments scroll-to-top
 * state on or off.
 */
package app.callbacks

import com.cytalix.uilib.frag.QFMainFragment

class ScrollToTopRunnable2(@JvmField val fragment: QFMainFragment, @JvmField val showScrollToTop: Boolean) : Runnable {
    override fun run() {
        fragment.getBinding().bottomMenu.setMomentShowScrollToTop(showScrollToTop)
    }
}
