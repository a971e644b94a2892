package room

import com.cytalix.uselib.bianjava.video.LiMeVideoData
import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

/** The room requests the room screen makes outside its view models. */
object RoomApi {
    val videoRoomRepository = VideoRoomRepository()
}

class VideoRoomRepository {
    /**
     * Fetches the video room's current data and hands it to onData on the main thread. A failed
     * request (or a room the server doesn't return) is only logged.
     */
    fun fetchVideoRoom(roomId: Int, onData: (LiMeVideoData) -> Unit) {
        MainScope().launch {
            try {
                val rsp = withContext(Dispatchers.IO) { PP_NetManager.getApi().getVideoRoom(roomId = roomId) }
                val data = rsp.data
                if (rsp.retCode == 0 && data != null) {
                    onData(data)
                } else {
                    Logger.d("fetchVideoRoom-- roomId=$roomId retCode=${rsp.retCode}")
                }
            } catch (e: Exception) {
                Logger.d("fetchVideoRoom-- roomId=$roomId failed: ${e.message}")
            }
        }
    }
}
