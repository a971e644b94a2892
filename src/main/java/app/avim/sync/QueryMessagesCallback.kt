/*
 * Adapts a LeanCloud message query to a suspended coroutine. done converts the results on the IO
 * dispatcher, keeps only messages newer than up_end, marks any that appear in the session's
 * unlocked paid list, stores each one, and resumes the continuation with the list or with the
 * exception.
 */
package app.avim.sync

import app.actions.UserSession
import app.conversation.RoomMessage
import cn.leancloud.im.v2.LCIMException
import cn.leancloud.im.v2.LCIMMessage
import cn.leancloud.im.v2.callback.LCIMMessagesQueryCallback
import com.blankj.utilcode.util.GsonUtils
import com.cytalix.dblib.DbSyncUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QueryMessagesCallback(
    val scope: CoroutineScope,
    val continuation: Continuation<List<RoomMessage>>,
    val up_end: Long
) : LCIMMessagesQueryCallback() {
    override fun done(messages: MutableList<LCIMMessage>?, e: LCIMException?) {
        scope.launch(Dispatchers.IO) {
            if (e == null) {
                val result = arrayListOf<RoomMessage>()
                messages?.forEach {
                    MessageBridge.convertToParseBean(it).run {
                        // The check is strictly greater. With up_end 1000, a message at 1000 is
                        // dropped and one at 1001 is kept.
                        if (timeStamp.toLong() > up_end) {
                            val b = MessageBridge.createRoomMessage(this)
                            if (UserSession.paidMessageList.isNotEmpty()) {
                                // Lookup is by customMessageId. A message without paidMessage is
                                // compared as id 0.
                                val trackBean = UserSession.paidMessageList
                                    .find { it.customMessageId == (b.paidMessage?.customMessageId ?: 0) }
                                if (trackBean != null) {
                                    b.isPaidUnlocked = true
                                    // The unlocked media is written into paidMessage, and jsonText
                                    // is re-serialized so the stored JSON matches.
                                    b.paidMessage?.premiumMediaContent = GsonUtils.toJson(trackBean.mediaContent)
                                    b.jsonText = GsonUtils.toJson(b.paidMessage)
                                }
                            }
                            DbSyncUtils.mergeMessage(b)
                            result.add(b)
                        }
                    }
                }
                // A null message list resumes with an empty list.
                continuation.resume(result)
            } else {
                continuation.resumeWithException(e)
            }
        }
    }

}
