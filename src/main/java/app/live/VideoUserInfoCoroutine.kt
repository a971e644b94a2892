/*
 * Suspend block that fetches a user's info in a video room, sending accountId as the anchor id,
 * and returns the response untyped.
 */
package app.live

import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.CoroutineScope

internal class VideoUserInfoCoroutine(
    private val roomId: Int,
    private val accountId: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        PP_NetManager.getApi().videoGetUserInfo(roomId = roomId, anchorId = accountId)
}
