/*
 * Asks the server whether the given room can be joined.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

private suspend fun checkAndJoinRoomCoroutine(roomId: Int): Any? {
    val api = PP_NetManager.getApi()
    return api.checkRoomJoinEnable(roomId = roomId)
}
