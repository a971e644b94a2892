/*
 * Requests room states for the given ids, which are sent as one comma-joined string such as
 * "3,7,9".
 */
package app.chat

import com.cytalix.uselib.net.PP_NetManager

class RoomStateIdsTask(private val roomIds: List<Int>) {
	suspend fun run(): Any = PP_NetManager.getApi().getRoomStateIds(roomIds = roomIds.joinToString(","))
}
