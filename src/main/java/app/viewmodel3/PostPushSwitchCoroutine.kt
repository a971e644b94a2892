/*
 * Changes the followed-post notice status by sending the captured value as the only field of a
 * JSON body to modifyPersonalSettings, returning the raw response.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager
import com.cytalix.uselib.net.PP_RequestBodyFactory
import kotlinx.coroutines.CoroutineScope

class PostPushSwitchCoroutine(
        private val status: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val params = mapOf("noticeFollowingPostStatus" to status)
        val requestBody = PP_RequestBodyFactory.buildJsonRequestBody(params)
        return PP_NetManager.getApi().modifyPersonalSettings(body = requestBody)
    }
}
