package app.lime

import app.rtc.DefaultRtcHandler
import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.bianjava.video.SendVideoGiftRsp
import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.lifecycle.lifecycleScope
import logging.Logger

/** Tells the server this user left the multi-beam room roomId; the answer is only logged. */
class NotifyRoomClosed(private val roomId: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val rsp = PP_NetManager.getApi().leaveMultiRoom(roomId = roomId)
            Logger.d("leaveMultiRoom-- $roomId ${rsp.retCode}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/** Sends a room text message: jsonRes is the serialised LiMeMultiTextData. */
class SendTextMsgJob(private val jsonRes: String, private val roomId: Int) :
    suspend (CoroutineScope) -> RequestRsp<String> {
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<String> =
        PP_NetManager.getApi().sendTextMsg(roomId = roomId, content = jsonRes)
}

/** The text is shown when the RTM reply arrives (MultiBeamDelegate.rtmListener), so only logs. */
object TextMsgSentLambda : (String) -> Unit {
    override fun invoke(result: String) {
        Logger.d("sendTextMsg-- sent $result")
    }
}

/** Sends giftCount of giftId to the anchor accountId in roomId. */
class SendMultiGiftJob(
    private val roomId: Int,
    private val accountId: Int,
    private val giftId: Int,
    private val giftCount: Int,
    private val comboCount: Int,
    private val comboId: Long,
    private val giftFrom: String,
    private val isBagGift: Boolean
) : suspend (CoroutineScope) -> RequestRsp<SendVideoGiftRsp> {
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<SendVideoGiftRsp> =
        PP_NetManager.getApi().multiSendGift(
            roomId = roomId,
            anchorId = accountId,
            giftId = giftId,
            giftCount = giftCount,
            comboCount = comboCount,
            comboId = comboId,
            giftFrom = giftFrom,
            isClickBagGift = isBagGift
        )
}

/**
 * Started after every gift send, cancelling the previous one: when no further gift follows
 * within 3 s, the combo ends and the next send starts a new one.
 */
class AfterSendGiftJob : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(3000)
        MultiBeamDelegate.comboCount = 0
        MultiBeamDelegate.lastGiftId = 0
        MultiBeamDelegate.comboId = 0
    }
}

/** Leaves the RTC channel of the multi-beam room. */
fun DefaultRtcHandler.Companion.unInit() {
    DefaultRtcHandler.DEFAULT.leaveChannel()
}

/** The coroutine scope of a multi-beam view: its lifecycle scope, when it is a fragment or activity. */
val app.live.ui2.MultiPlayerView.coroutineScope: CoroutineScope?
    get() = (this as? androidx.lifecycle.LifecycleOwner)?.lifecycleScope

/** The seat adapter of the main panel's list. */
val app.live.ui2.MultiListView.micAdapter: seat.MultiSeatAdapter?
    get() = recyclerView.adapter as? seat.MultiSeatAdapter
