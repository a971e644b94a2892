package app.live.ui

import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.cytalix.uselib.app.AppApplication
import com.cytalix.uselib.bianjava.FollowChange
import com.cytalix.uselib.bianjava.LiveBannerInfo
import com.cytalix.uselib.bianjava.PP_EnterPriChaData
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.multi.Recored
import com.cytalix.uselib.bianjava.video.LiMeAudiencePersonData
import com.cytalix.uselib.bianjava.video.LiMeMember
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.dialog.GameDialog
import com.quadaria.lime_lib.dialog.LiMeVideoFollowDialog
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment
import com.zhpan.bannerview.BannerViewPager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// The single-host room's op screen (LiMeVideoOpFragment): its callbacks, observers and timed
// tasks. Those taking a trailing null were called in continuation form; the null is not used.

/** A tap on a bar banner: the banner under it goes to the room's banner click handling. */
class BarBannerClickListener(
    private val handler: (Int, LiveBannerInfo) -> Unit,
    private val banner: BannerViewPager<LiveBannerInfo>
) : BannerViewPager.OnPageClickListener {
    override fun onPageClick(clickedView: View, position: Int) {
        val info = banner.data.getOrNull(position) ?: return
        // 2: the bar banner (1 normal, 3 activity).
        handler(2, info)
    }
}

/** A combo tap: the pending gift goes out again as part of the running combo. */
class ComboCallback(private val fragment: LiMeVideoOpFragment) : () -> Unit {
    override fun invoke() {
        fragment.sendGift(isCombo = true)
    }
}

/** The floating game entry was tapped: the room's default game opens. */
class DefaultGameCallback(private val record: Recored) : () -> Unit {
    override fun invoke() {
        AppApplication.defaultGame = record
        val activity = ActivityUtils.getTopActivity() ?: return
        val dialog = GameDialog(activity) {}
        dialog.lastRecord = record
        dialog.show()
    }
}

/**
 * A minute after joining, a host not yet followed is offered to be followed (unless the room is
 * minimized): any earlier prompt is closed first.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun FollowDialogTask(fragment: LiMeVideoOpFragment, unused: Any?): suspend CoroutineScope.() -> Unit = {
    delay(60000L)
    if (!LiMeDelegate.isMinimize && !fragment.videoData.isHostFollowed) {
        LiMeDelegate.getDialogManager().dismissDialog(fragment.followDialog)
        val dialog = LiMeVideoFollowDialog(
            fragment.requireContext(), fragment.videoData,
            View.OnClickListener {
                fragment.followHost("live_follow_popup")
                fragment.followDialog?.dismiss()
            },
            View.OnClickListener {
                fragment.followDialog?.dismiss()
                val videoData = fragment.videoData
                fragment.showUserCard(videoData.roomId, 0, videoData.hostAccountId)
            }
        )
        fragment.followDialog = dialog
        LiMeDelegate.getDialogManager().showDialog(dialog, false)
    }
}

/** The spin result stays 3 s on screen, then goes. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun HideSpinResultTask(fragment: LiMeVideoOpFragment, unused: Any?): suspend CoroutineScope.() -> Unit = {
    delay(3000L)
    fragment.removeSpinResultView()
}

/**
 * A spin's result: once the wheel has turned (5 s), it is shown (in the spin dialog's result view
 * when the dialog is open, otherwise over the room) and its index kept for the next spin.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SpinResultTask(
    fragment: LiMeVideoOpFragment,
    result: String,
    selectIndex: Int,
    unused: Any?
): suspend CoroutineScope.() -> Unit = {
    delay(5050L)
    fragment.showSpinResult(result)
    fragment.selectedSpinIndex = selectIndex
}

/** A follow change of this room's host (from any screen) updates the follow button. */
@Suppress("UNUSED_PARAMETER")
class HostFollowCollector(
    private val fragment: LiMeVideoOpFragment,
    unused: Any?
) : FlowCollector<FollowChange> {
    override suspend fun emit(value: FollowChange) {
        if (value.accountId != fragment.videoData.hostAccountId) return
        if (value.isFollowed == fragment.videoData.isHostFollowed) return
        fragment.setFollowState(value.isFollowed)
    }
}

/** "More" on the host-in-private dialog: on to the next room. */
class HostInPrivateListener : View.OnClickListener {
    override fun onClick(v: View?) {
        LiMeDelegate.jumpNextRoom()
    }
}

/**
 * The audience order: SVIP, then VIP, then by what each gave (giftCost), then by level; mysterious
 * men last.
 */
class MemberComparator : Comparator<LiMeMember> {
    override fun compare(o1: LiMeMember, o2: LiMeMember): Int {
        if (o1.isMysteriousMan != o2.isMysteriousMan) return if (o1.isMysteriousMan) 1 else -1
        if (o1.isSVip != o2.isSVip) return if (o1.isSVip) -1 else 1
        if (o1.isVip != o2.isVip) return if (o1.isVip) -1 else 1
        if (o1.giftCost != o2.giftCost) return o2.giftCost.compareTo(o1.giftCost)
        return o2.level.compareTo(o1.level)
    }
}

/** After the perfect-match animation, the user who was matched (data) gets the call's countdown. */
class PerfectMatchCallback(
    private val fragment: LiMeVideoOpFragment,
    private val data: PP_EnterPriChaData?
) : () -> Unit {
    override fun invoke() {
        if (data != null) {
            fragment.showTakeCountDownDialog(data)
        }
    }
}

/** The discount dialog closed: the screen forgets it. */
class RechargeDiscountDismissListener(private val fragment: LiMeVideoOpFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.rechargeDiscountDialog = null
    }
}

/** The spin dialog was closed: the spin entry shows again. */
class SpinDialogAction(private val fragment: LiMeVideoOpFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.refreshSpinView()
    }
}

/** The private call's countdown ended: the call starts, from the live room (PriChaDismissListener2). */
class TakeCountDownCallback(
    private val fragment: LiMeVideoOpFragment,
    private val data: PP_EnterPriChaData
) : () -> Unit {
    override fun invoke() {
        fragment.isCountDownShown = false
        PriChaDismissListener2(fragment, data).onDismiss(null)
    }
}

/** The room goal's edit tap: the goal is shown again from the room data. */
class TaskOperateCallback(private val fragment: LiMeVideoOpFragment) : () -> Any {
    override fun invoke(): Any {
        fragment.refreshRoomGoal()
        return Unit
    }
}

/** A card to show: the person's detail page opens. */
class UserCardObserver : Observer<LiMeAudiencePersonData> {
    override fun onChanged(value: LiMeAudiencePersonData) {
        val person = PP_PersonData()
        person.accountId = value.accountId
        LiMeDelegate.jumpPersonDetail(person)
    }
}

/** The host's follow state came back (followState): the follow button and the room data follow it. */
class FollowResultObserver(private val fragment: LiMeVideoOpFragment) :
    Observer<app.base.model.RequestResult<Boolean>> {
    override fun onChanged(value: app.base.model.RequestResult<Boolean>) {
        if (value.success && fragment.isAdded) {
            fragment.setFollowState(value.data)
        }
    }
}
