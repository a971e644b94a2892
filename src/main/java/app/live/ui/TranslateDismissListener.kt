/*
 * Restores the chat message list after the translate popup closes: it drops a pending selection,
 * rebinds every row, and turns auto-scroll back on.
 */
package app.live.ui

import android.widget.PopupWindow
import com.quadaria.lime_lib.frag.LiMeVideoChatFragment

/**
 * Named class for the popup dismiss listener in LiMeVideoChatFragment.
 */
internal class TranslateDismissListener(
    private val chatFragment: LiMeVideoChatFragment
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        if (!chatFragment.translateDialog.enabled && chatFragment.messageAdapter != null) {
            val selectedPositions = chatFragment.messageAdapter?.selectedPositions
            // The boxed argument makes remove match by value, so the entry equal to pendingCount
            // is removed rather than the entry at that index.
            selectedPositions?.remove(Integer.valueOf(chatFragment.pendingCount))
        }
        // The whole range from 0 to the item count is refreshed, so any row whose selection
        // changed is rebound.
        chatFragment.messageAdapter?.let { adapter ->
            adapter.notifyItemRangeChanged(0, adapter.items.size)
        }
        chatFragment.autoScroll = true
    }
}
