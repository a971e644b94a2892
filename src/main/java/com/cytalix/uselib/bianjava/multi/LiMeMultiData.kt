package com.cytalix.uselib.bianjava.multi

import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.TopData
import com.cytalix.uselib.bianjava.video.LiMeMember

class LiMeMultiData : TopData() {
    var roomId = 0
    var roomTitle: String? = null
    var roomCover: String? = null
    var roomBackground: String? = null
    var roomType = 0
    var notice: String? = null
    var memberCount = 0
    var anchoRAvatars: List<String>? = null
    var members: List<LiMeMember>? = null
    var userMembers: List<LiMeMember>? = null
    var anchorMembers: List<LiMeMember>? = null
    var boss: LiMeMultiBoss? = null
    var host: LiMeMultiHost? = null
    var hostAccountId = 0
    var hostDisplayAccountId: String? = null
    var hostName: String? = null
    var isHostFollowed = false
    var hostFollowersEnd = 0
    var gifts: List<RoomGiftConfigsData>? = null
    var lovelyGift: PP_GiftConfigData? = null
    var gameConfig: GameConfigEntity? = null
    var roomGoal: MultiPlayerChatRoomGoal? = null
    var joinRoomErrorCode = 0
    var isDestroy = false

    /** isDestroy in the call form some callers use. */
    @JvmName("isDestroyValue")
    fun isDestroy(): Boolean = isDestroy

    /** The avatars of the room's users, as the member update gives them. */
    var userAvatars: List<String>? = null

    /** The anchors on the seats, as the room data carries them. */
    var anchorList: AnchorList? = null

    class AnchorList : TopData() {
        var anchor: List<LiMeMultiAnchor>? = null
    }
}
