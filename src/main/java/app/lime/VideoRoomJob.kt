/*
 * Public suspend wrapper that fetches one room's video data from the API.
 */
package app.lime

import com.cytalix.uselib.net.PP_NetManager

suspend fun videoRoomJob(roomId: Int) = PP_NetManager.getApi().getVideoRoom(roomId = roomId)
