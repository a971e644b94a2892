/*
 * Sends the captured on/off flag to the message sync switch endpoint and returns its raw response.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.CoroutineScope

class MessageSyncSwitchCoroutine(
        private val enabled: Boolean
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return PP_NetManager.getApi().switchLeanCloudSyncStatus(isOpen = enabled)
    }
}
