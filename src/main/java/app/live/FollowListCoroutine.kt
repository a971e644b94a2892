/*
 * Suspend block that fetches the multi-player room follow list from the API and returns the
 * response untyped.
 */
package app.live

import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.CoroutineScope

internal class FollowListCoroutine : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        PP_NetManager.getApi().getMultiPlayerRoomFollowList()
}
