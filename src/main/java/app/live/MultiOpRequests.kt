package app.live

import com.cytalix.uselib.bianjava.EventLabel
import com.cytalix.uselib.bianjava.LiveBannerInfoList
import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.bianjava.VoiceRoomMemberRsp
import com.cytalix.uselib.bianjava.video.LiMeAudiencePersonData
import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.CoroutineScope

/*
 * Requests of the multi-beam room screen. Each last constructor argument is unused.
 */

/** The banners of the multi-beam room (room type 2) of the host hostId. */
class BannerInfoCoroutine(private val hostId: Int, private val unused: Any?) :
    suspend (CoroutineScope) -> RequestRsp<LiveBannerInfoList> {
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<LiveBannerInfoList> =
        PP_NetManager.getApi().getLiveBannerInfo(roomType = 2, hostId = hostId)
}

/** The user's event labels (medals); roomType is the room asking (2: multi-beam). */
class EventLabelListCoroutine(private val roomType: Int, private val unused: Any?) :
    suspend (CoroutineScope) -> RequestRsp<List<EventLabel>> {
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<List<EventLabel>> =
        PP_NetManager.getApi().getEventLabelList()
}

/** The card of the anchor anchorId in roomId. */
class GetMultiAnchorInfoCoroutine(private val roomId: Int, private val anchorId: Int, private val unused: Any?) :
    suspend (CoroutineScope) -> RequestRsp<LiMeAudiencePersonData> {
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<LiMeAudiencePersonData> =
        PP_NetManager.getApi().multiGetAnchorInfo(attentionRoomId = roomId, hostId = anchorId)
}

/** The card of the user userId in roomId. */
class GetMultiUserInfoCoroutine(private val roomId: Int, private val userId: Int, private val unused: Any?) :
    suspend (CoroutineScope) -> RequestRsp<LiMeAudiencePersonData> {
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<LiMeAudiencePersonData> =
        PP_NetManager.getApi().multiGetUserInfo(roomId = roomId, anchorId = userId)
}

/** The users and anchors in roomId. */
class VoiceRoomMembersCoroutine(private val roomId: Int, private val unused: Any?) :
    suspend (CoroutineScope) -> RequestRsp<VoiceRoomMemberRsp> {
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<VoiceRoomMemberRsp> =
        PP_NetManager.getApi().getVoiceRoomMembers(agoraRoomId = roomId)
}
