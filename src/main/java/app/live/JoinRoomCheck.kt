/*
 * Asks the network API whether a room can be joined, sending only the room id taken from the
 * player data.
 */
package app.live

import com.cytalix.uselib.bianjava.LiMeMultiPlayerData
import com.cytalix.uselib.net.PP_NetManager

object JoinRoomCheck {

    suspend fun joinRoomCheck(btMultiPlayerData: LiMeMultiPlayerData): Any? {
        val api = PP_NetManager.getApi()
        val roomId = btMultiPlayerData.roomId
        return api.checkRoomJoinEnable(roomId = roomId)
    }
}
