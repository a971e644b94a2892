/*
 * Backs a person's profile screen. Most public methods run one network call through launchRequest:
 * its first lambda makes the request, the second handles success and an optional third handles
 * failure. Results go into MutableLiveData fields that the screen observes, most of them wrapped
 * as RequestResult success or failure values. Block, follow and moment changes are also posted on
 * EventBus so other screens can update. Several handlers are separate classes, such as
 * SetMedalTopLambda and MomentListFilterCoroutine, that receive this view model and write into its
 * fields.
 */
package app.viewmodel3

import app.analytics.EventTracker2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.leancloud.im.v2.messages.LCIMTextMessage
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.cytalix.imlib.bianjava.GiftMsgEntity
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uilib.R
import com.cytalix.uselib.bianjava.EventLabel
import com.cytalix.uselib.bianjava.FollowChange
import com.cytalix.uselib.bianjava.GiftWallEntity
import com.cytalix.uselib.bianjava.MomentEntity
import com.cytalix.uselib.bianjava.MomentPageEntity
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.PP_VideoShowData
import com.cytalix.uselib.bianjava.PrivateGiftEntity
import com.cytalix.uselib.net.PP_NetManager
import com.dradabex.moment_lib.R as MomentR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.base.model.BaseViewModel
import app.base.model.RequestResult
import app.base.model.ResultFactory
import app.base.model.failure
import app.base.model.success
import app.analytics.EventTracker
import app.download.findMessageGift
import app.download.ToastUtil
import app.avim.sync.AVIMManager
import app.actions.UserSession
import org.greenrobot.eventbus.EventBus
import logging.Logger
import event.bus.EventBusHelper
import event.bus.EventMessage

class PersonDetailViewModel: BaseViewModel() {
    val personDetailLiveData : MutableLiveData<RequestResult<PP_PersonData>> = MutableLiveData()
    val videoShowListLiveData : MutableLiveData<RequestResult<List<PP_VideoShowData>>> = MutableLiveData<RequestResult<List<PP_VideoShowData>>>()

    val giftWallLiveData : MutableLiveData<GiftWallEntity> = MutableLiveData()
    /**
     * This is the same object as giftWallLiveData under a second name, so a value posted through
     * either reaches observers of both.
     */
    val giftWallData : MutableLiveData<GiftWallEntity> = giftWallLiveData

    val followStatusLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val followResultLiveData: MutableLiveData<RequestResult<Boolean>> = MutableLiveData()

    val momentPageLiveData: MutableLiveData<RequestResult<MomentPageEntity>> = MutableLiveData()
    /**
     * A LinkedHashSet keeps ids in insertion order and stores a repeated id only once.
     */
    val requestedAccountIds = LinkedHashSet<Int>()

    val privateGiftLiveData: MutableLiveData<RequestResult<PrivateGiftEntity>> = MutableLiveData()

    val momentListLiveData: MutableLiveData<RequestResult<List<MomentEntity>>> = MutableLiveData()

    val giftWallListLiveData : MutableLiveData<List<GiftWallEntity>> = MutableLiveData()
    /**
     * This is the same LiveData instance as giftWallListLiveData.
     */
    val giftWallListData : MutableLiveData<List<GiftWallEntity>> = giftWallListLiveData
    val eventLabelListLiveData: MutableLiveData<List<EventLabel>> = MutableLiveData()

    /**
     * This is the same LiveData instance as eventLabelListLiveData.
     */
    val eventLabelListData: MutableLiveData<List<EventLabel>> = eventLabelListLiveData

    val blockResultLiveData = MutableLiveData<RequestResult<Int>>()
    /**
     * This is the same LiveData instance as blockResultLiveData.
     */
    val blockResultData: MutableLiveData<RequestResult<Int>> = blockResultLiveData


