package app.live

import com.cytalix.uselib.bianjava.CheckRoomJoinEnable
import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.bianjava.video.LiMeVideoData
import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.CoroutineScope

// The premium room's ticket screen (LiMeVideoTicketFragment): its requests. The middle argument
// (passed as null) is not used.

/** Whether the user may join roomId (and whether the host is followed). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun CheckRoomJoinCoroutine(roomId: Int, unused: Any?): suspend CoroutineScope.() -> RequestRsp<CheckRoomJoinEnable> = {
    PP_NetManager.getApi().checkRoomJoinEnable(roomId = roomId)
}

/** Buys the ticket of roomId (as a mysterious man when isMystery). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun VideoBuyTicketCoroutine(roomId: Int, unused: Any?, isMystery: Boolean): suspend CoroutineScope.() -> RequestRsp<LiMeVideoData> = {
    PP_NetManager.getApi().videoBuyTicket(roomId = roomId, isMystery = isMystery)
}
