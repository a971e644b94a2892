/*
 * Fetches the member list of one video room by its id and returns the response without a type.
 */
package app.live

import com.cytalix.uselib.net.PP_NetManager

object MembersCoroutine {
    suspend fun membersCoroutine(roomId: Int): Any? =
        PP_NetManager.getApi().getVideoRoomMembers(agoraRoomId = roomId)
}
