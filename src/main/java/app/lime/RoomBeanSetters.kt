/*
 * Extension setters for three room beans (LiMeVideoData, LiMeMultiPerfectMatchData and
 * PP_EnterPriChaData), each assigning one bean property. Each setter is a plain assignment, with
 * no check, conversion or event, so a later call simply overwrites an earlier one.
 */
package app.lime

import com.cytalix.uselib.bianjava.multi.LiMeMultiPerfectMatchData
import com.cytalix.uselib.bianjava.multi.MultiPlayerChatRoomGoal
import com.cytalix.uselib.bianjava.video.LiMeMember
import com.cytalix.uselib.bianjava.video.LiMeVideoData
import com.cytalix.uselib.bianjava.video.LiMeVideoPKData
import com.cytalix.uselib.bianjava.PP_EnterPriChaData

// Setters of the room beans in the form the live-room code calls them.

fun LiMeVideoData.setRoomId(value: Int) {
    // The id is stored unchecked, so 0 or a negative id is kept as given.
    roomId = value
}

fun LiMeVideoData.setRoomTitle(value: String?) {
    roomTitle = value
}

fun LiMeVideoData.setRoomCover(value: String?) {
    roomCover = value
}

fun LiMeVideoData.setRoomType(value: Int) {
    roomType = value
}

fun LiMeVideoData.setAgoraRoomId(value: String?) {
    agoraRoomId = value
}

fun LiMeVideoData.setHostAccountId(value: Int) {
    hostAccountId = value
}

fun LiMeVideoData.setHostDisplayAccountId(value: String?) {
    hostDisplayAccountId = value
}

fun LiMeVideoData.setHostName(value: String?) {
    hostName = value
}

fun LiMeVideoData.setHostAvatar(value: String?) {
    hostAvatar = value
}

fun LiMeVideoData.setHostMood(value: String?) {
    hostMood = value
}

fun LiMeVideoData.setHostStatus(value: Int) {
    hostStatus = value
}

/**
 * The Beg and End follower counts are set separately, and nothing here keeps them in any order
 * relative to each other.
 */
fun LiMeVideoData.setHostFollowersBeg(value: Int) {
    hostFollowersBeg = value
}

fun LiMeVideoData.setHostFollowersEnd(value: Int) {
    hostFollowersEnd = value
}

fun LiMeVideoData.setHostReceivedGifts(value: Int) {
    hostReceivedGifts = value
}

fun LiMeVideoData.setHostIncome(value: Int) {
    hostIncome = value
}

/**
 * memberCount and maxMemberCount are independent, so nothing stops memberCount from exceeding
 * maxMemberCount.
 */
fun LiMeVideoData.setMemberCount(value: Int) {
    memberCount = value
}

fun LiMeVideoData.setMaxMemberCount(value: Int) {
    maxMemberCount = value
}

fun LiMeVideoData.setPrivateChatCount(value: Int) {
    privateChatCount = value
}

fun LiMeVideoData.setPrivateChatFlag(value: Int) {
    privateChatFlag = value
}

fun LiMeVideoData.setPrivateChatGiftId(value: Int) {
    privateChatGiftId = value
}

/**
 * The set-style name maps onto the is-prefixed property isHostFollowed; setPremiumRoom does the
 * same with isPremiumRoom.
 */
fun LiMeVideoData.setHostFollowed(value: Boolean) {
    isHostFollowed = value
}

fun LiMeVideoData.setLiveDuration(value: Int) {
    liveDuration = value
}

fun LiMeVideoData.setRoomStatus(value: Int) {
    roomStatus = value
}

/**
 * A null list is passed through as it is, rather than being replaced by an empty one.
 */
fun LiMeVideoData.setVideoChatRoomMembers(value: List<LiMeMember>?) {
    videoChatRoomMembers = value
}

fun LiMeVideoData.setPkInvitationFlag(value: Int) {
    pkInvitationFlag = value
}

fun LiMeVideoData.setPkData(value: LiMeVideoPKData?) {
    pkData = value
}

fun LiMeVideoData.setRoomGoal(value: MultiPlayerChatRoomGoal?) {
    roomGoal = value
}

fun LiMeVideoData.setPremiumRoom(value: Boolean) {
    isPremiumRoom = value
}

fun LiMeVideoData.setRealMemberCount(value: Int) {
    realMemberCount = value
}

fun LiMeVideoData.setPremiumHasEntryTicket(value: Boolean) {
    premiumHasEntryTicket = value
}

/**
 * Only stores the code; reacting to it is left to whoever reads joinRoomErrorCode.
 */
fun LiMeVideoData.setJoinRoomErrorCode(value: Int) {
    joinRoomErrorCode = value
}

fun LiMeMultiPerfectMatchData.setAnchorAvatar(value: String?) {
    anchorAvatar = value
}

fun LiMeMultiPerfectMatchData.setAnchorId(value: Int) {
    anchorId = value
}

fun LiMeMultiPerfectMatchData.setAnchorName(value: String?) {
    anchorName = value
}

fun LiMeMultiPerfectMatchData.setUserAvatar(value: String?) {
    userAvatar = value
}

fun LiMeMultiPerfectMatchData.setUserName(value: String?) {
    userName = value
}

fun LiMeMultiPerfectMatchData.setUserId(value: Int) {
    userId = value
}

/**
 * This has the same name as LiMeVideoData.setRoomId, and the receiver's type decides which of the
 * two setters is called.
 */
fun LiMeMultiPerfectMatchData.setRoomId(value: Int) {
    roomId = value
}

/**
 * PP_EnterPriChaData gets only these two setters, for the user's avatar and nickname.
 */
fun PP_EnterPriChaData.setUserAvatar(value: String?) {
    userAvatar = value
}

fun PP_EnterPriChaData.setUserNickName(value: String?) {
    userNickName = value
}

