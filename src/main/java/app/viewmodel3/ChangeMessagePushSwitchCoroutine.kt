/*
 * Sends one switch value for both private-chat message and gift notifications in a single
 * personal-settings request.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager
import com.cytalix.uselib.net.PP_RequestBodyFactory

private suspend fun changeMessagePushSwitchCoroutine(switchValue: Int): Any? {
    // Both keys always get the same value, so this request cannot set the two notices apart.
    val params: MutableMap<String, @JvmSuppressWildcards Int> = mutableMapOf(Pair("noticePrivateChatMessageStatus", switchValue), Pair("noticePrivateChatGiftStatus", switchValue))
    val requestBody = PP_RequestBodyFactory.buildJsonRequestBody(params)
    return PP_NetManager.getApi().modifyPersonalSettings(body = requestBody)
}