    /**
     * On success followStatusLiveData receives true, and removeHMD posts false. Together these two
     * methods use it to carry whether the account is blocked.
     */
    fun blackAnchor(blackAccountId: Int) {
        launchRequest({
            PP_NetManager.getApi().blackAnchor(accountId = blackAccountId)
        }, { _: String? ->
            followStatusLiveData.postValue(true)
            ToastUtil.show(TopApplication.instance.resources.getString(R.string.uilib_success))
            // Keep the locally stored block list in sync with the server
            val set: MutableSet<String> = SPUtils.getInstance(UserSession.userKey() + "USER_REPORT").getStringSet("AccountBlackSet")
            // The stored set is copied before it is changed, because Android's SharedPreferences
            // forbids modifying the set that getStringSet returns and may not save an in-place
            // change. For example, {"5"} plus id 7 gives {"5","7"}, and adding an id that is
            // already there leaves the set as it was.
            val newSet: MutableSet<String> = set.toMutableSet()
            newSet.add(blackAccountId.toString())
            SPUtils.getInstance(UserSession.userKey() + "USER_REPORT").put("AccountBlackSet", newSet)
            // Listeners receive the blocked id as an Int under EVENT_ACCOUNT_BLOCK.
            EventBus.getDefault().post(EventMessage("EVENT_ACCOUNT_BLOCK", blackAccountId))
        }, showLoading = true)
    }

    fun delMoment(dynId : Int, successStr: String, failedStr: String) {
        launchRequest({
            PP_NetManager.getApi().delMoment(momentsId = dynId)
        }, {
            ToastUtil.show(successStr)
            // EVENT_MOMENT_NOT_EXIST carries the deleted id so that other lists holding this
            // moment can drop it.
            EventBus.getDefault().post(EventMessage("EVENT_MOMENT_NOT_EXIST", dynId))
        }, {
                    ToastUtil.show(failedStr)
        }, showLoading = true)
    }


    fun followAnchor(hostId: Int) {
        // The event is tracked before the request runs, so it is counted even when the follow
        // fails.
        EventTracker2.trackEvent("follow", null as org.json.JSONObject?)

        launchRequest({
            PP_NetManager.getApi().follow(anchorId = hostId)
        }, { _: String? ->
            followResultLiveData.postValue(success(true) as RequestResult<Boolean>)
            EventBusHelper.post(EventMessage("EVENT_Follow_CHANGE", FollowChange(hostId,true)))
            ToastUtil.show(TopApplication.instance.resources.getString(R.string.uilib_follow_success))

            // The followed-host count is updated only on this path. The -53 branch below skips it
            // and skips the toast as well.
            EventTracker.countFollowedHosts()

        }, {
            // -53 is treated as a successful follow
            if (it.errorCode == -53) {
                // Error -53 posts the same success(true) and follow-change event as a normal
                // success.
                followResultLiveData.postValue(success(true) as RequestResult<Boolean>)
                EventBusHelper.post(EventMessage("EVENT_Follow_CHANGE", FollowChange(hostId,true)))
            } else {
                // Every other error posts success(false), not a failure, so observers must read
                // the Boolean to know the outcome.
                followResultLiveData.postValue(success(false) as RequestResult<Boolean>)
            }
        }, showLoading = true)

    }

    /**
     * Pins (isTop) or unpins the user's medal (event label) tagId. SetMedalTopLambda posts the new
     * state (1 pinned, 2 not) to blockResultData and EVENT_SET_MEDAL_TOP; a failure is posted there
     * with its code and message (HonorMedalDetailsDialog shows it).
     */
    fun blockPersonLabel(tagId: Int?, isTop: Boolean) {
        // A null tagId becomes 0, and that 0 is still sent as labelId.
        val labelId = tagId ?: 0
        launchRequest(
            { PP_NetManager.getApi().setEventLabelTop(labelId = labelId, isTop = if (isTop) 1 else 2) },
            SetMedalTopLambda(this, isTop, labelId),
            DispatchLambda2(this, 1),
            showLoading = true,
            showErrorToast = false
        )
    }

    /**
     * A medal was pinned or unpinned (EVENT_SET_MEDAL_TOP): the label's pin state and pin time (now,
     * in seconds since 2017-01-01 UTC) change, and the list is published again in display order.
     */
    fun sortEventLabel(change: app.medal.MedalTopEvent) {
        // The sorting work runs on the IO dispatcher, not on the main thread.
        viewModelScope.launch(Dispatchers.IO) { sortEventLabelList(this@PersonDetailViewModel, change) }
    }

    fun getAnchorEventLabelList(hostId: Int){
        // The returned list goes to AnchorEventLabelJob through launchIO. Errors show neither a
        // loading dialog nor a toast.
        launchRequest({ PP_NetManager.getApi().getEventLabelList(accountId = hostId) }, {
            launchIO(AnchorEventLabelJob(it, this))
        }, showLoading = false, showErrorToast = false)
    }

