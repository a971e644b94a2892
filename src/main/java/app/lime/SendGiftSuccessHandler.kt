/*
 * Handles the outcome of sending a gift in a live video room. On success it logs analytics,
 * updates the diamond balance, posts bus events, adds the gift price to the sender's cost in the
 * member list and broadcasts the gift and member list over RTM; on failure it reacts to two error
 * codes. State is shared through the static room callbacks on LiMeVideoDelegate and through
 * UserSession, and member objects are changed in place before the list is serialized.
 */
package app.lime

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.GsonUtils
import app.actions.UserSession
import app.analytics.EventTracker
import app.analytics.EventTracker2
import app.download.ToastUtil
import app.rtm.RtmManager2
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.widget.LoveBoxGiftTips
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.R
import com.cytalix.uselib.bianjava.CustomMessage
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.video.LiMeMember
import com.cytalix.uselib.bianjava.video.LiMeVideoData
import com.cytalix.uselib.bianjava.video.SendVideoGiftRsp
import event.bus.EventBusHelper
import event.bus.EventMessage
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Captures the gift, room and flags of one send; invoked with the send response or an error code.
 */
class SendGiftSuccessHandler(
    private val isWishGift: Boolean,
    private val giftConfig: PP_GiftConfigData,
    private val showBagEvent: Boolean,
    private val showLightUpEvent: Boolean,
    private val source: String,
    private val videoData: LiMeVideoData,
    private val isPrivateRoom: Boolean,
    private val sendCount: Int,
    private val isSilent: Boolean,
    private val sequenceId: Long
) : Function2<SendVideoGiftRsp?, Int?, Unit> {

    /**
     * A non-null response takes priority; errorCode is checked only when the response is null, and
     * with both null nothing happens.
     */
    override fun invoke(sendRsp: SendVideoGiftRsp?, errorCode: Int?) {
        if (sendRsp != null) {
            // Silent sends log an extra event with gift id, name and price; a null name is logged
            // as an empty string.
            if (isSilent) {
                val giftId = giftConfig.giftId
                val giftName = giftConfig.giftName ?: ""
                val giftCoins = giftConfig.giftPrice
                val json = JSONObject().apply {
                    put("gift_id", giftId)
                    put("gift_name", giftName)
                    put("gift_coins", giftCoins)
                }
                EventTracker2.trackEvent("send_wishgift_via_widget_success", json)
            }

            // The remaining balance is taken from the server response, not computed locally.
            UserSession.updateDiamond(sendRsp.leftDiamond)

            if (showBagEvent) {
                EventBusHelper.post(EventMessage("EVENT_SEND_BAG_GIFT_SUCCESS"))
            }
            if (showLightUpEvent) {
                EventBusHelper.post(EventMessage("EVENT_LIGHT_UP_SUCCESS_LIVE"))
            }

            // The detail-card say-hi path also records the say-hi on the server, with results
            // ignored and no error toast, and stores a flag keyed by the current account id and
            // host id. Example: account 12 and host 34 give the key user_card_sayHi1234.
            if (source == "detail_card_sayhi") {
                val hostAccountId = videoData.hostAccountId
                val giftId = giftConfig.giftId
                val requestDelegate = RoomEventHandler.instance.requestDelegate
                if (requestDelegate != null) {
                    requestDelegate.requestWithDefaults({ addSayHiRecord(hostAccountId, giftId) }, EmptyListHandler, showErrorToast = false)
                }
                SPUtils.getInstance("").put("user_card_sayHi" + UserSession.accountId() + videoData.hostAccountId, true)
            }

            // The room level sent to analytics depends on the videoData given at construction, not
            // on the current room.
            val roomLevelStr = if (videoData.isPremiumRoom) "premium" else "live"
            EventTracker2.trackSendGiftSuccess(giftConfig, isPrivateRoom, roomLevelStr, sendCount, isSilent = isSilent, isBagGift = showBagEvent)

            // Passes the gift price to the primary room callback; skipped when no callback is set.
            LiMeVideoDelegate.primaryRoomCallback?.applyJson(giftConfig.giftPrice)

            // Adds the gift price to the current user's cost in the room member list
            val allMembers = mutableListOf<LiMeMember>()
            // Reads the current primary room's video data, which may differ from the constructor's
            // videoData.
            val videoDataNow = LiMeVideoDelegate.primaryRoomCallback?.videoData
            videoDataNow?.let {
                if (!it.videoChatRoomMembers.isNullOrEmpty()) {
                    allMembers.addAll(it.videoChatRoomMembers!!)
                }
                var found = false
                // The loop doesn't stop at the first match, so each entry with the current account
                // id gets the price added. Example: cost 100 plus a price of 30 gives 130.
                allMembers.forEach { member ->
                    if (member.accountId == UserSession.currentAccountId()) {
                        member.giftCost = member.giftCost + giftConfig.giftPrice
                        found = true
                    }
                }
                // An unlisted sender is appended only to the local copy, built from the current
                // user, so the room's own list serialized below does not include it.
                if (!found) {
                    UserSession.currentUser()?.let { userInfo ->
                        LiMeMember(userInfo).also { newMember ->
                            newMember.giftCost = giftConfig.giftPrice
                            allMembers.add(newMember)
                        }
                    }
                }
                // With no secondary callback the local list isn't shown, but cost changes on
                // existing members remain in the shared objects.
                LiMeVideoDelegate.secondaryRoomCallback?.showMembers(allMembers)
            }

            val profile = UserSession.globalConfig()
            // The gift message is sent only when there is no global config or its in-live
            // messaging flag is off.
            if (profile == null || !profile.sendMsgInLiveEnable) {
                var giftId = sendRsp.giftId
                var giftNameRef = Ref.ObjectRef<String?>().apply { element = sendRsp.luckyBoxGiftName }
                var giftIconRef = Ref.ObjectRef<String?>().apply { element = sendRsp.luckyBoxGiftIcon }

                // Blind-box sends use the lucky-box id, name and icon from the response; other
                // gifts use the configured gift's values.
                if (!giftConfig.isBlindBox) {
                    giftId = giftConfig.giftId
                    giftNameRef.element = giftConfig.giftName
                    giftIconRef.element = giftConfig.iconUrl
                }

                // The filler holds the refs themselves, so it sees the name and icon settled
                // above.
                val callback = GiftMessageFiller(giftConfig, giftNameRef, giftIconRef, sendRsp)

                RtmManager2.sendMessage(
                    CustomMessage.SysSendGift,
                    null,
                    giftId,
                    LiMeVideoDelegate.comboCount,
                    sendCount,
                    giftConfig.isBlindBox,
                    true,
                    true,
                    sendRsp.flutterColorAndStyle,
                    LiMeDelegate.isMysteriousMan,
                    sequenceId,
                    false,
                    callback
                )
            }

            // Skipped when there is no callback, video data or member list. A null result from
            // GsonUtils.toJson throws here.
            LiMeVideoDelegate.primaryRoomCallback?.videoData?.videoChatRoomMembers?.let { members ->
                val compressedMembers = GsonUtils.toJson(members)!!
                // Sends the member list JSON as a room-member update, with the numeric and flag
                // arguments zeroed and no message callback.
                RtmManager2.sendMessage(
                    CustomMessage.SysUpdateRoomMember,
                    compressedMembers, 0, 0, 0, false, false, false, 0,
                    LiMeDelegate.isMysteriousMan, 0L, false, null
                )
            }

            EventTracker.logFirstPurchase()
            EventTracker.logEvent2("Send Gift Successfully")

            // The unlock tip needs a love-box blind box sent for the first time this month; a
            // missing name or icon becomes an empty string.
            if (giftConfig.isBlindBox && giftConfig.isLoveBox && sendRsp.isFirstSendLuckyBoxThisMonth) {
                val giftEntity = LoveBoxGiftTips.GiftTipsEntity(
                    sendRsp.giftId,
                    sendRsp.luckyBoxGiftName ?: "",
                    sendRsp.luckyBoxGiftIcon ?: ""
                )
                EventBusHelper.post(EventMessage("EVENT_SHOW_LOVE_BOX_GIFT_UNLOCK_TIPS", giftEntity))
            }

        } else if (errorCode != null) {
            // Code -116 sends the primary room back, -241 shows the not-enough-gifts toast, and
            // any other code is ignored.
            when (errorCode) {
                -116 -> LiMeVideoDelegate.primaryRoomCallback?.onBack()
                -241 -> ToastUtil.show(TopApplication.AppUtils.getInstance().getString(R.string.not_enough_gifts))
            }
        }
    }
}
