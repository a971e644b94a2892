/*
 * Fills the conversation list header from the activity conversation, updates the stranger entry,
 * then pushes the visible list and the total unread count out. It changes views directly, so
 * refreshConversationList calls it on the main thread.
 */
package app.listeners

import android.view.View
import app.avim.sync.AVIMManager
import app.conversation.RoomConversation
import chat.audio.TimeFormatter
import app.ui.setDebouncedClickListener
import app.ui.visible
import com.cytalix.imlib.R
import com.cytalix.imlib.frag.ConversationsFragment

suspend fun updateHeader(
    activityConv: RoomConversation?,
    fragment: ConversationsFragment,
    strangerGreetings: List<RoomConversation>,
    strangerUnreadCount: Int,
    finalConversations: List<RoomConversation>,
    finalTotalUnread: Int
) {
    // 更新 Activity Header
    if (activityConv != null) {
        val layoutImp = fragment.mHeaderBinding.layoutActivity
        //更新会话列表的Header
        layoutImp.root.visible()
        layoutImp.ivAvatar.setImageResource(R.drawable.icon_activity_head)
        // A type 1 conversation shows a fixed name; any other shows its own name or an empty
        // string.
        layoutImp.tvName.text = if (activityConv.conversationType == 1) {
            "Demo Team"
        } else {
            activityConv.name ?: ""
        }
        layoutImp.tvContent.text = activityConv.lastMsgContent ?: ""
        // Counts above 99 show "99+", so 150 gives "99+" and 42 gives "42"; the badge is hidden at
        // zero.
        layoutImp.tvMsgCount.text = if (activityConv.unreadCount > 99) {
            "99+"
        } else {
            activityConv.unreadCount.toString()
        }
        layoutImp.tvMsgCount.visibility =
            if (activityConv.unreadCount > 0) View.VISIBLE else View.GONE
        // A missing timestamp falls back to the current time.
        layoutImp.tvTime.text =
            TimeFormatter.formatMessageTime(activityConv.timestamp?.toLong() ?: System.currentTimeMillis())

        layoutImp.icViewAuthentication.visible()
        // Clicking the header opens the activity conversation through MultiActionClickListener
        // code 0.
        setDebouncedClickListener(MultiActionClickListener(MultiActionClickListener.ACTION_REFRESH_CONVERSATION, fragment, activityConv), layoutImp.root)
    }

    // 更新陌生人入口
    fragment.updateStrangerEntry(strangerGreetings.firstOrNull(), strangerUnreadCount)

    fragment.binding.refreshLayout.m(true)
    fragment.conversationAdapter?.setData(finalConversations)
    AVIMManager.unreadCountListener.invoke(finalTotalUnread)
}
