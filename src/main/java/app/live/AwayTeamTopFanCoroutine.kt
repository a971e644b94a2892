/*
 * Fetches a room's PK top-fan list of the given type, returned untyped as Any?.
 */
package app.live

import com.cytalix.uselib.net.PP_NetManager

suspend fun awayTeamTopFanCoroutine(
    roomId: Int,
    type: Int
): Any? {
    val api = PP_NetManager.getApi()
    return api.videoGetPkTopFan(
        roomId = roomId,
        type = type
    )
}
