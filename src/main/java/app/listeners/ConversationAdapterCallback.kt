package app.listeners

import androidx.media3.common.o_2
import com.cytalix.imlib.frag.ConversationsFragment
import player.TrackHolder
import app.clicks.AnchorActionListener
import app.conversation.RoomConversation
import playback.ListenerRegistry

/**
 * Each callback casts target differently, so an instance must only be registered where its target
 * matches.
 */
class ConversationAdapterCallback(private val target: Any) : AnchorActionListener, ListenerRegistry.Callback<Any?> {

    override fun onItemClick(i: Int) {
        val a = target as ConversationsFragment
        val adapter = a.conversationAdapter
        if (adapter != null) {
            // A null item at that position is ignored.
            val item = adapter.getItem(i) as RoomConversation?
            if (item != null) {
                a.openConversation(item)
            }
        }
    }

    override fun invoke(p1: Any?) {
        val listener = p1 as o_2.b_2
        listener.V((target as TrackHolder).trackSelection.tracks)
    }
}
