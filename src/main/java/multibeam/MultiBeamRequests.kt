package multibeam

import app.actions.UserSession
import app.analytics.EventTracker
import app.download.ToastUtil
import app.lime.MultiBeamDelegate
import app.lime.RequestLauncher
import app.loading.ErrorInfo2
import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.net.PP_NetManager
import jm.Tips
import kotlinx.coroutines.CoroutineScope
import logging.Logger

/**
 * Requests of the multi-beam room screen (boss mic, taking an anchor, following the host). They
 * run in the room screen's scope; with no room screen open, requester is null and nothing is
 * sent.
 */
object MultiBeamRequests {
    @JvmField
    val repository = Repository()

    class Repository {
        val requester: RequestLauncher?
            get() = MultiBeamDelegate.opView?.coroutineScope()?.let { RequestLauncher(it) }
    }
}

/** Takes the boss off the mic of roomId. The second argument is unused. */
class PutOffMicRequest(private val roomId: Int, private val unused: Any?) : suspend (CoroutineScope) -> RequestRsp<String> {
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<String> =
        PP_NetManager.getApi().bossPutOffMic(roomId = roomId)
}

/** The boss left the mic; the room turns to the audience state (the push confirms it later). */
object PutOffMicSuccess : (String) -> Unit {
    override fun invoke(result: String) {
        Logger.d("bossPutOffMic-- success")
        MultiBeamDelegate.opView?.changeToAudienceState()
    }
}

/** Retries the put-off once; the second failure shows the network error. */
class PutOffMicFail(private val retried: Boolean, private val roomId: Int) : (ErrorInfo2) -> Unit {
    override fun invoke(error: ErrorInfo2) {
        Logger.d("bossPutOffMic-- failed ${error.errorCode}")
        if (!retried) {
            MultiBeamRequests.repository.requester?.launch(
                PutOffMicRequest(roomId, null),
                PutOffMicSuccess,
                PutOffMicFail(true, roomId)
            )
        } else {
            ToastUtil.show(Tips.e_internet)
        }
    }
}

/** Applies to be the boss of roomId. The second argument is unused. */
class ApplyBossRequest(private val roomId: Int, private val unused: Any?) : suspend (CoroutineScope) -> RequestRsp<Any> {
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<Any> =
        PP_NetManager.getApi().applyToBeBoss(roomId = roomId)
}

/** Applied; the boss seat arrives with the EVENT_BOSS_PUT_ON_MIC push. */
object ApplyBossSuccess : (Any) -> Unit {
    override fun invoke(result: Any) {
        Logger.d("applyToBeBoss-- success")
    }
}

/**
 * -82: forced off the mic, -78: another boss holds the seat, -25: too few coins (the recharge
 * reminder opens); anything else is retried once, then the network error shows.
 */
class ApplyBossFail(private val retried: Boolean, private val roomId: Int) : (ErrorInfo2) -> Unit {
    override fun invoke(error: ErrorInfo2) {
        when (error.errorCode) {
            -82 -> ToastUtil.show(Tips.e_force_down_mic)
            -78 -> ToastUtil.show(Tips.e_has_boss)
            -25 -> MultiBeamDelegate.opView?.showRemindRecharge()
            else -> if (!retried) {
                MultiBeamRequests.repository.requester?.launch(
                    ApplyBossRequest(roomId, null),
                    ApplyBossSuccess,
                    ApplyBossFail(true, roomId)
                )
            } else {
                ToastUtil.show(Tips.e_internet)
            }
        }
    }
}

/** Takes anchorId of roomId to a private call with the take-anchor gift giftId. */
class TakeAnchorRequest(
    private val roomId: Int,
    private val anchorId: Int,
    private val giftId: Int,
    private val unused: Any?
) : suspend (CoroutineScope) -> RequestRsp<String> {
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<String> =
        PP_NetManager.getApi().multiTakeAnchor(roomId = roomId, anchorId = anchorId, giftId = giftId)
}

/** Sent; the private call data arrives with the take-anchor push (MultiBeamDelegate.onTakeAnchor). */
object TakeAnchorSuccess : (String) -> Unit {
    override fun invoke(result: String) {
        Logger.d("multiTakeAnchor-- success")
    }
}

/** The loading ends; -17: the anchor left the mic, otherwise the server's message. */
object TakeAnchorFail : (ErrorInfo2) -> Unit {
    override fun invoke(error: ErrorInfo2) {
        MultiBeamDelegate.opView?.onTakeAnchorFail()
        if (error.errorCode == -17) {
            ToastUtil.show(Tips.e_anchor_not_in_mic)
        } else if (!error.errorMsg.isNullOrEmpty()) {
            ToastUtil.show(error.errorMsg)
        }
    }
}

/** Follows the host accountId. The second argument is unused. */
class FollowRequest(private val accountId: Int, private val unused: Any?) : suspend (CoroutineScope) -> RequestRsp<String> {
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<String> =
        PP_NetManager.getApi().follow(anchorId = accountId)
}

class FollowSuccess(private val accountId: Int) : (String) -> Unit {
    override fun invoke(result: String) {
        EventTracker.countFollowedHosts()
        MultiBeamDelegate.opView?.onHostFollowChanged(true)
    }
}

/** The follow button goes back to unfollowed. */
class FollowFail(private val accountId: Int) : (ErrorInfo2) -> Unit {
    override fun invoke(error: ErrorInfo2) {
        Logger.d("follow-- $accountId failed ${error.errorCode}")
        MultiBeamDelegate.opView?.onHostFollowChanged(false)
    }
}

/** Unfollows the host accountId. The second argument is unused. */
class UnfollowRequest(private val accountId: Int, private val unused: Any?) : suspend (CoroutineScope) -> RequestRsp<String> {
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<String> =
        PP_NetManager.getApi().cancelFollow(anchorId = accountId)
}

class UnfollowSuccess(private val accountId: Int) : (String) -> Unit {
    override fun invoke(result: String) {
        MultiBeamDelegate.opView?.onHostFollowChanged(false)
    }
}

/**
 * Reports joining the room the room screen shows (roomType 2: multi-beam). The second argument is
 * unused.
 */
class JoinRoomCoroutine(private val roomType: Int, private val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val roomId = MultiBeamDelegate.opView?.currentMultiData()?.roomId ?: return
        try {
            val rsp = PP_NetManager.getApi().joinMultiRoom(roomId = roomId)
            Logger.d("joinMultiRoom-- type=$roomType room=$roomId ${rsp.retCode} ${UserSession.accountId()}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
