package app.chat

import androidx.lifecycle.MutableLiveData
import app.actions.UserSession
import app.base.model.RequestResult
import app.base.model.failure
import app.base.model.success
import app.conversation.RoomMessage
import app.download.TranslateRequest
import app.listeners.TranslateRequestLambda
import app.base.model.BaseViewModel
import app.loading.ErrorInfo2
import com.cytalix.uselib.bianjava.AnchorInfoWithMoment
import com.cytalix.uselib.bianjava.CheckRoomJoinEnable
import com.cytalix.uselib.bianjava.PP_ChatConsumeRsp
import com.cytalix.uselib.bianjava.PP_GlobalConfigData
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.PaidMessageEntity
import com.cytalix.uselib.bianjava.PrivateGiftEntity
import com.cytalix.uselib.bianjava.RoomStateEntity
import com.cytalix.uselib.net.PP_NetManager

class MessageChatFragmentVM : BaseViewModel() {
    val personData= MutableLiveData<RequestResult<PP_PersonData>>()
    val anchorInfo = MutableLiveData<RequestResult<AnchorInfoWithMoment>>()
    val reportNotice = MutableLiveData<Any>()
    val reportSuccess = MutableLiveData<Boolean>()
    val chatConsumeSuccess = MutableLiveData<RequestResult<Boolean>>()
    val privateGift = MutableLiveData<RequestResult<PrivateGiftEntity>>()
    val followSuccess = MutableLiveData<RequestResult<Boolean>>()
    val roomStates=MutableLiveData<List<RoomStateEntity>>()
    val paidMessage=MutableLiveData<RequestResult<PaidMessageEntity>>()
    val blackAnchorSuccess=MutableLiveData<Boolean>()
    val roomJoinEnable = MutableLiveData<RequestResult<CheckRoomJoinEnable>>()

    companion object {
        internal fun resolveMessageContent(
            message: RoomMessage,
            result: TranslateRequestLambda,
        ) {
            // With no HTTP client the callback is never invoked, so the caller gets no result at
            // all.
            if (PP_NetManager.mOkHttpClient==null){
                return
            }
            val content = message.content
            // content 是数字字符串时不翻译，直接透传 content
            val diamondAmount = content?.toIntOrNull()
            // For example, content "500" is copied to transContent and success is reported with no
            // request.
            if (diamondAmount != null) {
                message.transContent = content
                result.invoke(RequestResult(true, message))
                return
            }
            // 付费消息的文本内容是数字字符串时不翻译
            val paidTextAmount = message.paidMessage?.textContent?.toIntOrNull()
            if (paidTextAmount != null) {
                // The non-null check above means the empty-string fallback is not reached here.
                message.transContent = message.paidMessage?.textContent ?: ""
                result.invoke(RequestResult(true, message))
                return
            }
            // Type 1 joins title and content, e.g. "Hi" and "there" gives "Hi \n there". Type 7
            // translates the paid text.
            val clearMessage = when (message.type) {
                1 -> "${message.title} \n $content"
                7 -> message.paidMessage?.textContent
                else -> content
            }
            // A null text is still sent for translation, as an empty string.
            TranslateRequest.translate(clearMessage?: "", PaidMessageLambda(message,result))
        }
    }

    fun addChatConsume(type: Int) {
        launchRequest(
            { PP_NetManager.getApi().addChatConsume(accountId = type) },
            { rsp: PP_ChatConsumeRsp? ->
                rsp?.let { UserSession.updateDiamonds(it.leftDiamond) }
                // The balance and free count update only when a response body exists. Success is
                // posted even when rsp is null.
                rsp?.let {
                    val freeMsgCountOrChatCount = it.freeMsgCountOrChatCount
                    val config: PP_GlobalConfigData? = UserSession.globalConfig()
                    config?.freeMsgCountOrChatCount = freeMsgCountOrChatCount
                }
                chatConsumeSuccess.setValue(RequestResult(true, true))
            },
            { error: ErrorInfo2 ->
                chatConsumeSuccess.setValue(failure(error.errorCode, error.errorMsg))
            },
            showErrorToast = true
        )
    }
}
