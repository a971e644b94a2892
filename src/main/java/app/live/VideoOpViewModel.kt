package app.live

import androidx.lifecycle.z_2
import app.analytics.FollowTracker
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

class VideoOpViewModel : BaseViewModel() {
    val followState = z_2<RequestResult<Boolean>>()
    val audienceInfo = z_2<RequestResult<LiMeAudiencePersonData>>()
    val toastMessage = z_2<RequestResult<String>>()

    val personInfo = z_2<PP_PersonData>()
    val anchorStateLive by lazy { z_2<RequestResult<LiMeAnchorStateRsp>>() }
    val cacheLive by lazy { z_2<RequestResult<PersonUpdate>>() }

    /**
     * The event is logged before the request is sent, so it is counted even when the follow fails.
     */
    fun followAnchor(anchor: Int) {
        //先上传关注的事件
        EventTracker2.logEvent("follow")

        // Both the success and the error branch set followState, so observers always get a result.
        launch({
            PP_NetManager.getApi().follow(anchorId = anchor)
        }, {
            ToastUtil.show(Tips.e_already_follow)
            followState.j(success(true))
            // 通知关注状态变更
            EventBusHelper.post(EventMessage("EVENT_Follow_CHANGE", FollowChange(anchor, true)))
            // Only a real success counts followed hosts and shows the toast.
            FollowTracker.countFollowedHosts()
        }, {
            // Code -53 sets followState to true and posts the change event, with no toast and no
            // count.
            if(it.errorCode == -53){
                // -53 也按关注成功处理
                followState.j(success(true))
                // 通知关注状态变更
                EventBusHelper.post(EventMessage("EVENT_Follow_CHANGE", FollowChange(anchor, true)))
            }else{
                followState.j(success(false))
            }
        }, true)
    }
}
