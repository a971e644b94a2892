/*
 * Watches chat list scrolling and, whenever the list cannot scroll further down, tells the
 * fragment it reached the bottom and hides the new-message icon.
 */
package app.call

import androidx.recyclerview.widget.RecyclerView
import com.cytalix.agoralib.databinding.FragmentDlOpBinding
import com.cytalix.agoralib.frag.DLopFragment
import app.ui.setGone

class ChatScrollListener(
    private val binding: FragmentDlOpBinding,
    private val fragment: DLopFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        // canScrollVertically(1) is false at the bottom and also when the list is too short to
        // scroll at all.
        if (!binding.rcMsg.canScrollVertically(1)) {
            fragment.onScrolledToBottom()
            // Scrolled to the bottom: hide the new message icon
            binding.ivNewMsg.setGone()
        }
    }
}
