/*
 * Defines what a multi-player chat room screen must react to: match start and stop, room data, mic
 * and loading state, and the panels it shows or clears. It extends MultiPlayerView, so an
 * implementation also holds the room's data and the base live-screen contract.
 */
package app.live.ui2

import com.cytalix.uselib.bianjava.EventLabel
import com.cytalix.uselib.bianjava.PP_EnterPriChaData
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchor
import com.cytalix.uselib.bianjava.multi.LiMeMultiBoss
import com.cytalix.uselib.bianjava.multi.LiMeMultiData
import com.cytalix.uselib.bianjava.multi.LiMeMultiMemberUpdateMsg
import com.cytalix.uselib.bianjava.multi.LiMeMultiPerfectMatchData
import com.cytalix.uselib.bianjava.multi.LiMeMultiTextData
import com.cytalix.uselib.bianjava.multi.MultiPlayerChatRoomGoal

interface MultiChatRoomView : MultiPlayerView {
    /**
     * Nullable, so an implementation may have no label.
     */
    val eventLabel: EventLabel?

    fun onMatchStart()

    fun onMatchStop()

    /**
     * Receives the goal object itself, which may be null.
     */
    fun showGoal(success: MultiPlayerChatRoomGoal?)
    fun updateMultiData(data: LiMeMultiData?)

    fun setMicEnabled(enabled: Boolean)

    fun setLoading(loading: Boolean)

    fun clearPanels()

    fun showBoss(boss: LiMeMultiBoss?)

    fun showText(text: LiMeMultiTextData?)

    fun showPerfectMatch(perfectMatch: LiMeMultiPerfectMatchData?)

    /**
     * The position is nullable, so an anchor can be selected without a list position.
     */
    fun onAnchorSelected(anchor: LiMeMultiAnchor, position: Int?)

    fun showAnchor(anchor: LiMeMultiAnchor?)

    fun showEnterEffect(data: PP_EnterPriChaData?)

    fun setVisible(show: Boolean)

    fun updateMembers(data: LiMeMultiMemberUpdateMsg?)

    /** This user, the boss, was taken off the mic; nothing to do unless the view shows it. */
    fun onSelfOffMic() {}
}
