/*
 * Routes EventBus messages about multi-player and video LiMe rooms to LiMeDelegate. Each
 * subscriber switches on the event's what string and ignores strings it does not list. Most
 * branches unwrap a CodedMessage and act only when it is non-null with code 0. Create, resume and
 * close wrap the inner data in LiMeMultiPlayerData before calling the delegate. A few events, such
 * as minimize and close-room, call the delegate directly with no payload.
 */
package app.lime

import com.quadaria.lime_lib.LiMeDelegate
import com.cytalix.uselib.bianjava.LiMeMultiPlayerData
import com.cytalix.uselib.bianjava.multi.LiMeMultiData
import com.cytalix.uselib.bianjava.multi.LiMeMultiPerfectMatchData
import com.cytalix.uselib.bianjava.video.LiMeVideoData
import com.cytalix.uselib.bianjava.video.LiMeVideoDestroyData
import event.bus.CodedMessage
import event.bus.EventMessage
import base.BaseEventHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 接收 LiMe 相關 EventBus 事件並轉交 LiMeDelegate.
 */
object LiMeEventReceiver : BaseEventHandler() {

    /**
     * ThreadMode.MAIN makes EventBus deliver on the main thread, so these LiMeDelegate calls run
     * there whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageMulti(event: EventMessage) {
        when (event.what) {
            "EVENT_MULTI_JOIN_ROOM" -> {
                val msg = event.payload as CodedMessage?
            }
            "EVENT_LI_ME_MULTI_CLOSE" -> {
                val msg = event.payload as CodedMessage?
                if (msg != null && msg.code == 0) {
                    // The false flag goes unchanged to deleteLiMeWidthDelay. Video close below
                    // uses the same path, differing only in the payload type it wraps.
                    LiMeDelegate.deleteLiMeWidthDelay(LiMeMultiPlayerData(msg.payload as LiMeMultiData?), false)
                }
            }
            "EVENT_LI_ME_MULTI_DESTROY" -> {
                val msg = event.payload as CodedMessage?
                if (msg != null && msg.code == 0) {
                    // The destroy flag is set on the data before it is handed over. A null inner
                    // payload skips the flag and passes null to liMeMultiDestroy.
                    val entity = (msg.payload as LiMeMultiData?)?.also { it.setDestroy(true) }
                    LiMeDelegate.liMeMultiDestroy(entity)
                }
            }
            "EVENT_LI_ME_MULTI_CREATE" -> {
                val msg = event.payload as CodedMessage?
                if (msg != null && msg.code == 0) {
                    LiMeDelegate.addLiMe(LiMeMultiPlayerData(msg.payload as LiMeMultiData?))
                }
            }
        }
    }

    /**
     * Handles video-room events on the main thread. It also handles plain room actions such as
     * minimize, resume-minimize and close, which carry no payload check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageVideoRoom(event: EventMessage) {
        when (event.what) {
            "EVENT_RESUME_MINIMIZE_LIME" -> LiMeDelegate.onResumeMinimize()
            "EVENT_LI_ME_VIDEO_HOST_IS_TAKEN" -> {
                val msg = event.payload as CodedMessage?
                if (msg != null && msg.code == 0) {
                    // Unlike the other branches this cast is non-nullable, so a null inner payload
                    // throws here instead of being passed on.
                    LiMeDelegate.liMeVideoHostIsTaken(msg.payload as LiMeMultiPerfectMatchData)
                }
            }
            "EVENT_LI_ME_VIDEO_CREATE" -> {
                val msg = event.payload as CodedMessage?
                if (msg != null && msg.code == 0) {
                    LiMeDelegate.addLiMe(LiMeMultiPlayerData(msg.payload as LiMeVideoData?))
                }
            }
            "EVENT_LI_ME_VIDEO_DESTROY" -> {
                val msg = event.payload as CodedMessage?
                if (msg != null && msg.code == 0) {
                    // The destroy payload is passed through unwrapped, unlike create and resume,
                    // which wrap video data in LiMeMultiPlayerData.
                    LiMeDelegate.liMeVideoDestroy(msg.payload as LiMeVideoDestroyData?)
                }
            }
            "EVENT_LI_ME_VIDEO_RESUME" -> {
                val msg = event.payload as CodedMessage?
                if (msg != null && msg.code == 0) {
                    LiMeDelegate.liMeVideoResume(LiMeMultiPlayerData(msg.payload as LiMeVideoData?))
                }
            }
            "EVENT_CLOSE_LIME" -> LiMeDelegate.closeRoomFragment()
            "EVENT_LI_ME_VIDEO_CLOSE" -> {
                val msg = event.payload as CodedMessage?
                if (msg != null && msg.code == 0) {
                    LiMeDelegate.deleteLiMeWidthDelay(LiMeMultiPlayerData(msg.payload as LiMeVideoData?), false)
                }
            }
            "EVENT_MINIMIZE_LIME" -> LiMeDelegate.onMinimize()
            "EVENT_JOIN_AGORA_CHANNEL_SUCCESS", "EVENT_SHOW_TICKET_GIFT" -> LiMeDelegate.hideScrollPage()
        }
    }
}
