/*
 * Sends one gift to an anchor from the gift wall. It first loads the anchor's profile, then sends
 * the gift, then opens a chat with that profile to deliver a gift message. Results reach the UI
 * through privateGiftEvent. A failed or empty profile lookup only shows a toast, and each outcome
 * handled here dismisses the loading state.
 */
package app.viewmodel3

import app.actions.UserSession
import app.avim.sync.AVIMManager
import app.base.model.Event
import app.base.model.ResultFactory
import app.download.GiftConfigLookup
import app.download.ToastUtil
import cn.leancloud.im.v2.messages.LCIMTextMessage
import com.blankj.utilcode.util.GsonUtils
import com.cytalix.imlib.bianjava.GiftMsgEntity
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.net.PP_NetManager
import jm.Tips
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GiftWallVM.giftSendCoroutine(anchorId:Int, giftWallVM:GiftWallVM, giftId:Int) {
    withContext(Dispatchers.Main){
        giftWallVM.loadingState.setValue(Event(true))
    }
    // Any exception from the profile call becomes null, which leads to the no-network toast at the
    // end.
    var result: RequestRsp<PP_PersonData>? = try {
        PP_NetManager.getApi().hqAnchorInfo(userId = anchorId)
    } catch (e: Exception) {
        null
    }
    result?.apply {
        data?.run {
            giftWallVM.launchRequest({
                PP_NetManager.getApi().privateSendGift(toId = anchorId, giftId = giftId, count = 1 , pageName = "gift_wall")
            },{ giftUtil ->
                giftUtil?.apply {
                    // The response's diamond count replaces the session balance; a null response
                    // skips this but still sends the chat message.
                    UserSession.updateDiamond(giftUtil.diamond)
                }
                // A gift missing from the local config still yields a message, with an empty name
                // and URLs and a zero id and price.
                val giftMsg = GiftConfigLookup.findMessageGift(giftId)

                var infodata = LCIMTextMessage().apply {
                    text = "You received ${giftMsg?.giftName ?: ""} x1"
                }
                val giftEntity = GiftMsgEntity().apply {
                    this.giftId = giftMsg?.giftId ?: 0
                    this.giftUrl = giftMsg?.iconUrl ?: ""
                    this.svgaUrl = giftMsg?.svgUrl ?: ""
                    this.count = 1
                    this.giftName = giftMsg?.giftName ?: ""
                    this.giftPrice = giftMsg?.giftPrice ?: 0
                }
                // The attributes carry type 2 and the gift entity serialized to JSON.
                val attrs = mapOf(
                    "type" to 2,
                    "jsonText" to GsonUtils.toJson(giftEntity)
                )

                val result: (Boolean) -> kotlin.Unit = { success ->
                    giftWallVM.dismissLoading()
                    giftWallVM.privateGiftEvent.setValue(ResultFactory.success(giftUtil))
                }
                val giftSendCallback  = GiftWallSendCallback(infodata , attrs, result, giftMsg)
                // this@run is the anchor profile loaded above, so the chat opens with that anchor.
                AVIMManager.openChat(this@run,false, giftSendCallback)
            },{ errorInfo2 ->
                giftWallVM.dismissLoading()
                // Send failures pass the server error code and message on in a failure result.
                giftWallVM.privateGiftEvent.setValue(ResultFactory.failure(giftWallVM,errorInfo2.errorCode, errorInfo2.errorMsg))
            }, isLoading = true, isToast = false)
        } ?: withContext(Dispatchers.Main) {
            giftWallVM.dismissLoading()
            // Shows the profile response's message if it has one, otherwise the no-network tip.
            ToastUtil.show(message ?: Tips.tips_no_network)
        }
    } ?: withContext(Dispatchers.Main) {
        giftWallVM.dismissLoading()
        ToastUtil.show(Tips.tips_no_network)
    }
}
