package app.live

import app.base.model.ResultFactory
import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import app.banner.BannerRefreshEntity
import com.cytalix.uselib.bianjava.UserRunTurntableResult
import app.base.model.RequestResult
import app.base.model.success
import app.analytics.EventTracker2
import app.download.ToastUtil
import app.base.model.BaseViewModel
import jm.Tips
import com.cytalix.uselib.bianjava.FollowChange
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.video.LiMeAudiencePersonData
import com.cytalix.uselib.net.PP_NetManager
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.banner.BannerResult
import com.cytalix.uselib.bianjava.PP_EnterPriChaData

class VideoOpViewModel : BaseViewModel() {
    val followState = MutableLiveData<RequestResult<Boolean>>()
    val audienceInfo = MutableLiveData<RequestResult<LiMeAudiencePersonData>>()
    val toastMessage = MutableLiveData<RequestResult<String>>()

    val personInfo = MutableLiveData<PP_PersonData>()
    val anchorStateLive by lazy { MutableLiveData<UserRunTurntableResult?>() }
    val cacheLive by lazy { MutableLiveData<BannerRefreshEntity>() }

    /**
     * The event is logged before the request is sent, so it is counted even when the follow fails.
     */
    fun followAnchor(anchor: Int) {
        //先上传关注的事件
        EventTracker2.logEvent("follow", null)

        // Both the success and the error branch set followState, so observers always get a result.
        launchRequest({
            PP_NetManager.getApi().follow(anchorId = anchor)
        }, {
            ToastUtil.show(Tips.e_already_follow)
            followState.setValue(ResultFactory.success(true))
            // 通知关注状态变更
            EventBusHelper.post(EventMessage("EVENT_Follow_CHANGE", FollowChange(anchor, true)))
            // Only a real success counts followed hosts and shows the toast.
            EventTracker.countFollowedHosts()
        }, {
            // Code -53 sets followState to true and posts the change event, with no toast and no
            // count.
            if(it.errorCode == -53){
                // -53 也按关注成功处理
                followState.setValue(ResultFactory.success(true))
                // 通知关注状态变更
                EventBusHelper.post(EventMessage("EVENT_Follow_CHANGE", FollowChange(anchor, true)))
            }else{
                followState.setValue(ResultFactory.success(false))
            }
        }, true)
    }

    // What the single-host room's op screen (LiMeVideoOpFragment) observes.

    /** A card to show: a member's (userType 0) or a visitor's. */
    val userCard = MutableLiveData<LiMeAudiencePersonData>()

    /** The follow state of the host, as followAnchor and the unfollow handlers set it. */
    val followResult: MutableLiveData<RequestResult<Boolean>>
        get() = followState

    /** A private call that was entered (the data to open it with). */
    val enterPrivateChat = MutableLiveData<PP_EnterPriChaData>()

    val privateChatState = MutableLiveData<Boolean>()

    /** The turntable's answer to the user's spin. */
    val turntableResult = MutableLiveData<UserRunTurntableResult>()

    val bannerInfo = MutableLiveData<BannerResult?>()

    fun followUser(anchor: Int) = followAnchor(anchor)
}
