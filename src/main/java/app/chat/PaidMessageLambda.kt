/*
 * Fills a room message's transContent from a request result, then reports the message to the
 * callback. Non-empty result text is trimmed and used. When the text is empty, or the request
 * fails, the message's own text stands in, taken from the paid message entity for type 7. Success
 * hands back the message; failure passes only the result's message.
 */
package app.chat

import app.base.model.RequestResult
import app.base.model.failure
import app.conversation.RoomMessage
import kotlin.jvm.internal.Lambda

class PaidMessageLambda(val message: RoomMessage, val callback: (RequestResult<RoomMessage>) -> Unit) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val result = p1 as RequestResult<*>
        if (result.success) {
            val data = result.data
            // When the data is non-null it must be a CharSequence, and an empty string counts as
            // no text.
            if (data != null && (data as CharSequence).isNotEmpty()) {
                val transContent = data.toString().trim().toString()
                message.transContent = transContent
            } else {
                // Type 7 messages keep their text in the paid message entity
                val isPaidType = message.type != null && message.type == 7
                if (isPaidType) {
                    val paidContent = message.paidMessage?.textContent
                    message.transContent = paidContent ?: ""
                } else {
                    val content = message.content
                    message.transContent = if (content != null) content else ""
                }
            }
            callback(RequestResult(true, message))
        } else {
            val isPaidTypeFail = message.type != null && message.type == 7
            if (isPaidTypeFail) {
                val paidContent = message.paidMessage?.textContent
                message.transContent = paidContent ?: ""
            } else {
                // Unlike the success path, a null content stays null here.
                message.transContent = message.content
            }
            callback(failure(message = result.message))
        }
    }
}
