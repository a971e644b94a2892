/*
 * Fetches the global config from the shared API client in one suspend call.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

class GlobalConfigCoroutine {
    suspend fun invokeSuspend() = PP_NetManager.getApi().getGlobalConfig()

}
