/*
 * Opens a chat when a row in the stranger conversation list is tapped. It fetches the conversation
 * at that position and builds a person record from the conversation's peer fields. It then hands
 * that record to a new MessageChatFragment through its arguments. If the adapter or the item is
 * missing, the click is ignored with no feedback.
 */
package app.listeners

import android.os.Bundle
import app.analytics.EventTracker2
import app.conversation.RoomConversation
import listener.AnchorActionListener
import com.cytalix.imlib.frag.MessageChatFragment
import com.cytalix.imlib.frag.StrangersConversationFragment
import com.cytalix.uselib.bianjava.MessageChatEnterParams
import com.cytalix.uselib.bianjava.PP_PersonData

/**
 * Item click listener for the stranger conversation list; opens the chat with the clicked user.
 */
class StrangerConversationClickListener(val fragment: StrangersConversationFragment) :
    AnchorActionListener {

    override fun onItemClick(position: Int) {
        val adapter = fragment.conversationAdapter ?: return
        val conversation = (adapter.getItem(position) as RoomConversation?) ?: return

        // Type 1 conversations are tracked here and marked as official on the person record below.
        if (conversation.conversationType == 1) {
            EventTracker2.trackEvent("click_activity_message", null as org.json.JSONObject?)
        }

        val personData = PP_PersonData().apply {
            accountId = conversation.awayAccountId
            displayAccountId = conversation.awayDisId
            // The peer display id fills both display id fields.
            leancloudDisplayId = conversation.awayDisId
            nickName = conversation.awayNickname
            avatar = conversation.awayAvatar
            isOfficial = conversation.conversationType == 1
        }

        val params = MessageChatEnterParams(personData, from = "message-list")
        val frag = MessageChatFragment().apply {
            arguments = Bundle().apply {
                // MessageChatEnterParams must be Serializable for putSerializable to accept it.
                putSerializable("COMMON_PARAMS", params)
            }
        }
        fragment.startActRootFragment(frag)
    }
}
