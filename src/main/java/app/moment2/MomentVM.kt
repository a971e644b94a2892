/*
 * Runs the network actions of a moment (post) screen. Each public method passes a request block
 * and its success and error handlers to launchRequest from BaseViewModel. Results reach the UI in
 * three ways: RequestResult values set on the LiveData fields, EventMessage posts on the default
 * EventBus, and toasts. Some results are handed to callback objects instead. Sending a gift chains
 * a server call with an IM message through AVIMManager. Reporting a comment also updates a
 * per-account preference set.
 */
package app.moment2

import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker2
import app.actions.UserSession
import app.avim.sync.AVIMManager
import app.base.model.RequestResult
import app.base.model.getStringRes
import app.callbacks.PostMomentToBlackListLambda
import app.callbacks.ReplyCommentLambda
import app.viewmodel3.RankCommentCallback
import app.download.findMessageGift
import app.download.ToastUtil
import app.base.model.BaseViewModel
import logging.Logger
import cn.leancloud.im.v2.messages.LCIMTextMessage
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.cytalix.imlib.bianjava.GiftMsgEntity
import com.cytalix.uselib.bianjava.CommentEntity
import com.cytalix.uselib.bianjava.MomentEntity
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.PrivateGiftEntity
import com.cytalix.uselib.net.PP_NetManager
import com.dradabex.moment_lib.R
import event.bus.EventMessage
import org.greenrobot.eventbus.EventBus

open class MomentVM: BaseViewModel() {

    /**
     * Written only by getMomentDetails. On success it holds the entity; on failure it holds the
     * error code and message, with a null message turned into "".
     */
    val momentLiveData = MutableLiveData<RequestResult<MomentEntity>>()

    /** The outcome of the screen's main request, where the request callbacks post their failure. */
    val primaryResult = MutableLiveData<RequestResult<Any?>>()
    val commentsLiveData = MutableLiveData<RequestResult<MutableList<CommentEntity>>>()
    val blacklistLiveData = MutableLiveData<RequestResult<Boolean>>()
    val commentLiveData = MutableLiveData<RequestResult<CommentEntity>>()
    /**
     * Written by sendGift. It is set to success with the server response, or to failure carrying
     * only the error code.
     */
    val giftLiveData = MutableLiveData<RequestResult<PrivateGiftEntity>>()

    // Lazily created live data; nothing in this class reads it
    private val lazyLiveData by lazy {
        MutableLiveData<Any>()
    }

    /**
     * The account id is sent to getCommentList as momentId, with currentCount 0. The result goes
     * to the two callback objects, built with this view model and the codes 2 and 3. The trailing
     * true and false are positional launchRequest options.
     */
    fun requestBlackListStatus(userId: Int) {
        this.launchRequest(
            { PP_NetManager.getApi().getCommentList(momentId = userId, currentCount = 0) },
            ReplyCommentLambda(this, 2),
            PostMomentToBlackListLambda(this, 3),
            true,
            false
        )
    }

    /**
     * Both outcomes land in momentLiveData, so an observer of that field sees success and failure
     * alike.
     */
    fun getMomentDetails(momentId: Int) {
        this.launchRequest(
            { PP_NetManager.getApi().getMomentDetails(momentsId = momentId) },
            { momentLiveData.value = app.base.model.success(it) },
            { momentLiveData.value = failure(it.errorCode, it.errorMsg ?: "") }
        )
    }

    /**
     * Success goes to MomentNotExistLambda, which gets the delete-success text and the id; failure
     * shows the delete-failed text. A loading indicator is requested for the duration.
     */
    fun deleteMoment(momentId: Int) {
        this.launchRequest(
            { delMoment(momentId) },
            MomentNotExistLambda(getStringRes(R.string.uilib_delete_success), momentId),
            ShowToastLambda(getStringRes(R.string.uilib_delete_failed)),
            showLoading = true
        )
    }

    /**
     * Only a success handler is passed. FollowResultLambda gets the account id, this view model
     * and the follow flag, so it knows which direction was requested. Failure handling is left to
     * launchRequest's defaults.
     */
    fun follow(accountId: Int, follow: Boolean) {
        this.launchRequest(
            { followAnchor(accountId, follow) },
            FollowResultLambda(accountId, this, follow)
        )
    }

