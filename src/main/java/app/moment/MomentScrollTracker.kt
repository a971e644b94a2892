/*
 * Feeds scroll events of the moment list to an auto-play helper. State changes trigger an
 * auto-play check, and scrolling keeps the helper's current index and visible span in step with
 * the layout manager.
 */
package app.moment

import androidx.recyclerview.widget.RecyclerView
import com.dradabex.moment_lib.frag.MomentInnerFragment
import app.ui2.AutoPlayHelper

class MomentScrollTracker(
    val helper: AutoPlayHelper,
    val fragment: MomentInnerFragment
) : RecyclerView.OnScrollListener() {
    var firstVisiblePosition: Int = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        helper.checkAutoPlay(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        firstVisiblePosition =
            fragment.layoutManager.findFirstVisibleItemPosition()
        val firstVisible = firstVisiblePosition
        // This is last minus first, one less than the visible count; items 3 to 5 give 2.
        val newVisibleChildCount =
            fragment.layoutManager.findLastVisibleItemPosition() - firstVisible
        if (helper.currentIndex != firstVisible) {
            helper.currentIndex = firstVisible
            helper.childCount = newVisibleChildCount
        }
    }
}
