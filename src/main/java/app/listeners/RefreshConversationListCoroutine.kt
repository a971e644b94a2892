/*
 * Loads the signed-in account's conversations from the local database and sorts them into one
 * activity conversation, the visible list and hidden stranger greetings, summing unread counts
 * separately. It then switches to the main thread to hand everything to updateHeader. The database
 * read runs in the caller's context.
 */
package app.listeners

import app.actions.UserSession
import app.avim.sync.AVIMManager
import app.conversation.RoomConversation
import com.cytalix.dblib.TopDatabase
import com.cytalix.imlib.R
import com.cytalix.imlib.frag.ConversationsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 刷新 rv 会话列表数据
 */
suspend fun refreshConversationList(fragment: ConversationsFragment) {

    //会话列表添加熟人会话和陌生人会话的方法
    val accountId = UserSession.getAccountId()
    val allConversations = TopDatabase.holder.getInstance().messageDao().getConversations(accountId)
    var activityConv: RoomConversation? = null
    val finalConversations = mutableListOf<RoomConversation>()
    val strangerGreetings = mutableListOf<RoomConversation>()

    var totalUnread = 0
    var strangerUnreadCount = 0

    val greetingList = AVIMManager.knownAccountIds.get()
    allConversations.forEach { conv ->
        if (conv.conversationType == 1) {
            // With several type 1 conversations, the last one is kept, but each one's unread count
            // is added to the total.
            activityConv = conv
            totalUnread += conv.unreadCount
        } else {
            val data = UserSession.getPersonData()
            // A conversation stays visible with no profile, with stranger blocking not equal to 1,
            // or with a known away account.
            if (data == null || data.blockStrangerMessageStatus != 1 || greetingList.contains(conv.awayAccountId)) {
                finalConversations.add(conv)
                totalUnread += conv.unreadCount
            } else {
                strangerGreetings.add(conv)
                strangerUnreadCount += conv.unreadCount
            }
        }
    }

    if (activityConv == null) {
        // Without a type 1 conversation, a placeholder is built, so activityConv is never null
        // when passed on.
        activityConv = RoomConversation(
            conversationID = "${UserSession.getAccountId()}&${UserSession.getPersonData()?.customDisplayAccountId}",
            conversationType = 1,
            lastMsgContent = "${fragment.getString(R.string.f_message_welcome_to)} ${fragment.getString(R.string.app_name)} !",
            cuid = UserSession.getPersonData()?.customDisplayAccountId
        )
    }


    withContext(Dispatchers.Main) {
        updateHeader(
            activityConv,
            fragment,
            strangerGreetings,
            strangerUnreadCount,
            finalConversations,
            totalUnread
        )
    }


}
