/*
 * Reloads the chat fragment's messages as a refresh, passing the current time in milliseconds, as
 * a decimal string, as messageStr.
 */
package app.listeners

import com.cytalix.imlib.frag.MessageChatFragment
import kotlin.jvm.functions.Function0

class TimestampSender(
    val fragment: MessageChatFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.loadMessages(
            messageStr = System.currentTimeMillis().toString(),
            isRefresh = true
        )
    }
}
