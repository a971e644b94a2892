/*
 * Asks the server whether the room with the given id may be joined.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

suspend fun checkJoinRoomCoroutine(roomId: Int) = PP_NetManager.getApi().checkRoomJoinEnable(roomId = roomId)
