package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager
import com.cytalix.uselib.net.PP_RequestBodyFactory

/**
 * Saves the switch for notifications when followed users start a live stream.
 */
suspend fun liveStartPushSwitch(switchValue: Int): Any? {
    // Only this one setting key is sent, and switchValue goes into the JSON unchanged.
    val param = mapOf("noticeFollowingLiveStartStatus" to switchValue)
    val body = PP_RequestBodyFactory.buildJsonRequestBody(param)
    val result = PP_NetManager.getApi().modifyPersonalSettings(body = body)
    return result
}
