/*
 * Fetches the current account's recent conversations from LeanCloud and merges them into the local
 * database. run checks user and config switches and takes the later of two time bounds as the
 * cutoff. It then starts an async query. The callback filters each result by its last message, its
 * deletion record and its message type before merging, then notifies that conversations changed.
 */
package app.avim.sync

import app.actions.UserSession
import cn.leancloud.im.v2.LCIMConversation
import cn.leancloud.im.v2.LCIMConversationsQuery
import cn.leancloud.im.v2.LCIMException
import cn.leancloud.im.v2.callback.LCIMConversationQueryCallback
import com.blankj.utilcode.util.SPUtils
import com.cytalix.dblib.DbSyncUtils
import logging.Logger
import jm.NetProperty
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object SyncConversationsCoroutine {
    suspend fun run() {
        // Sync continues only if the user switch is on, the user's sync flag is set or the local
        // login preference is 1, and NetProperty.isSh() is false.
        val isLeancloudSyncSwitch = UserSession.personData()?.leancloudSyncSwitch ?: false
        val needLeancloudSync = UserSession.personData()?.needLeancloudSync ?: false
        val loginLocalFirst = SPUtils.getInstance("").getInt("appLoginLocalFirst", 0)
        if (!isLeancloudSyncSwitch) {
            return
        }
        if (!needLeancloudSync && loginLocalFirst != 1) {
            return
        }
        if (NetProperty.isSh()) {
            return
        }
        val leancloudSyncCount = UserSession.globalConfig()?.leancloudSyncCount ?: 0
        val leancloudSyncDays = UserSession.globalConfig()?.leancloudSyncDays ?: 0
        val leancloudSyncStartTime = UserSession.globalConfig()?.leancloudSyncStartTime ?: 0
        // The start bound is the fixed UTC instant set below shifted by leancloudSyncStartTime
        // seconds; 86400 moves it one day later.
        val stimeCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        stimeCalendar.set(2017, Calendar.JANUARY, 1, 0, 0, 0)
        stimeCalendar.set(Calendar.MILLISECOND, 0)
        stimeCalendar.add(Calendar.SECOND, leancloudSyncStartTime)
        val stimeValue = stimeCalendar.timeInMillis
        // The day bound is today's UTC midnight minus leancloudSyncDays days; with 7, it falls
        // seven days before today's midnight.
        val dayCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        dayCalendar.set(Calendar.HOUR_OF_DAY, 0)
        dayCalendar.set(Calendar.MINUTE, 0)
        dayCalendar.set(Calendar.SECOND, 0)
        dayCalendar.set(Calendar.MILLISECOND, 0)
        dayCalendar.add(Calendar.DATE, -leancloudSyncDays)
        val dayValue = dayCalendar.timeInMillis
        // The later bound wins, so the narrower of the two windows applies.
        val updatedAfterTime = maxOf(stimeValue, dayValue)
        val updatedAfterDate = Date(updatedAfterTime)
        // A zero count or zero days skips the sync, and the bounds computed above go unused.
        if (leancloudSyncCount == 0 || leancloudSyncDays == 0) {
            return
        }
        // With no client, run returns without querying.
        val q: LCIMConversationsQuery = (AVIMManager.client ?: return).conversationsQuery
        q.setWithLastMessagesRefreshed(true)
        // Keeps conversations whose "m" contains the account, updated at or after the cutoff and
        // having "lm", newest first, at most leancloudSyncCount.
        q.whereContainedIn("m", listOf(UserSession.accountId()))
        q.whereGreaterThanOrEqualsTo("updatedAt", updatedAfterDate)
        q.whereExists("lm")
        q.orderByDescending("updatedAt")
        q.limit(leancloudSyncCount)
        // The call returns at once; merging happens later in ConversationQueryCallback.
        q.findInBackground(ConversationQueryCallback())
    }

    class ConversationQueryCallback : LCIMConversationQueryCallback() {
        override fun done(list: MutableList<LCIMConversation>?, e: LCIMException?) {
            // On error nothing is merged and no change notification is sent.
            if (e == null) {
                Logger.log("query conversations success,size = ${list?.size}")
                list?.forEach { con ->
                    Logger.log("handleConversation-- $con")
                    val conversationId = con.conversationId
                    if (conversationId.isNullOrBlank()) return@forEach
                    val lastMessage = con.lastMessage ?: return@forEach
                    val bean = MessageBridge.parseMessage(lastMessage)
                    // A parsed last message with away account 0 skips the conversation.
                    if (bean.awayAccountId == 0) return@forEach
                    val lastMessageTimestamp = bean.timeStamp.toLong()
                    val deleted =
                        UserSession.personData()?.leancloudConvDeletedIds?.find { it.conversationId == conversationId }
                    // A deleted conversation is merged again only if its last message is not older
                    // than the deletion; deleteTimestamp 100 becomes 100000, so a message at
                    // 100000 passes and one at 99999 does not.
                    if (deleted == null || deleted.deleteTimestamp * 1000L <= lastMessageTimestamp) {
                        val dbCon = MessageBridge.toConversation(con, bean)
                        val attributes = MessageBridge.createRoomMessage(bean).attributes
                        val messageType = attributes?.get("type")
                        // Messages whose "type" attribute equals 1 are not merged; the others are
                        // merged with their unread count reset to zero.
                        if (messageType != 1) {
                            dbCon.unreadCount = 0
                            Logger.log("syncConversations-- 添加会话数据：${dbCon}")
                            DbSyncUtils.mergeConversation(dbCon, false)
                        }
                    }
                }
                // The open conversation lists show the merged conversations.
                AVIMManager.notifyConversationsChanged()
            }
        }
    }
}