    /**
     * The chat is opened only when blacklistStatus is 1. Every other path, including null data and
     * a failed request, calls sendMsg(msg, false, null).
     */
    fun sendGreetingMessage(id: Int, sendMsg: (LCIMTextMessage, Boolean, PP_PersonData?) -> Unit, msg: LCIMTextMessage) {
        launchRequest({
            PP_NetManager.getApi().hqAnchorInfo(userId = id)
        }, {
            if (it != null) {
                Logger.log("sendMsg persondata：${GsonUtils.toJson(it)}")

                // Any blacklistStatus other than 1 shows the blocked toast and does not open the
                // chat.
                if (it.blacklistStatus == 1) {
                    AVIMManager.openChat(it, needDelete = false, callback = SayHiCallback(sendMsg, msg, it))
                } else {
                    ToastUtil.show(TopApplication.instance.resources.getString(MomentR.string.living_been_blocked))
                    sendMsg(msg, false, null)
                }
            } else {
                sendMsg(msg, false, null)
            }
        }, {
            sendMsg(msg, false, null)
        }, true, true)
    }

    fun getMoment(accountId: Int, sortId: Int) {
        launchRequest({
            // sortId is sent as currentCount. A failure keeps only the error code, not the
            // message.
            PP_NetManager.getApi().getMomentListByUser(accountId = accountId, currentCount = sortId)
        }, {
            momentListLiveData.postValue(ResultFactory.success(it))
        }, {
            momentListLiveData.postValue(failure(errorCode = it.errorCode))
        }, showLoading = true)
    }

    fun getMomentListByAccountId(accountId: Int, sortId: Int) {
        launchRequest({
            // The response is filtered on the IO dispatcher, and MomentListFilterCoroutine also
            // receives sortId. Failures are posted to momentPageLiveData, not to
            // momentListLiveData.
            PP_NetManager.getApi().getMomentListByUserV2(accountId = accountId, currentCount = sortId)
        }, { data ->
            viewModelScope.launch(Dispatchers.IO) { MomentListFilterCoroutine(data, this@PersonDetailViewModel, sortId).filterMoments() }
        }, {
            momentPageLiveData.postValue(failure(errorCode = it.errorCode))
        }, showLoading = true)
    }

    fun privateSendGift(greetingId: Int, messageId: Int, request: (Int, Boolean, Int) -> Unit) {
        launchRequest({
            // Exactly one gift is sent, and the request is tagged with the source "detail_sayhi".
            PP_NetManager.getApi().privateSendGift(anchorId = greetingId, giftId = messageId, count = 1, from = "detail_sayhi")
        }, {
            it?.let {
                val person = UserSession.person
                // The diamond balance is updated from the response only when the response is not
                // null.
                UserSession.updateDiamond(it.diamond)
            }
            // A null response looks up gift id 0. If no gift is found, every field below falls
            // back to 0 or "".
            val serviceGift = findMessageGift(it?.giftId ?: 0)

            val giftMsg = GiftMsgEntity()
            giftMsg.giftId = serviceGift?.giftId ?: 0
            giftMsg.giftUrl = serviceGift?.iconUrl?:""
            giftMsg.svgaUrl = serviceGift?.svgUrl ?: ""
            giftMsg.count = 1
            giftMsg.giftName = serviceGift?.giftName ?: ""
            giftMsg.giftPrice = serviceGift?.giftPrice ?: 0

            val msg = LCIMTextMessage()
            // For example, a gift named Rose gives the text "You received Rose x1".
            msg.text = "You received ${serviceGift?.giftName ?: ""} x${giftMsg.count}"
            // The gift travels as message attributes: type 2, plus the GiftMsgEntity as JSON under
            // jsonText. MessageSendCallback receives the caller's request function.
            AVIMManager.sendMessage(msg, mapOf(Pair("type", 2), Pair("jsonText", GsonUtils.toJson(giftMsg))), callback = MessageSendCallback(request))
            // A second request records the say-hi. Its result is ignored and its errors show no
            // toast.
            launchRequest(AddSayHiRecordCoroutine(greetingId, messageId), { }, showErrorToast = false)
            // privateGiftLiveData receives the response even when the gift lookup found nothing.
            privateGiftLiveData.postValue(ResultFactory.success(it))
        }, {
            privateGiftLiveData.postValue(failure(errorCode = it.errorCode))
        }, showErrorToast = true)
    }

