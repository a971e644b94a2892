package app.viewmodel3

import app.actions.UserSession
import app.avim.sync.AVIMManager
import app.base.model.ResultFactory
import app.download.ToastUtil
import app.download.findMessageGift
import chat.audio.ConversationCallback
import cn.leancloud.im.v2.messages.LCIMTextMessage
import com.blankj.utilcode.util.GsonUtils
import com.cytalix.imlib.bianjava.GiftMsgEntity
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.net.PP_NetManager
import jm.Tips
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The gift wall's "light up by chat": the anchor's data is fetched, one gift (giftId, the chat
 * gift) is sent to the anchor, the diamonds are updated, and the gift message goes out in the chat
 * with the anchor once the conversation is open. privateGiftEvent gets the gift result whether the
 * message went out or not; a failed request posts a failure there. With no anchor data only the
 * server's message (or the no-network tip) is shown.
 */
suspend fun GiftSendCoroutine(anchorId: Int, viewModel: GiftWallViewModel, giftId: Int) {
    val result: RequestRsp<PP_PersonData>? = try {
        PP_NetManager.getApi().hqAnchorInfo(userId = anchorId)
    } catch (e: Exception) {
        null
    }
    val person = result?.data
    if (person == null) {
        withContext(Dispatchers.Main) {
            ToastUtil.show(result?.message ?: Tips.tips_no_network)
        }
        return
    }
    withContext(Dispatchers.Main) {
        viewModel.launchRequest({
            PP_NetManager.getApi().privateSendGift(anchorId = anchorId, giftId = giftId, count = 1, from = "gift_wall")
        }, { gift ->
            gift?.let { UserSession.updateDiamond(it.diamond) }
            val giftConfig = findMessageGift(giftId)
            val message = LCIMTextMessage().apply {
                text = "You received ${giftConfig?.giftName ?: ""} x1"
            }
            val giftEntity = GiftMsgEntity().apply {
                this.giftId = giftConfig?.giftId ?: 0
                this.giftUrl = giftConfig?.iconUrl ?: ""
                this.svgaUrl = giftConfig?.svgUrl ?: ""
                this.count = 1
                this.giftName = giftConfig?.giftName ?: ""
                this.giftPrice = giftConfig?.giftPrice ?: 0
            }
            val attrs = mapOf("type" to 2, "jsonText" to GsonUtils.toJson(giftEntity))
            val done: (Boolean) -> Unit = {
                viewModel.privateGiftEvent.setValue(ResultFactory.success(gift))
            }
            AVIMManager.openChat(person, false, object : ConversationCallback {
                override fun onResult(success: Boolean) {
                    if (success && giftConfig != null) {
                        AVIMManager.sendMessage(message, attrs, SendGiftLogCallback(giftConfig, done))
                    } else {
                        done(false)
                    }
                }
            })
        }, { info ->
            viewModel.privateGiftEvent.setValue(ResultFactory.failure(viewModel, info.errorCode, info.errorMsg))
        }, showLoading = true, showErrorToast = false)
    }
}
