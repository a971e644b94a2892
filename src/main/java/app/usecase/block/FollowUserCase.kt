/*
 * Sends follow and unfollow requests and spreads the resulting change to other screens.
 * followAction calls the follow or cancelFollow API through LoadingState.loader, shows a toast on
 * success and posts an "EVENT_Follow_CHANGE" message on the event bus, also for some error codes.
 * handleCallEvent passes a change to changeFollowState on the application scope, and
 * collectFollowChange hands each emission of the shared flow to a block while the owner is
 * started.
 */
package app.usecase.block

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.analytics.EventTracker2
import app.download.ToastUtil
import app.loading.LoadingState
import jm.Tips
import com.blankj.utilcode.util.ActivityUtils
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.R
import com.cytalix.uselib.bianjava.FollowChange
import com.cytalix.uselib.net.PP_NetManager
import event.bus.EventBusHelper
import event.bus.EventMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

object FollowUserCase {


    /**
     * With no replay or buffer, a change emitted while no collector is subscribed (for example an
     * owner below STARTED) is lost.
     */
    val eventBus = MutableSharedFlow<FollowChange>()
    /**
     * Same instance as eventBus, so collecting either one sees the same emissions.
     */
    val eventBusRef: MutableSharedFlow<FollowChange> = eventBus

    /**
     * 监听关注状态变化
     */
    fun collectFollowChange(lifecycleOwner: LifecycleOwner, block: suspend (FollowChange) -> Unit) {
        lifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle stops collecting below STARTED and resubscribes on return;
            // collectLatest cancels a still running block when a newer change arrives.
            eventBusRef.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collectLatest { block(it) }
        }
    }




    /**
     * Passes a follow change posted on the event bus on to the flow's collectors.
     */
    fun handleCallEvent(followChange: FollowChange) {
        // The application scope keeps this running after the calling screen is gone.
        TopApplication.appScope.launch {
            changeFollowState(followChange)
        }
    }

    /**
     * 关注或者取消关注
     */
    fun followAction(followChange: FollowChange, id: Boolean, ws: Boolean) {
        if (followChange.isFollowed) {
            EventTracker2.track("follow", null)
        }
        // When loader is null, no request, toast or event happens.
        LoadingState.loader?.request(
            {
                if (followChange.isFollowed) {
                    PP_NetManager.getApi().follow(anchorId = followChange.accountId)
                } else {
                    PP_NetManager.getApi().cancelFollow(anchorId = followChange.accountId)
                }
            },
            {
                if (!followChange.isFollowed) {
                    ToastUtil.show(getString2(R.string.uilib_unfollow_success))
                } else {
                    ToastUtil.show(getString2(R.string.uilib_follow_success))
                }
                TopApplication.appScope.launch {
                    EventBusHelper.post(EventMessage("EVENT_Follow_CHANGE", followChange))
                }
            },
            {
                // For an unfollow, -52 posts the same change as success, without a toast.
                if (!followChange.isFollowed && it.errorCode == -52) {
                    TopApplication.appScope.launch {
                        EventBusHelper.post(EventMessage("EVENT_Follow_CHANGE", followChange))
                    }
                }
                // When following, -53 and -52 post here; an unfollow with -52 is posted by the check
                // above.
                if (followChange.isFollowed && (it.errorCode == -53 || it.errorCode == -52)) {
                    TopApplication.appScope.launch {
                        EventBusHelper.post(EventMessage("EVENT_Follow_CHANGE", followChange))
                    }
                } else if (it.errorCode == -45 || it.errorCode == -46) {
                    ToastUtil.show(Tips.tips_message_blacklist)
                }
            },
            id, ws
        )
    }


    fun getString2(id: Int, vararg args: Any): String {
        val topActivity = ActivityUtils.getTopActivity()
        // Falls back to the application context when there is no live top activity.
        return if (topActivity != null && !topActivity.isFinishing && !topActivity.isDestroyed) {
            topActivity.getString(id, *args)
        } else {
            TopApplication.instance.getString(id, *args)
        }
    }

}
