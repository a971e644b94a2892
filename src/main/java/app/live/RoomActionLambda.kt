package app.live

import org.json.JSONObject
import app.analytics.EventTracker
import app.analytics.EventTracker2
import com.blankj.utilcode.util.GsonUtils
import com.cytalix.uselib.bianjava.CustomMessage
import com.cytalix.uselib.bianjava.PP_EnterPriChaData
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.video.LiMeAudiencePersonData
import app.loading.ErrorInfo2
import app.base.model.PP_RequestResult
import app.base.model.failure
import app.base.model.success
import app.rtm.RtmManager2
import app.actions.UserSession
import app.viewmodel3.GiftWallDataVM

/**
 * Three-way callback whose owner type depends on branch: 0 posts an audience user marked with
 * userType 1 to an AudienceViewModel, 1 posts an error code to a GiftWallDataVM, and any other
 * branch handles a private-chat response where owner is a PP_GiftConfigData.
 */
class RoomActionLambda(
    val owner: Any?,
    val branch: Int
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any = when (branch) {
        0 -> {
            val btUserData = p1 as LiMeAudiencePersonData?
            (owner as AudienceViewModel).audienceLiveData.setValue(
                success(btUserData?.apply { userType = 1 }) as PP_RequestResult<LiMeAudiencePersonData>
            )
            Unit
        }

        1 -> {
            val errorInfo = p1 as ErrorInfo2
            (owner as GiftWallDataVM).videoListLiveData.setValue(
                owner.failure(errorInfo.errorCode)
            )
            Unit
        }

        else -> {
            val chatData = p1 as PP_EnterPriChaData?
            if (chatData != null) {
                UserSession.updateLeftDiamond(chatData.getLeftDiamond())
                chatData.setCallUser(UserSession.currentCallUser())
                val mtsdkSysCmd = CustomMessage.SysTAKEANCHOR
                // Serializing after setCallUser makes the sent JSON include the call user.
                val json = GsonUtils.toJson(chatData)
                RtmManager2.sendRtmMessage(mtsdkSysCmd, json)
                EventTracker.logFirstPurchase()
                EventTracker2.trackEvent("private_success_in_live", null as JSONObject?)
            }
            // This runs even when the response is null, so gift-send tracking is recorded either
            // way.
            EventTracker2.trackSendGiftSuccess(
                owner as PP_GiftConfigData, false, "live", 1, true, isCombo = false
            )
            Unit
        }
    }
}
