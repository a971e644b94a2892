package app.adapter

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventTracker2
import com.cytalix.agoralib.frag.RequestCallFragment
import com.cytalix.uselib.bianjava.PP_PersonData
import me.yokeyword.fragmentation.SupportActivity

/**
 * The call button of a host card: opens the call request screen for that host, with the list's
 * source, and records the click.
 */
class UserCallClickListener(
    private val adapter: UserListAdapter,
    private val personData: PP_PersonData,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragment = RequestCallFragment()
        fragment.arguments = Bundle().apply {
            putInt("AnchorId", personData.accountId)
            putString("From", adapter.from)
        }
        (adapter.context as SupportActivity).startRootFragmentWithoutHide(fragment)
        EventTracker2.trackClickCallButton(adapter.from, holder.bindingAdapterPosition, null)
    }
}
