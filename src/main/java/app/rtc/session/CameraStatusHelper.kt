package app.rtc.session

import app.actions.UserSession
import app.download.ErrorCodeTips
import app.gift3.GiftEventListener
import com.cytalix.uselib.bianjava.PP_EnterPriChaData
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * State of the one-to-one call in progress: the call data it was entered with, the local blur and
 * mic switches, the running call time, and the gift listener of the call screen.
 */
object CameraStatusHelper {
    /** The data the call screen was entered with; null while no call is going. */
    var enterPriChaData: PP_EnterPriChaData? = null

    /** The local camera picture is blurred for the other side. */
    var isBlur = false

    /** The local microphone is muted. */
    var isMicMuted = false

    /** isBlur under the name the outgoing call screen uses. */
    var blurEnabled: Boolean
        get() = isBlur
        set(value) {
            isBlur = value
        }

    /** isMicMuted under the name the outgoing call screen uses. */
    var micMuted: Boolean
        // isMicMuted's setter is setMicMuted already.
        @JvmName("setMicMutedAlias")
        set(value) {
            isMicMuted = value
        }
        get() = isMicMuted

    /** The user recharged during this hunt call. */
    var hasRecharged = false

    /** Time spent in the connected call, counted by the call timer in steps of one second. */
    var callDurationMs = 0L

    /** The call screen, told about gifts chosen and sent during the call. */
    var giftListener: GiftEventListener? = null

    private val scope = MainScope()

    /** Flips the blur switch and tells the other side through the message stream. */
    fun toggleBlur() {
        isBlur = !isBlur
        RtcHelper.sendBlurChange(isBlur)
    }

    /** Seconds as mm:ss, or h:mm:ss from one hour on. */
    fun formatTime(seconds: Int): String {
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format("%d:%02d:%02d", h, m, s) else String.format("%02d:%02d", m, s)
    }

    /**
     * Sends count of gift to the anchor of the call. The listener hears onGiftSend on success; a refusal shows the
     * server's code as a toast (the listener's onGiftResult is the call's chat).
     */
    fun sendGift(count: Int, gift: PP_GiftConfigData, isClickBagGift: Boolean, isDisturb: Boolean) {
        val data = enterPriChaData ?: return
        scope.launch {
            try {
                val rsp = withContext(Dispatchers.IO) {
                    PP_NetManager.getApi().userSendGiftV2(
                        roomId = data.roomId,
                        anchorId = data.anchorId,
                        giftId = gift.giftId,
                        giftCount = count,
                        isClickBagGift = isClickBagGift
                    )
                }
                if (rsp.isSuccess()) {
                    rsp.data?.let { UserSession.updateDiamond(it.diamond) }
                    giftListener?.onGiftSend(count, gift)
                } else {
                    ErrorCodeTips.show(rsp.retCode)
                }
            } catch (e: Exception) {
                Logger.log("sendGift failed: $e, disturb=$isDisturb")
            }
        }
    }
}
