/*
 * Tap callback for FollowingAdapter: logs "enter_profile_from_moment", builds a fragment for the
 * tapped person, and starts it as the root fragment.
 */
package app.moment.ui

import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventTracker2
import app.chat.ChatFragmentFactory
import com.cytalix.uselib.bianjava.PP_PersonData
import me.yokeyword.fragmentation.SupportActivity

class ProfileClickHandler(private val recyclerView: RecyclerView) :
    (Int, PP_PersonData) -> Unit {
    override fun invoke(position: Int, anchor: PP_PersonData) {
        EventTracker2.trackEvent("enter_profile_from_moment", null)
        // Requires the RecyclerView's context to be a SupportActivity itself; otherwise this cast
        // throws.
        val activity = recyclerView.context as SupportActivity
        val fragment = ChatFragmentFactory.create(anchor, 0)
        activity.startRootFragment(fragment)
    }
}
