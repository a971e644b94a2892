package viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.model.BaseViewModel
import app.base.model.PP_RequestResult
import com.cytalix.uselib.bianjava.LiMeMultiPlayerData
import com.cytalix.uselib.net.PP_NetManager
import jm.Tips

/** The live-room screen's requests. */
class LiMeViewModel : BaseViewModel() {

    /**
     * The answer to joinRoom: success with the room (a LiMeMultiPlayerData) to open, or failure
     * with the message to show.
     */
    val joinResult = MutableLiveData<PP_RequestResult<Any?>>()

    /**
     * Checks a room picked from a gift broadcast before it is opened. A video room is fetched
     * again: only a room still live is opened, with the server's data. A multi room carries what it
     * needs and goes on as it is (the room screen joins it).
     */
    fun joinRoom(liMeData: LiMeMultiPlayerData) {
        val video = liMeData.videoChatRoom
        if (video == null) {
            joinResult.value = PP_RequestResult(true, liMeData)
            return
        }
        launchRequest({ PP_NetManager.getApi().getVideoRoom(roomId = video.roomId) }, { room ->
            if (room != null && room.isLiving) {
                joinResult.value = PP_RequestResult(true, LiMeMultiPlayerData(room, liMeData.isFromDanmu))
            } else {
                joinResult.value = failure(-1, Tips.room_close)
            }
        }, { info ->
            joinResult.value = failure(info.errorCode, info.errorMsg ?: "")
        }, showErrorToast = false)
    }
}
