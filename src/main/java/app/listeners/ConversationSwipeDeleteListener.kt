/*
 * Removes one conversation when a swipe-menu item is clicked: the item at position i is wrapped in
 * a one-element list and passed to deleteConversations. The fragment must be a
 * ConversationsFragment and the bridge's layout a SwipeMenuLayout. A missing adapter or item
 * deletes nothing.
 */
package app.listeners

import androidx.fragment.app.Fragment
import com.facebook.login.LoginClient
import com.cytalix.imlib.frag.ConversationsFragment
import com.yanzhenjie.recyclerview.SwipeMenuLayout
import app.base.BaseListAdapter
import app.conversation.RoomConversation
import app.swipe.MenuBridge
import app.swipe.MenuClickListener

class ConversationSwipeDeleteListener(private val fragment: Fragment) : MenuClickListener, LoginClient.c_2 {

    override fun onMenuItemClick(h_: MenuBridge, i: Int) {
        val fragment = fragment as ConversationsFragment
        val contentView = h_.menuLayout as SwipeMenuLayout
        contentView.c()
        val adapter: BaseListAdapter? = fragment.conversationAdapter
        if (adapter != null) {
            val conversation = adapter.getItem(i) as RoomConversation?
            if (conversation != null) {
                val list = mutableListOf(conversation)
                fragment.deleteConversations(list)
            }
        }
    }
}
