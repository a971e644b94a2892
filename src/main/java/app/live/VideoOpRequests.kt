package app.live

import app.banner.BannerResult
import app.banner.BannerRefreshEntity
import app.base.model.ResultFactory
import app.download.ToastUtil
import app.lime.LiMeVideoManager
import app.loading.ErrorInfo2
import com.cytalix.uselib.bianjava.FollowChange
import com.cytalix.uselib.bianjava.LiveBannerInfoList
import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.bianjava.video.LiMeAudiencePersonData
import com.cytalix.uselib.bianjava.video.LiMeMember
import com.cytalix.uselib.net.PP_NetManager
import event.bus.EventBusHelper
import event.bus.EventMessage
import jm.Tips
import kotlinx.coroutines.CoroutineScope

// The single-host room's requests (LiMeVideoOpFragment) and what is done with their answers. Each
// request takes a second argument the callers pass as null (the continuation of the form the
// calls were written in); it is not used.

/** The banners of the host's room (roomType 2: a video room). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun FetchBannerTask(hostAccountId: Int, unused: Any?): suspend CoroutineScope.() -> RequestRsp<LiveBannerInfoList> = {
    PP_NetManager.getApi().getLiveBannerInfo(roomType = 2, hostId = hostAccountId)
}

/** Puts the banners (or null) in the view model's bannerInfo. */
class BannerResultHandler(
    private val viewModel: VideoOpViewModel,
    private val fromCache: Boolean
) : (LiveBannerInfoList?) -> Unit {
    override fun invoke(info: LiveBannerInfoList?) {
        viewModel.bannerInfo.setValue(BannerResult(fromCache, info))
        viewModel.cacheLive.setValue(BannerRefreshEntity(fromCache, info))
    }
}

/** The card of a room member (the host included). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun FetchMemberCardTask(roomId: Int, userId: Int, unused: Any?): suspend CoroutineScope.() -> RequestRsp<LiMeAudiencePersonData> = {
    PP_NetManager.getApi().videoGetAnchorInfo(attentionRoomId = roomId, hostId = userId)
}

/** The card of a visitor of the room. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun FetchVisitorCardTask(roomId: Int, userId: Int, unused: Any?): suspend CoroutineScope.() -> RequestRsp<LiMeAudiencePersonData> = {
    PP_NetManager.getApi().videoGetUserInfo(roomId = roomId, anchorId = userId)
}

/**
 * A member's card arrived: it goes to the view model's userCard (userType 0), unless the member is
 * a mysterious man, whose card is not shown.
 */
class MemberCardResultHandler(
    private val viewModel: VideoOpViewModel,
    private val isMysteriousMan: Boolean
) : (LiMeAudiencePersonData?) -> Unit {
    override fun invoke(data: LiMeAudiencePersonData?) {
        if (data == null || isMysteriousMan) return
        data.userType = 0
        viewModel.userCard.setValue(data)
    }
}

/** A visitor's card arrived: as MemberCardResultHandler, with userType 1. */
class VisitorCardResultHandler(
    private val viewModel: VideoOpViewModel,
    private val isMysteriousMan: Boolean
) : (LiMeAudiencePersonData?) -> Unit {
    override fun invoke(data: LiMeAudiencePersonData?) {
        if (data == null || isMysteriousMan) return
        data.userType = 1
        viewModel.userCard.setValue(data)
    }
}

/** The room's audience. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun FetchRoomMembersTask(roomId: Int, unused: Any?): suspend CoroutineScope.() -> RequestRsp<List<LiMeMember>> = {
    PP_NetManager.getApi().getVideoRoomMembers(agoraRoomId = roomId)
}

/** The audience arrived: the room view on screen shows it. */
class RoomMembersResultHandler private constructor() : (List<LiMeMember>?) -> Unit {
    override fun invoke(members: List<LiMeMember>?) {
        LiMeVideoManager.videoOpView?.onMembersChanged(members ?: emptyList())
    }

    companion object {
        @JvmField
        val INSTANCE = RoomMembersResultHandler()
    }
}

/** Stops following the host. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun UnfollowTask(anchorId: Int, unused: Any?): suspend CoroutineScope.() -> RequestRsp<String> = {
    PP_NetManager.getApi().cancelFollow(anchorId = anchorId)
}

/** Unfollowed: toast, followState false, and the change posted for the other screens. */
class UnfollowResultHandler(
    private val viewModel: VideoOpViewModel,
    private val anchorId: Int
) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        ToastUtil.show(Tips.e_already_unfollow)
        viewModel.followState.setValue(ResultFactory.success(false))
        EventBusHelper.post(EventMessage("EVENT_Follow_CHANGE", FollowChange(anchorId, false)))
    }
}

/** The unfollow failed: the host stays followed (followState true). */
class UnfollowErrorHandler(
    private val anchorId: Int,
    private val kind: Int,
    private val viewModel: VideoOpViewModel
) : (ErrorInfo2) -> Unit {
    override fun invoke(p1: ErrorInfo2) {
        logging.Logger.log("unfollow $anchorId failed ($kind): ${p1.errorCode} ${p1.errorMsg}")
        viewModel.followState.setValue(ResultFactory.success(true))
    }
}
