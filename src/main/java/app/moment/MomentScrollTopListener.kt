/*
 * Tracks whether the moment list is scrolled away from its top and broadcasts the result for the
 * scroll-to-top icon.
 */
package app.moment

import androidx.recyclerview.widget.RecyclerView
import com.dradabex.moment_lib.frag.MomentInnerFragment
import event.bus.EventBusHelper
import event.bus.EventMessage

class MomentScrollTopListener(val fragment: MomentInnerFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // True means the list can still scroll up, so it is not at the top.
        val active = recyclerView.canScrollVertically(-1)
        // Posting only on a change avoids an event for every scrolled pixel.
        if (fragment.active != active) {
            fragment.active = active

            EventBusHelper.post(
                EventMessage(
                    "EVENT_MOMENT_TAB_CHANGE_SCROLL_TOP_ICON",
                    fragment.active
                )
            )
        }
    }
}
