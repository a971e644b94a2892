/*
 * Suspends to leave a video room, swallowing any exception, including one from a null id.
 */
package app.lime

import com.cytalix.uselib.net.PP_NetManager

suspend fun leaveVideoRoom(videoRoomId: Int?) {
    try {
        PP_NetManager.getApi().leaveVideoRoom(roomId = videoRoomId!!)
    } catch (e: Exception) {}
}
