package app.live.ui2

import com.cytalix.uselib.bianjava.PP_EnterPriChaData
import com.cytalix.uselib.bianjava.SwitchPremiumEntity
import com.cytalix.uselib.bianjava.TurnTableBean
import com.cytalix.uselib.bianjava.WheelInfo
import com.cytalix.uselib.bianjava.multi.LiMeMultiPerfectMatchData
import com.cytalix.uselib.bianjava.multi.MultiPlayerChatRoomGoal
import com.cytalix.uselib.bianjava.video.LiMeMember
import com.cytalix.uselib.bianjava.video.LiMeVideoPrivateFlagChangeMsg
import com.cytalix.uselib.bianjava.video.LiMeVideoData
import androidx.lifecycle.LifecycleCoroutineScope

interface VideoRoomView : VideoView2 {
    fun showTurnTable(turnData: TurnTableBean)
    fun clearPanels()

    fun showPremiumSwitch(switchCall: SwitchPremiumEntity)

    /**
     * memberData is required; the enter effect may be absent.
     */
    fun showPerfectMatch(memberData: LiMeMultiPerfectMatchData, enterEffectData: PP_EnterPriChaData?)

    /**
     * Takes a MutableList, so an implementation is allowed to modify the caller's list.
     */
    fun showMembers(members: MutableList<LiMeMember>)

    fun onRetry()

    /**
     * The goal may be null, as in the other views' showGoal.
     */
    fun showGoal(success: MultiPlayerChatRoomGoal?)

    fun onLoadEnd()

    fun onLoadStart()

    fun updatePrivateFlag(msg: LiMeVideoPrivateFlagChangeMsg)

    fun showWheel(wheelInfo: WheelInfo)

    fun showTimer(index: Int, total: Int, duration: Int)

    fun onRoomReady()
    fun setControlsVisible(visible: Boolean)

    // The single-host room's operation layer (LiMeVideoOpFragment), as the room code drives it.

    /** Ends the room's gift/combo state (the room is being left). */
    fun clearRoomState()

    /** Follows the host unless already followed (the room's automatic follow). */
    fun autoFollowHost()

    /** Opens the card of userId in roomId: userType 0 a member's card, otherwise a visitor's. */
    fun showUserCard(roomId: Int, userType: Int, userId: Int)

    fun requireVideoData(): LiMeVideoData

    fun onWheelUpdate(info: WheelInfo)

    fun showOperateLayout()

    fun hideOperateLayout()

    fun getCoroutineScope(): LifecycleCoroutineScope

    /** Called once the room's data is loading: the layer shows what it has. */
    fun onLoadStartAfter()

    fun onRoomGoalUpdate(goal: MultiPlayerChatRoomGoal?)

    /** Opens the gift panel (creating it the first time). */
    fun onCreateOrShowGift()

    fun onMembersChanged(members: List<LiMeMember>)

    fun onPerfectMatch(perfectMatchData: LiMeMultiPerfectMatchData, data: PP_EnterPriChaData?)

    fun onSwitchPremium(switchPremiumEntity: SwitchPremiumEntity)

    /** The user's coins are short: offer a recharge. */
    fun showRemindRecharge()

    fun onBarVisibility(height: Int)

    fun setFollowState(isFollowed: Boolean)

    fun onJoinRoom(videoData: LiMeVideoData)

    fun onReceiveSpinMsg(turnTableBean: TurnTableBean)

    // What LiMeVideoDelegate tells the room view, in the view's own terms.

    fun onJoinRoomSuccess(videoData: LiMeVideoData) = onJoinRoom(videoData)

    /** Room info pushed over RTM: shown when it is this room's (showVideo checks). */
    fun onRoomInfoUpdate(videoData: LiMeVideoData, update: Boolean) = showVideo(videoData, update)

    fun updateRoomMembers(members: List<LiMeMember>) = onMembersChanged(members)

    fun onPrivateFlagChange(msg: LiMeVideoPrivateFlagChangeMsg) = updatePrivateFlag(msg)

    fun onCoinNotEnough() = showRemindRecharge()

    /** The user's mute state changed; the operation layer shows nothing for it. */
    fun onMuteChange() {}
}
