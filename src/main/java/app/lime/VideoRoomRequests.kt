package app.lime

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.model.BaseViewModel
import app.download.ToastUtil
import app.live.ui2.VideoView2
import app.loading.ErrorInfo2
import app.loading.HttpRequestDelegate
import app.loading.IgnoreErrorAction
import com.cytalix.uselib.bianjava.PP_EnterPriChaData
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.bianjava.video.LiMeVideoData
import com.cytalix.uselib.bianjava.video.MuteMemberRsp
import com.cytalix.uselib.bianjava.video.SendVideoGiftRsp
import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Where the single video room's requests run: its event handler, which holds the room screen's
 * view model (bindViewModel) while a room is open.
 */
object RoomStatusRegistry {
    val repository: RoomEventHandler
        get() = RoomEventHandler
}

private var roomEventListener: Any? = null

/** The room screen listening to RoomEventHandler; cleared when the room is left. */
var RoomEventHandler.listener: Any?
    get() = roomEventListener
    set(value) {
        roomEventListener = value
    }

/** Starts a coroutine in the view model's scope. */
fun ViewModel.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = viewModelScope.launch(context, block = block)

/**
 * Sends a request in the view model's scope: a BaseViewModel runs it through launchRequest (no
 * error toast), any other view model through an HttpRequestDelegate on its scope.
 */
fun <T> ViewModel.request(
    block: suspend CoroutineScope.() -> RequestRsp<T>,
    success: (T) -> Unit,
    error: (ErrorInfo2) -> Unit = IgnoreErrorAction,
    showLoading: Boolean = false
) {
    if (this is BaseViewModel) {
        launchRequest(block, success, error, showLoading, false)
    } else {
        HttpRequestDelegate(viewModelScope).request(block, success, error, false, showLoading)
    }
}

/** The request for the muted members of the RTM channel agoraRoomId. */
fun roomParams(agoraRoomId: String): suspend CoroutineScope.() -> RequestRsp<MuteMemberRsp> = {
    PP_NetManager.getApi().getMeteMember(agoraRoomId = agoraRoomId)
}

/** The request that sends giftCount of giftId in the video room roomId. */
fun SendGiftParams(
    roomId: Int,
    giftId: Int,
    giftCount: Int,
    isClickWishGift: Boolean,
    isClickBagGift: Boolean,
    comboCount: Int,
    comboId: Long,
    giftFrom: String
): suspend CoroutineScope.() -> RequestRsp<SendVideoGiftRsp> = {
    PP_NetManager.getApi().sendVideoGift(
        roomId = roomId, giftId = giftId, count = giftCount, isClickWishGift = isClickWishGift,
        isClickBagGift = isClickBagGift, comboCount = comboCount, comboId = comboId, giftFrom = giftFrom
    )
}

/** The request that takes the host of roomId to a private call, paid with gift. */
fun PrivateGiftParams(roomId: Int, gift: PP_GiftConfigData): suspend CoroutineScope.() -> RequestRsp<PP_EnterPriChaData> = {
    PP_NetManager.getApi().videoTakeHost(roomId = roomId, giftId = gift.giftId)
}

/** Tells the server the user left the video room roomId; a failure is only logged. */
suspend fun LeaveVideoRoomCoroutine(roomId: Int) {
    try {
        PP_NetManager.getApi().leaveVideoRoom(roomId = roomId)
    } catch (e: Exception) {
        logging.Logger.log("leaveVideoRoom failed: ${e.message}")
    }
}

/** A failed private-call request: its message is shown. */
object RowClickListener : (ErrorInfo2) -> Unit {
    override fun invoke(p1: ErrorInfo2) {
        if (!p1.errorMsg.isNullOrEmpty()) {
            ToastUtil.show(p1.errorMsg)
        }
    }
}

/** The video data a room view shows (the property read as a call). */
fun VideoView2.getVideoData(): LiMeVideoData? = videoData

fun <T> RequestRsp<T>.setRetCode(code: Int) {
    retCode = code
}

fun <T> RequestRsp<T>.setData(value: T?) {
    data = value
}

fun <T> RequestRsp<T>.setMessage(value: String?) {
    message = value
}