    fun submitComment(momentId: Int, content: String) {
        this.launchRequest(
            { PP_NetManager.getApi().submitComment(momentId = momentId, content = content) },
            RankCommentCallback(this, 2),
            {
                // Loading is dismissed before the toast. Error code -124 picks
                // moment_remind_delete; any other code, for example -1, picks comment_failed.
                this.dismissLoading()
                ToastUtil.show(getStringRes(
                    if (it.errorCode == -124) R.string.moment_remind_delete else R.string.comment_failed))
            }
        )
    }

    /**
     * Whatever text is passed in, this method calls reportMoment. On success, ReportMomentLambda
     * receives the success text, the id and the isPrivate flag; on failure, the failed text is
     * shown.
     */
    fun handleMomentAction(
        successStr: String,
        momentId: Int,
        failedStr: String,
        isPrivate: Boolean
    ) {
        this.launchRequest(
            { PP_NetManager.getApi().reportMoment(momentsId = momentId) },
            ReportMomentLambda(successStr, momentId, isPrivate),
            ShowToastLambda(failedStr),
            showLoading = true
        )
    }

    fun reportComment(momentId : Int, unreadCount : Int, successStr: String, failedStr: String) {
        launchRequest({
            PP_NetManager.getApi().reportComment(commentId = momentId)
        },{
            // The preference file name starts with the account id, so each account keeps its own
            // report set. The stored set is copied into a mutable set before the id is added. A
            // repeated report of the same id leaves the set unchanged.
            var reportSet = SPUtils.getInstance("${UserSession.accountId()}USER_REPORT").getStringSet("CommentReportSet").toMutableSet()
            reportSet.add(momentId.toString())

            // The whole set is written back, replacing the stored value under the same key.
            SPUtils.getInstance("${UserSession.accountId()}USER_REPORT").put("CommentReportSet", reportSet)

            val map = HashMap<String, Any>()
            map["commentId"] = momentId
            // Listeners receive unreadCount plus one, for example 4 becomes 5.
            map["commentCount"] = unreadCount+1
            EventBus.getDefault()
                .post(
                    EventMessage(
                        "MOMENT_COMMENT_REPORT",
                        map
                    )
                )

            ToastUtil.show(successStr)
            EventTracker2.trackEvent("report_comment",null)
        },{
            ToastUtil.show(failedStr)
        },
            true
        )
    }

    fun deleteComment(momentId : Int, unreadCount : Int, successStr : String, failedStr: String) {
        launchRequest({
            PP_NetManager.getApi().deleteComment(commentId = momentId)
        },{
            // The toast comes before the event is posted. The payload uses the same commentId and
            // commentCount keys as the report event.
            ToastUtil.show(successStr)
            val map = HashMap<String, Any>()
            map["commentId"] = momentId
            map["commentCount"] = unreadCount+1
            EventBus.getDefault()
                .post(
                    EventMessage(
                        "MOMENT_DELETE_COMMENT",
                        map
                    )
                )
            EventTracker2.trackEvent("delete_comment",null)
        },{
            ToastUtil.show(failedStr)
        },
        true)
    }

    /**
     * The isLike flag picks both the endpoint and the names used on success. For example, true
     * calls likeMoment, tracks click_like_momnet and posts MOMENT_LIKE.
     */
    fun toggleLike( momentId : Int, isLike: Boolean ) {
        this.launchRequest(
            {
                if (isLike) {
                    PP_NetManager.getApi().likeMoment(momentsId = momentId)
                } else {
                    PP_NetManager.getApi().unLikeMoment(momentsId = momentId)
                }
            },
            {
                dismissLoading()
                EventTracker2.trackEvent(if (isLike) "click_like_momnet" else "click_like_momnet_cancel", null)

                // The payload here is the bare moment id, not a map.
                EventBus.getDefault()
                    .post(
                        EventMessage(
                            if (isLike) "MOMENT_LIKE" else "MOMENT_UNLIKE",
                            momentId
                        )
                    )
            },
            error = {
                dismissLoading()
                ToastUtil.show(getStringRes(
                    if ( it.errorCode == -124 ) R.string.moment_remind_delete else R.string.moment_failed))
            },
            true
        )
    }

