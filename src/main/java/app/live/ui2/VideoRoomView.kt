package app.live.ui2

import com.cytalix.uselib.bianjava.PP_EnterPriChaData
import com.cytalix.uselib.bianjava.SwitchPremiumEntity
import com.cytalix.uselib.bianjava.TurnTableBean
import com.cytalix.uselib.bianjava.WheelInfo
import com.cytalix.uselib.bianjava.multi.LiMeMultiPerfectMatchData
import com.cytalix.uselib.bianjava.multi.MultiPlayerChatRoomGoal
import com.cytalix.uselib.bianjava.video.LiMeMember
import com.cytalix.uselib.bianjava.video.LiMeVideoPrivateFlagChangeMsg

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
}
