/*
 * Reacts on the main thread to room-related event-bus messages. It filters each message by its
 * payload and by whether it concerns the room held by LiMeVideoDelegate's primary callback.
 * Results go to the primary or secondary room callback, or to LiMeDelegate. Payloads wrapped in
 * CodedMessage are acted on only when their code is 0. A premium switch first updates the current
 * LiMeDelegate room data. It then either posts a ticket-gift event, for a premium room the user
 * lacks a ticket for, or shows the switch for a non-premium room. Message names not listed are
 * ignored.
 */
package app.lime

import org.greenrobot.eventbus.Subscribe
import event.bus.EventBusHelper
import app.actions.UserSession
import app.download.ToastUtil
import app.live.ui2.VideoPlayerView
import com.quadaria.lime_lib.LiMeDelegate
import com.cytalix.uselib.bianjava.SwitchLivePremiumRoomEntity
import com.cytalix.uselib.bianjava.SwitchPremiumEntity
import com.cytalix.uselib.bianjava.multi.MultiPlayerChatRoomGoal
import com.cytalix.uselib.bianjava.video.LiMeVideoPrivateFlagChangeMsg
import event.bus.CodedMessage
import event.bus.EventMessage
import base.BaseEventHandler
import logging.Logger
import jm.Tips
import org.greenrobot.eventbus.ThreadMode

object RoomEventHandler : BaseEventHandler(){
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: EventMessage) {
        val what = message.what
        val payload = message.payload
        when(what){
            "EVENT_NOTIFY_MULTI_OPEN_STATE" -> {
                // When the room is no longer accessible to the user, a notice is shown and the
                // room fragment is closed.
                if (!UserSession.isRoomAccessible()) {
                    ToastUtil.show(Tips.room_close)
                    LiMeDelegate.closeRoomFragment()
                }
            }
            "EVENT_CLOSE_TO_SWITCH_LIVE_PREMIUM" -> {
                val entity = payload as SwitchLivePremiumRoomEntity? ?: return
                // The switch is dropped only when both the room id and the host account id differ
                // from the primary room; a match on either is enough to continue.
                if ((LiMeVideoDelegate.primaryRoomCallback?.videoData?.roomId != entity.roomId) &&
                    (LiMeVideoDelegate.primaryRoomCallback?.videoData?.hostAccountId != entity.hostAccountId)){
                    return
                }
                // The current room data is written before the branches below, so it changes even
                // when a ticket gift is requested.
                LiMeDelegate.currLiMeData?.videoChatRoom?.roomId = entity.roomId
                LiMeDelegate.currLiMeData?.videoChatRoom?.premiumRoom = entity.isPremiumRoom
                // A null ticket list counts as having no ticket.
                LiMeDelegate.currLiMeData?.videoChatRoom?.premiumHasEntryTicket = entity.accountIdsWithEntryTicket?.contains(UserSession.userId) == true

                // A premium room without this user's ticket requests the ticket gift and stops; a
                // premium room with a ticket shows nothing here.
                if (entity.isPremiumRoom && entity.accountIdsWithEntryTicket?.contains(UserSession.userId) != true){
                    EventBusHelper.post(EventMessage("EVENT_SHOW_TICKET_GIFT"))
                    return
                }
                if (!entity.isPremiumRoom){
                    // Builds a non-premium switch entity from the incoming room and gift data,
                    // using an empty icon when none is given.
                    LiMeVideoDelegate.secondaryRoomCallback?.showPremiumSwitch(entity.run {
                        SwitchPremiumEntity(
                            roomId, false, false, premiumGiftId, premiumGiftIcon ?: "", premiumGiftPrice, false, false
                        )
                    })
                }
            }
            "EVENT_LI_ME_VIDEO_PRIVATE_FLAG_CHANGE" -> {
                // The smart cast after this check gives access to the inner payload of a code-0
                // CodedMessage.
                if (payload !is CodedMessage || payload.code != 0){
                    return
                }
                val currentPrivate = payload.payload as? LiMeVideoPrivateFlagChangeMsg
                Logger.log("onRoomPrivateFlagChange-- $currentPrivate")
                // A payload that is not a private-flag message, or one for another room, is
                // dropped.
                if (LiMeVideoDelegate.primaryRoomCallback?.videoData?.roomId != currentPrivate?.roomId || currentPrivate == null){
                    return
                }
                LiMeVideoDelegate.secondaryRoomCallback?.updatePrivateFlag(currentPrivate)
            }
            "EVENT_UPDATE_ROOMGOL" -> {
                // A null payload or non-zero code ends handling; a non-null payload of another
                // type throws ClassCastException at this cast.
                if (payload as CodedMessage? == null || (payload as CodedMessage).code != 0){
                    return
                }
                val roomgol = (payload as CodedMessage).payload as MultiPlayerChatRoomGoal?
                if (LiMeVideoDelegate.primaryRoomCallback?.videoData?.roomId != roomgol?.roomId){
                    return
                }
                // Goal updates go to the secondary callback, while finished goals below go to the
                // primary one.
                LiMeVideoDelegate.secondaryRoomCallback?.showGoal(roomgol)
            }
            "EVENT_DONE_ROOMGOL" -> {
                if (payload as CodedMessage? == null || (payload as CodedMessage).code != 0){
                    return
                }
                val roomgol = (payload as CodedMessage).payload as MultiPlayerChatRoomGoal?
                if (LiMeVideoDelegate.primaryRoomCallback?.videoData?.roomId != roomgol?.roomId){
                    return
                }
                // The primary callback is used here as a VideoPlayerView to show the finished
                // goal.
                val goalView: VideoPlayerView? = LiMeVideoDelegate.primaryRoomCallback
                goalView?.showGoal(roomgol)
            }
            "EVENT_LIVE_SWITCH_PREMIUM" -> {
                // A null payload ends handling; otherwise the entity is forwarded unchanged.
                val entity = message.payload as SwitchPremiumEntity? ?: return
                LiMeVideoDelegate.secondaryRoomCallback?.showPremiumSwitch(entity)
            }
        }
    }

}
