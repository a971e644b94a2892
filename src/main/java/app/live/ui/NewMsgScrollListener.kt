package app.live.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.setGone
import com.quadaria.lime_lib.databinding.FragmentLiMeVideoChatBinding
import com.quadaria.lime_lib.frag.LiMeVideoChatFragment

/**
 * Named class for the scroll listener in LiMeVideoChatFragment.
 */
internal class NewMsgScrollListener(
    private val chatFragment: LiMeVideoChatFragment
) : RecyclerView.OnScrollListener() {
    /**
     * Also called with dx and dy zero after a layout, so the icon is hidden whenever the list
     * rests at the bottom.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Scrolled to the bottom: hide the new-message icon
        if (!recyclerView.canScrollVertically(1)) {
            chatFragment.getLogTag()
            val b = chatFragment.getBinding() as FragmentLiMeVideoChatBinding
            b.ivNewMsg.setGone()
        }
    }
}
