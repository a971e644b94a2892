/*
 * Tells the main bottom menu whether the home tab shows its scroll-to-top state.
 */
package app.callbacks

import com.cytalix.uilib.frag.QFMainFragment

class ScrollToTopRunnable(private val fragment: QFMainFragment,private val scrollToTop: Boolean) : Runnable {
    override fun run() {
        fragment.binding.bottomMenu.setHomeShowScrollToTop(scrollToTop)
    }
}
