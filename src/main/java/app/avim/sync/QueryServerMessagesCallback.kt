/*
 * Forwards each message from a server query to AVIMManager.handleMessage along with the queried
 * conversation. Errors are only printed, and a null list does nothing.
 */
package app.avim.sync

import cn.leancloud.im.v2.LCIMConversation
import cn.leancloud.im.v2.LCIMException
import cn.leancloud.im.v2.LCIMMessage
import cn.leancloud.im.v2.callback.LCIMMessagesQueryCallback

class QueryServerMessagesCallback(val conversation: LCIMConversation) : LCIMMessagesQueryCallback() {
    override fun done(messages: MutableList<LCIMMessage>?, e: LCIMException?) {
        if (e == null) {
            messages?.forEach {
                AVIMManager.handleMessage(it, conversation)
            }
        } else {
            e.printStackTrace()
        }
    }
}
