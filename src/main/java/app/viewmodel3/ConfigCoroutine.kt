/*
 * Fetches config from the shared API client for a fixed channel id.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

class ConfigCoroutine {
    suspend fun invokeSuspend() = PP_NetManager.getApi().getConfig(channelId = 149)

}
