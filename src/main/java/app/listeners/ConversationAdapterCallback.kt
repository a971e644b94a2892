package app.listeners

import com.cytalix.imlib.frag.ConversationsFragment
import listener.AnchorActionListener
import app.conversation.RoomConversation

/**
 * Each callback casts target differently, so an instance must only be registered where its target
 * matches. (Its ExoPlayer listener event, run only inside ExoPlayer, which is not on the class
 * path, is left out.)
 */
class ConversationAdapterCallback(private val target: Any) : AnchorActionListener {

    override fun onItemClick(i: Int) {
        val a = target as ConversationsFragment
        val adapter = a.conversationAdapter
        if (adapter != null) {
            // A null item at that position is ignored.
            val item = adapter.getItem(i) as RoomConversation?
            if (item != null) {
                a.onOpenChat(item)
            }
        }
    }
}
