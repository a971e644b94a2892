/*
 * Waits AVIMManager.delayMillis, logs the limit and asks the conversation for that many messages,
 * handing results to a QueryServerMessagesCallback; a null conversation skips the query.
 */
package app.avim.sync

import cn.leancloud.im.v2.LCIMConversation
import logging.Logger
import kotlinx.coroutines.delay

class QueryMessagesCoroutine(
    private val conversation: LCIMConversation?,
    private val limit: Int
) {

    suspend operator fun invoke() {
        delay(AVIMManager.delayMillis)
        Logger.log("queryMessagesServer-- limit=$limit")
        conversation?.queryMessages(limit, QueryServerMessagesCallback(conversation))
    }
}