    /**
     * This mirrors blackAnchor: it removes the id from the stored set and posts false. Removing an
     * id that is not in the set leaves the set unchanged.
     */
    fun removeHMD(blackAccountId: Int) {
        launchRequest({
            PP_NetManager.getApi().removeHMD(accountId = blackAccountId)
        }, { _: String? ->
            followStatusLiveData.postValue(false)
            ToastUtil.show(TopApplication.instance.resources.getString(R.string.uilib_success))
            val set: MutableSet<String> =
                SPUtils.getInstance(UserSession.userKey() + "USER_REPORT").getStringSet("AccountBlackSet")
            val newSet: MutableSet<String> = set.toMutableSet()
            newSet.remove(blackAccountId.toString())
            SPUtils.getInstance(UserSession.userKey() + "USER_REPORT")
                .put("AccountBlackSet", newSet)
            // The unblock event name, RemoveAccountBlock, follows a different pattern from
            // EVENT_ACCOUNT_BLOCK, so listeners must subscribe to both names.
            EventBus.getDefault().post(
                EventMessage(
                    "RemoveAccountBlock",
                    blackAccountId
                )
            )
        }, showLoading = true)
    }

    fun followAnchorWithCallbacks(successStr: String, momentId: Int, failedStr: String, enabled: Boolean) {
        // Reports the moment momentId. successStr, momentId and enabled go to the
        // success handler, and failedStr goes to the failure handler.
        launchRequest(
            { PP_NetManager.getApi().reportMoment(momentsId = momentId) },
            MomentReportLambda(successStr, momentId, enabled),
            MomentReportFailedLambda(failedStr),
            showLoading = true
        )
    }

    /** The anchor's profile, into personDetailLiveData (a failure too, with its code). */
    fun loadAnchorInfo(anchorId: Int) {
        // setValue must run on the main thread, unlike the postValue calls used elsewhere in this
        // class.
        launchRequest({ PP_NetManager.getApi().hqAnchorInfo(userId = anchorId) }, {
            personDetailLiveData.setValue(app.base.model.success(it))
        }, {
            personDetailLiveData.setValue(failure(it.errorCode, it.errorMsg ?: ""))
        })
    }

    /** The same profile while nothing of it is shown yet, so the loading dialog shows. */
    fun loadAnchorDetail(anchorId: Int) {
        launchRequest({ PP_NetManager.getApi().hqAnchorInfo(userId = anchorId) }, {
            personDetailLiveData.setValue(app.base.model.success(it))
        }, {
            personDetailLiveData.setValue(failure(it.errorCode, it.errorMsg ?: ""))
        }, showLoading = true)
    }

    /** A user's (not an anchor's) profile, into personDetailLiveData. */
    fun loadUserInfo(userId: Int) {
        // This writes to the same personDetailLiveData as the anchor loads, so whichever request
        // finishes last sets the shown profile.
        launchRequest({ PP_NetManager.getApi().hqUserInfo(userId = userId) }, {
            personDetailLiveData.setValue(app.base.model.success(it))
        }, {
            personDetailLiveData.setValue(failure(it.errorCode, it.errorMsg ?: ""))
        }, showLoading = true)
    }

    /** The anchor's show videos and pictures, into videoShowListLiveData. */
    fun loadVideoShows(anchorId: Int) {
        // No loading dialog is shown; failures carry both the code and the message.
        launchRequest({ PP_NetManager.getApi().hqVideoShowList(anchorId = anchorId) }, {
            videoShowListLiveData.setValue(app.base.model.success(it))
        }, {
            videoShowListLiveData.setValue(failure(it.errorCode, it.errorMsg ?: ""))
        })
    }

    /** Stops following the anchor; UnfollowSuccessLambda posts and broadcasts the change. */
    fun unfollow(hostId: Int) {
        // There is no failure handler, so a failed unfollow is left to launchRequest's default
        // handling.
        launchRequest({
            PP_NetManager.getApi().cancelFollow(anchorId = hostId)
        }, UnfollowSuccessLambda(this, hostId), showLoading = true)
    }

    /** Sends the say-hi gift to the anchor (privateSendGift), under the name XQFragment calls. */
    fun sendGift(anchorId: Int, giftId: Int, callback: (Int, Boolean, Int) -> Unit) =
        privateSendGift(anchorId, giftId, callback)

    /** Records a visit to the anchor's profile; nothing is shown either way. */
    fun reportVisit(anchorId: Int) {
        // The success handler is empty.
        launchRequest({ PP_NetManager.getApi().viewAnchor(anchorId = anchorId) }, { }, showErrorToast = false)
    }
}
