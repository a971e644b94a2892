package manager

import app.chat2.ChatEventListener
import app.lime.MultiBeamDelegate
import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchor
import com.cytalix.uselib.bianjava.multi.LiMeMultiData
import com.cytalix.uselib.net.PP_NetManager
import com.quadaria.lime_lib.frag.LiMeMultiFragment
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import multiview.ILiMeMultiView
import seat.MultiSeatAdapter

/**
 * Ties the multi-beam seat screen (multiView) to the rest of the room: seat holders by uid, the
 * room join, the RTM listener, and the clicks the room screen above handles (outerListener).
 */
object LiMeMultiManager {
    var multiView: ILiMeMultiView? = null
    var outerListener: OuterListener? = null

    /** True while this user is a broadcaster (boss on mic) in the RTC channel. */
    var isSelfOnMic = false

    /** RTM messages of the room's channel go to the multi-beam delegate. */
    val rtmListener: ChatEventListener get() = MultiBeamDelegate.rtmListener

    interface OuterListener {
        fun onSeatClick(anchor: LiMeMultiAnchor)
        fun onPrivateChat(anchor: LiMeMultiAnchor, count: Int?)
        fun onMultiStateChanged(enabled: Boolean)
        fun onSelfMuteChanged(muted: Boolean)
        fun onBossClick()
    }

    /** The holder of the seat uid sits on, or null when it has none or is not laid out. */
    fun getSeatHolder(uid: Int): MultiSeatAdapter.SeatHolder? = multiView?.getAdapter()?.findHolder(uid)

    /**
     * Joins roomId on the server. The answer goes to the seat screen's and the op layer's joinRoom; a failure reaches
     * it as room data carrying the error code, which shows the error dialog.
     */
    fun enterRoom(roomId: Int) {
        val launcher = MultiRequests.requester.launcher ?: return
        launcher.launch(
            JoinMultiRoomRequest(roomId),
            { data: LiMeMultiData ->
                multiView?.joinRoom(data)
                MultiBeamDelegate.opView?.joinRoom(data)
            },
            { error ->
                Logger.d("enterRoom-- failed $roomId ${error.errorCode}")
                val data = LiMeMultiData()
                data.roomId = roomId
                data.joinRoomErrorCode = if (error.errorCode < 0) error.errorCode else -1
                (multiView as? LiMeMultiFragment)?.refreshMultiData(data)
            }
        )
    }
}

/** Joins the multi-beam room roomId and answers its data. */
class JoinMultiRoomRequest(private val roomId: Int) : suspend (CoroutineScope) -> RequestRsp<LiMeMultiData> {
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<LiMeMultiData> =
        PP_NetManager.getApi().joinMultiRoomByRoomId(roomId = roomId)
}