    fun  replyComment(momentId: Int, content: String) {
        this.launchRequest(
            {
                PP_NetManager.getApi().replyComment(commentId = momentId, content = content)
            },{
                this.dismissLoading()
                ToastUtil.show(getStringRes(R.string.comment_success))
                // The server response object itself is posted as the event payload.
                EventBus.getDefault()
                    .post(
                        EventMessage(
                            "MOMENT_REPLY_COMMENT",
                            it
                        )
                    )
            },{
                this.dismissLoading()
                // -124 means the moment is gone and -125 means the comment is gone. Any other code
                // falls back to comment_failed.
                when (it.errorCode) {
                    -124 -> {
                        ToastUtil.show(getStringRes(R.string.moment_remind_delete))
                    }
                    -125 -> {
                        ToastUtil.show(getStringRes(R.string.comment_remind_delete))
                    }
                    else -> {
                        ToastUtil.show(getStringRes(R.string.comment_failed))
                    }
                }
            },
            true
        )
    }

    fun sendGift(
        giftId: Int,
        giftCount: Int,
        freeGiftCount: Int,
        request: (Int, Boolean, Int) -> Unit
    ) {
        this.launchRequest(
            {
                PP_NetManager.getApi().privateSendGift(
                    anchorId = giftCount,
                    giftId = freeGiftCount,
                    count = 1,
                    from = "moment_sayhi"
                )
            },
            {
                // Coins are refreshed from the response's diamond field only when a response body
                // came back.
                if (it != null) {
                    UserSession.refreshCoins(it.diamond)
                }
                // The lookup uses the response's giftId, or 0 when there is no response. If no
                // gift is found, the message fields become "" and 0.
                val gift = findMessageGift(it?.giftId ?: 0)
                val giftMsg = GiftMsgEntity()
                giftMsg.giftId = gift?.giftId ?: 0
                giftMsg.giftUrl = gift?.iconUrl ?: ""
                giftMsg.svgaUrl = gift?.svgUrl ?: ""
                giftMsg.count = 1
                giftMsg.giftName = gift?.giftName ?: ""
                giftMsg.giftPrice = gift?.giftPrice ?: 0

                val avim = LCIMTextMessage()
                // The text body reads "You received <name> x1", and the name is empty when the
                // lookup failed.
                avim.setText("You received ${gift?.giftName ?: ""} x1")
                // Type 2 tags this as a gift message, and jsonText carries the serialized
                // GiftMsgEntity.
                val map = mapOf("type" to 2, "jsonText" to GsonUtils.toJson(giftMsg))
                // The caller's three-argument request callback is wrapped by
                // TripleCallbackAdapterLambda, so it hears the outcome of the IM send.
                AVIMManager.sendMessage(
                    avim,
                    map,
                    null,
                    giftId,
                    TripleCallbackAdapterLambda(request)
                )
                giftLiveData.value = app.base.model.success(it)
            },
            { error ->
                giftLiveData.value = failure(error.errorCode)
            },
            showErrorToast = true
        )
    }

    /**
     * The anchor's profile is fetched first, and the outcome decides whether a chat is opened.
     * Each path that does not open a chat calls sendMsg with false and a null profile, so the
     * caller is told on every such outcome.
     */
    fun checkAndSendMsg(
        userId: Int,
        sendMsg: (LCIMTextMessage, Boolean, PP_PersonData?) -> Unit,
        msg: LCIMTextMessage
    ) {
        launchRequest({
            PP_NetManager.getApi().hqAnchorInfo(userId = userId)
        }, { data ->
            if (data != null) {
                Logger.log("sendMsg persondata：${GsonUtils.toJson(data)}")
                // A blacklistStatus of 1 opens the chat, and SayHiCallback is given sendMsg, the
                // message and the profile. Any other value shows living_been_blocked.
                if (data.blacklistStatus == 1) {
                    AVIMManager.openChat(
                        data,
                        false,
                        SayHiCallback(sendMsg, msg, data)
                    )
                } else {
                    ToastUtil.show(getStringRes(R.string.living_been_blocked))
                    sendMsg.invoke(
                        msg, false, null
                    )
                }
            } else {
                sendMsg.invoke(
                    msg, false, null
                )
            }
        },
        {
            // Request failures take the same route as a null profile.
            sendMsg.invoke(msg, false, null)
        },
        true,
        true
        )
    }
}
