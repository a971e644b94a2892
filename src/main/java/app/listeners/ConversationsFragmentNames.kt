package app.listeners

import app.conversation.RoomConversation
import com.cytalix.imlib.frag.ConversationsFragment

/** Select mode on or off (DialogClickListener2's cancel turns it off): the fragment's edit mode. */
fun ConversationsFragment.setSelectMode(open: Boolean) = setEditMode(open)

/** A conversation row tapped (ConversationAdapterCallback): opens that conversation. */
fun ConversationsFragment.onOpenChat(item: RoomConversation) = openConversation(item)
