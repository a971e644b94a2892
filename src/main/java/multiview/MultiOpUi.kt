package multiview

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.cytalix.uselib.bianjava.EventLabel
import com.cytalix.uselib.bianjava.PP_EnterPriChaData
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchor
import com.cytalix.uselib.bianjava.multi.LiMeMultiBoss
import com.cytalix.uselib.bianjava.multi.LiMeMultiData
import com.cytalix.uselib.bianjava.multi.LiMeMultiMemberUpdateMsg
import com.cytalix.uselib.bianjava.multi.LiMeMultiPerfectMatchData
import com.cytalix.uselib.bianjava.multi.LiMeMultiTextData
import com.cytalix.uselib.bianjava.multi.MultiPlayerChatRoomGoal

/**
 * The operation layer of the multi-beam room (LiMeMultiOpFragment: chat, gifts, boss button,
 * banners) as MultiBeamDelegate and the room's pushes drive it (MultiBeamDelegate.opView). The
 * report picture upload reports back through ImageUploader.Callback.
 */
interface MultiOpUi : app.download.ImageUploader.Callback {
    fun coroutineScope(): LifecycleCoroutineScope
    fun currentMultiData(): LiMeMultiData
    fun getRootId(): Int
    fun getClickViews(): List<View>
    fun onViewClick(view: View)
    fun useEventBus(): Boolean

    fun joinRoom(multiData: LiMeMultiData)
    fun onRoomModified(data: LiMeMultiData?)
    fun updateMember(msg: LiMeMultiMemberUpdateMsg?)
    fun onRoomGoalUpdate(goal: MultiPlayerChatRoomGoal?)
    fun onReceiveMsg(data: LiMeMultiTextData?)
    fun onHostFollowChanged(isFollow: Boolean)
    fun onPerfectMatch(data: LiMeMultiPerfectMatchData?)
    fun defaultEventLabel(): EventLabel?

    /** The room went to the background (minimized) and came back. */
    fun onMinimizeUi()
    fun onRestoreUi()

    fun setBossSeat(boss: LiMeMultiBoss?)
    fun onBossSeatClick(isSelf: Boolean)
    fun showBossDialog()
    fun changeToBossState()
    fun changeToAudienceState()
    fun updateMicState(open: Boolean)

    fun showGiftDialog(anchor: LiMeMultiAnchor?)
    fun showGoPrivateDialog(anchor: LiMeMultiAnchor, count: Int?)
    fun showRemindRecharge()
    fun onTakeAnchor(data: PP_EnterPriChaData?)
    fun onTakeAnchorFail()

    /** Camera and mic may be used now: the action that asked for them goes on. */
    fun onPermissionGranted()
}

/** The room view under the operation layer: its data, gift banners and privileged entrances. */
interface MultiRoomView {
    fun currentMultiData(): LiMeMultiData
    fun showGift(show: giftshow.GiftShowData)
    fun showPrivilegeEnter(user: com.cytalix.uselib.bianjava.PP_PersonData)
}
