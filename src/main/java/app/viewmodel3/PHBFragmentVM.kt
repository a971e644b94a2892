/*
 * View model for a ranking screen that holds LiveData for its results and follows an anchor.
 * followAnchor first logs an analytics event. It then runs the follow request through
 * BaseViewModel's launchRequest, and both the success and error handlers report back through
 * followResult. A follow that succeeds, or one the server rejects as already done, also posts an
 * EVENT_Follow_CHANGE message with FollowChange(anchorId, true) on the event bus.
 */
package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import app.base.model.RequestResult
import app.base.model.success
import app.base.model.ResultFactory
import app.analytics.EventTracker
import app.download.ToastUtil
import app.base.model.BaseViewModel
import com.cytalix.uselib.bianjava.FollowChange
import com.cytalix.uselib.bianjava.FollowPosAndResult
import com.cytalix.uselib.bianjava.IntimateRankInfo
import com.cytalix.uselib.bianjava.RankNewInfo
import com.cytalix.uselib.net.PP_NetManager
import event.bus.EventBusHelper
import event.bus.EventMessage
import jm.Tips

class PHBFragmentVM : BaseViewModel() {

    val rankNewResult = MutableLiveData<RequestResult<RankNewInfo>>()
    val rankNewUpdateResult = MutableLiveData<RequestResult<RankNewInfo>>()
    val intimateRankResult = MutableLiveData<RequestResult<MutableList<IntimateRankInfo>>>()
    val followResult = MutableLiveData<RequestResult<FollowPosAndResult>>()

    /**
     * pos is never sent to the server. It is only echoed back inside FollowPosAndResult next to
     * the follow flag.
     */
    fun followAnchor(anchorId: Int, pos: Int) {
        EventTracker.logEvent2("follow")
        launchRequest({ PP_NetManager.getApi().follow(anchorId = anchorId) }, {
            ToastUtil.showToast(Tips.e_already_follow)
            followResult.setValue(ResultFactory.success(FollowPosAndResult(pos, true)))
            EventBusHelper.post(
                EventMessage(
                    "EVENT_Follow_CHANGE", FollowChange(anchorId, true)
                )
            )
            EventTracker.countFollowedHosts()

        }, { error ->
            if (error.errorCode == -53) { //已经关注了
                // Error -53 is handled like a success, with the same result and bus event, but no
                // toast and no followed-host count.
                followResult.setValue(ResultFactory.success(FollowPosAndResult(pos, true)))
                EventBusHelper.post(
                    EventMessage(
                        "EVENT_Follow_CHANGE", FollowChange(anchorId, true)
                    )
                )
            } else {
                // Other errors still post a success-wrapped result, so observers must read the
                // false flag rather than the RequestResult state.
                followResult.setValue(ResultFactory.success(FollowPosAndResult(pos, false)))
            }
        })
    }

}

/** Callers of the ranking screens name this view model PhbFragmentFollow. */
typealias PhbFragmentFollow = PHBFragmentVM
