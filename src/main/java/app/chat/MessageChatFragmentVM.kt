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
            result: (RequestResult<RoomMessage>) -> Unit,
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

    val personInfoResult = MutableLiveData<RequestResult<PP_PersonData>>()
    val sendGiftResult = MutableLiveData<RequestResult<PrivateGiftEntity>>()
    val unlockResult = MutableLiveData<RequestResult<PaidMessageEntity?>>()
    val checkSendResult = MutableLiveData<RequestResult<PP_ChatConsumeRsp?>>()
    val followResult = MutableLiveData<RequestResult<Boolean>>()
    val anchorMomentsResult = MutableLiveData<RequestResult<AnchorInfoWithMoment>>()
    val freeChatState = MutableLiveData<Boolean>()
    val roomJoinResult = MutableLiveData<RequestResult<CheckRoomJoinEnable>>()
    val reportResult = MutableLiveData<RequestResult<String>>()

    /** The chat partner's profile, into personInfoResult. */
    fun getPersonInfo(accountId: Int) {
        launchRequest(
            { PP_NetManager.getApi().hqAnchorInfo(userId = accountId) },
            { data: PP_PersonData -> personInfoResult.setValue(RequestResult(true, data)) },
            { error: ErrorInfo2 -> personInfoResult.setValue(failure(error.errorCode, error.errorMsg)) },
            showErrorToast = false
        )
    }

    /** The anchor card (profile and moments) shown at the top of the chat, into anchorMomentsResult. */
    fun getAnchorMoments(accountId: Int) {
        launchRequest(
            { PP_NetManager.getApi().getMessageDataCardInfo(anchorId = accountId) },
            { data: AnchorInfoWithMoment -> anchorMomentsResult.setValue(RequestResult(true, data)) },
            { error: ErrorInfo2 -> anchorMomentsResult.setValue(failure(error.errorCode, error.errorMsg)) },
            showErrorToast = false
        )
    }

    /** Whether chatting with this anchor is free for VIPs only (the server's free-chat anchor flag). */
    fun checkFreeChatState(accountId: Int) {
        launchRequest(
            { PP_NetManager.getApi().isFreeChatAnchor(accountId = accountId) },
            { data: Boolean? -> freeChatState.setValue(data == true) },
            showErrorToast = false
        )
    }

    /**
     * Pays for one message to targetAccountId. On success the balance and the free message count
     * take the server's values before checkSendResult is told.
     */
    fun checkSendMessage(targetAccountId: Int) {
        launchRequest(
            { PP_NetManager.getApi().gd_chatCost(accountId = targetAccountId) },
            { rsp: PP_ChatConsumeRsp? ->
                rsp?.let {
                    UserSession.updateDiamonds(it.leftDiamond)
                    UserSession.globalConfig()?.freeMsgCountOrChatCount = it.freeMsgCountOrChatCount
                }
                checkSendResult.setValue(RequestResult(true, rsp))
            },
            { error: ErrorInfo2 -> checkSendResult.setValue(failure(error.errorCode, error.errorMsg)) },
            showErrorToast = false
        )
    }

    /**
     * Sends count of the gift to the anchor, into sendGiftResult; isBatch is the gift panel's isFromBag: the gift is
     * taken from the bag, and PrivateGiftLambda has the panel reload its bag once it is sent.
     */
    fun sendGift(targetAccountId: Int, giftId: Int, count: Int, isBatch: Boolean) {
        launchRequest(
            { PP_NetManager.getApi().privateSendGift(anchorId = targetAccountId, giftId = giftId, count = count, isClickBagGift = isBatch) },
            { data: PrivateGiftEntity ->
                sendGiftResult.setValue(RequestResult(true, data))
                PrivateGiftLambda(this, isBatch)(data)
            },
            { error: ErrorInfo2 -> sendGiftResult.setValue(failure(error.errorCode, error.errorMsg)) },
            showErrorToast = false
        )
    }

    /** Unlocks a paid message's media with its gift, into unlockResult. */
    fun unlockPaidMessage(messageId: String) {
        launchRequest(
            { PP_NetManager.getApi().unLockMedia(messageId = messageId) },
            { data: PaidMessageEntity? -> unlockResult.setValue(RequestResult(true, data)) },
            { error: ErrorInfo2 -> unlockResult.setValue(failure(error.errorCode, error.errorMsg)) },
            showErrorToast = false
        )
    }

    /** Follows the anchor; followResult says true on success. */
    fun follow(accountId: Int) {
        launchRequest(
            { PP_NetManager.getApi().follow(anchorId = accountId) },
            { _: String? -> followResult.setValue(RequestResult(true, true)) },
            { error: ErrorInfo2 -> followResult.setValue(failure(error.errorCode, error.errorMsg)) }
        )
    }

    /** The state of the rooms (ids comma-joined) named by room invitation messages, into roomStates. */
    fun getRoomStates(roomIds: String) {
        launchRequest(
            { PP_NetManager.getApi().getRoomStateIds(roomIds = roomIds) },
            { data: List<RoomStateEntity>? -> roomStates.setValue(data ?: emptyList()) },
            showErrorToast = false
        )
    }

    /** Whether the user may join the anchor's room, into roomJoinResult. */
    fun checkRoomJoinEnable(roomId: Int) {
        launchRequest(
            { PP_NetManager.getApi().checkRoomJoinEnable(roomId = roomId) },
            { data: CheckRoomJoinEnable -> roomJoinResult.setValue(RequestResult(true, data)) },
            { error: ErrorInfo2 -> roomJoinResult.setValue(failure(error.errorCode, error.errorMsg)) }
        )
    }

    /** Translates the message's text into its transContent, then tells result. */
    fun translate(message: RoomMessage, result: (RequestResult<RoomMessage>) -> Unit) {
        resolveMessageContent(message, result)
    }

    /**
     * A tap on a button of the guide row. The server has no request for it, so it is counted as
     * an analytics event with the anchor and the button type.
     */
    fun submitMessageAction(accountId: Int, type: Int) {
        analytics.Analytics.logEvent("conversation_guide_action", org.json.JSONObject().apply {
            put("anchor_id", accountId)
            put("type", type)
        })
    }
}
