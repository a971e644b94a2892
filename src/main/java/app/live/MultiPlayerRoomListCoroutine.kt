/*
 * Suspend block that requests the multi-player room list from the API and returns the response
 * untyped.
 */
package app.live

import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.CoroutineScope

internal class MultiPlayerRoomListCoroutine : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        PP_NetManager.getApi().getMultiPlayerRoomList()
}
