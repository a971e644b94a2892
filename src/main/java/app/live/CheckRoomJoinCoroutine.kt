/*
 * Asks the API whether the given room can be joined; the result is untyped.
 */
package app.live

import com.cytalix.uselib.net.PP_NetManager

suspend fun checkRoomJoinCoroutine(roomId: Int): Any? {
    val api = PP_NetManager.getApi()
    return api.checkRoomJoinEnable(roomId = roomId)
}
