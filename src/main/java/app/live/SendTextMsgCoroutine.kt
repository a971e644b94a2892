/*
 * Suspend block that sends a video text message with the given type and content to the API and
 * returns its response untyped.
 */
package app.live

import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.CoroutineScope

internal class SendTextMsgCoroutine(
    private val content: String,
    private val msgType: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        PP_NetManager.getApi().sendVideoTextMsg(
            msgType = msgType,
            data = content
        )
}
