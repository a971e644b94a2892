/*
 * Handles the result of one gift request made per anchor in MultiBeamDelegate.checkAndSendGift.
 * Each instance receives either a response or an error code. On success it records tracking, posts
 * the bag and light-up events, stores a say-hi record, updates diamonds, and then either shows a
 * gift text line or, for blind boxes, advances the shared combo counter. Error codes are handled
 * only for sends that are not send-all.
 */
package app.lime

import com.blankj.utilcode.util.SPUtils
import com.cytalix.uselib.R
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchor
import com.cytalix.uselib.bianjava.multi.LiMeMultiData
import com.cytalix.uselib.bianjava.video.SendVideoGiftRsp
import com.cytalix.toplib.top.TopApplication
import com.quadaria.lime_lib.widget.LoveBoxGiftTips

import event.bus.EventBusHelper
import event.bus.EventMessage
import app.analytics.EventTracker
import app.analytics.EventTracker2
import app.actions.UserSession
import app.download.ToastUtil

/**
 * 多人直播间送礼请求的回调
 *
 * 成功时更新余额、combo 状态并显示送礼文字消息；失败时按错误码处理。
 */
class SendGiftCallback(
    val giftConfig: PP_GiftConfigData,
    val isPendingComboSend: Boolean,
    val giftCount: Int,
    val isBagGift: Boolean,
    val isLightUp: Boolean,
    val giftFrom: String,
    val anchor: LiMeMultiAnchor,
    val multiData: LiMeMultiData,
    val comboId: Long,
    val isSendAll: Boolean,
    val comboCount: Int
) : (SendVideoGiftRsp?, Int?) -> Unit {

    override fun invoke(data: SendVideoGiftRsp?, errorCode: Int?) {
        // 发送成功
        if (data != null) {
            EventTracker2.trackSendGiftSuccess(
                giftConfig,
                isPendingComboSend,
                "multi-beam",
                giftCount,
                isBagGift = isBagGift
            )

            if (isBagGift) {
                EventBusHelper.post(EventMessage("EVENT_SEND_BAG_GIFT_SUCCESS"))
            }

            if (isLightUp) {
                EventBusHelper.post(EventMessage("EVENT_LIGHT_UP_SUCCESS_MB"))
            }

            // 从资料卡打招呼送礼时记录打招呼
            if (giftFrom == "detail_card_sayhi") {
                val anchorId = anchor.anchorAccountId
                // The say-hi record is sent with error toasts off, and the preference key joins
                // the user's account id with the host's; for example, accounts 12 and 345 give
                // "user_card_sayHi12345".
                MultiBeamApi.container.scope?.request(
                    params = AddSayHiRecord(anchorId, giftConfig.giftId),
                    onData = NoOpListConsumer,
                    enableErrorToast = false
                )
                SPUtils.getInstance("")
                    .put("user_card_sayHi" + UserSession.accountId() + multiData.hostAccountId, true)
            }

            // The diamond balance is taken from the server's response rather than computed
            // locally.
            UserSession.updateDiamonds(data.leftDiamond)
            // Normal gifts show the combo count this callback was built with; lastGiftId and
            // comboId are then updated for the next send.
            if (!giftConfig.isBlindBox) {
                // 更新 combo 追踪字段
                MultiBeamDelegate.lastGiftId = giftConfig.giftId
                MultiBeamDelegate.comboId = comboId

                val textData = MultiBeamDelegate.buildLocalUserData()
                textData.type = 2 // 送礼类型
                textData.giftId = giftConfig.giftId
                textData.setReceiveGiftUserId(anchor.anchorAccountId)
                textData.setReciveName(anchor.name ?: "")
                val activityUrl = MultiBeamDelegate.fragment?.eventLabel?.imageUrl ?: ""
                textData.setActivityUrl(activityUrl)
                textData.setGiftCount(giftCount)
                textData.setComboCount(comboCount)
                textData.setComboId(MultiBeamDelegate.comboId)
                textData.flutterColorAndStyle = data.flutterColorAndStyle
                textData.setUserLevel(UserSession.personData()?.userLevelDetails?.currentLevel ?: 0)

                textData.sendId = UserSession.accountId()
                // 显示文字消息
                MultiBeamDelegate.fragment?.showText(textData)
            } else {
                // 如果当前是同一笔combo,则combo+1，否则重置为1
                if (comboId != 0L && comboId == MultiBeamDelegate.comboId && data.giftId == MultiBeamDelegate.lastGiftId) {
                    MultiBeamDelegate.comboCount++
                } else {
                    MultiBeamDelegate.comboCount = 1
                }
                MultiBeamDelegate.lastGiftId = data.giftId
                MultiBeamDelegate.comboId = comboId
            }

            EventTracker.logFirstPurchase()
            EventTracker.logEvent2("Send Gift Successfully")
            // Show a tip if the gift is a Love box gift
            if (giftConfig.isLoveBox == true && data.isFirstSendLuckyBoxThisMonth) {
                val giftTipsEntity = LoveBoxGiftTips.GiftTipsEntity(
                    data.giftId,
                    data.luckyBoxGiftName ?: "",
                    data.luckyBoxGiftIcon ?: ""
                )
                EventBusHelper.post(EventMessage("EVENT_SHOW_LOVE_BOX_GIFT_UNLOCK_TIPS", giftTipsEntity))
            }
        }

        // For send-all, only success is tracked and error codes are ignored. For other sends, -116
        // dismisses the panel and -241 shows a toast; any other code, including the null that
        // comes with a success, does nothing.
        if (isSendAll) {
            if (data != null) EventTracker2.track("gift_send_all_suceeess_in_multibeam", null)
        } else {
            when (errorCode) {
                -116 -> {
                    MultiBeamDelegate.mainPanel?.dismiss()
                }

                -241 -> {
                    // 礼物数量不足
                    val string = TopApplication.getInstance().getString(R.string.not_enough_gifts)
                    ToastUtil.show(string)
                }
            }
        }
    }
}
