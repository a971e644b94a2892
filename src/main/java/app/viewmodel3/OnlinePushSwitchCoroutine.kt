/*
 * Puts the switch value under one key in a map, turns that map into a JSON request body and sends
 * it as a personal settings change.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager
import com.cytalix.uselib.net.PP_RequestBodyFactory

internal suspend fun changeOnlinePushSwitch(on: Int): Any? {
    val map = mapOf(Pair("noticeFollowingOnlineStatus", on))
    val body = PP_RequestBodyFactory.buildJsonRequestBody(map)
    val action = PP_NetManager.getApi()
    return action.modifyPersonalSettings(body = body)
}
