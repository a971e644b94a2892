/*
 * Opens app screens on a SupportActivity by building argument objects and calling
 * startRootFragment. Chat, moment details and the Agora room each build their fragment directly.
 * The video room only posts an EVENT_TRY_OPEN_LIME event carrying its data, and whatever handles
 * that event does the opening. The moment and room launchers first compare the top fragment's
 * canonical class name with their target and do nothing on a match, so repeated taps open no
 * duplicate.
 */
package app.launch

import android.os.Bundle

import com.cytalix.imlib.frag.MessageChatFragment
import com.cytalix.uselib.bianjava.LiMeMultiPlayerData
import com.cytalix.uselib.bianjava.MessageChatEnterParams
import com.cytalix.uselib.bianjava.MomentEntity
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.video.LiMeVideoData
import com.dradabex.moment_lib.frag.MomentDetailsFrag

import app.avim.sync.MessageBridge

import event.bus.EventBusHelper
import event.bus.EventMessage

import liveroom.ChatFragmentFactory

import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportFragment

fun openChatFragment(activity: SupportActivity, displayId: String?, accountId: Int, nickName: String?, avatar: String?, official: Boolean) {
    // This is posted before the floating-window check, so the minimize happens even when no chat
    // opens.
    EventBusHelper.post(EventMessage("EVENT_MINIMIZE_LIME", null))
    if (MessageBridge.shouldShowFloatingWindow(accountId)) {
        val data = PP_PersonData()
        data.accountId = accountId
        data.displayAccountId = displayId
        // The same displayId fills both display fields.
        data.leancloudDisplayId = displayId
        data.nickName = nickName
        data.avatar = avatar
        data.official = official

        val bizParams = MessageChatEnterParams(data)
        val frag = MessageChatFragment::class.java.newInstance() as SupportFragment
        frag.setArguments(Bundle())
        // Arguments were assigned on the line above, so the !! finds a non-null Bundle.
        frag.getArguments()!!.putSerializable("COMMON_PARAMS", bizParams)
        activity.startRootFragment(frag)
    }
}

fun openMomentDetails(activity: SupportActivity, momentId: Int) {
    // Only the top fragment is compared. A details screen lower in the stack does not stop a new
    // one.
    if (activity.getTopFragment() != null && activity.getTopFragment().javaClass.getCanonicalName() == "com.dradabex.moment_lib.frag.MomentDetailsFrag") {
        return
    }
    val frag = MomentDetailsFrag::class.java.newInstance() as SupportFragment
    val args = Bundle()
    val bizParams = MomentEntity()
    bizParams.momentId = momentId
    args.putSerializable("params_moment_entity", bizParams)
    frag.setArguments(args)
    activity.startRootFragment(frag)
}

fun openAgoraRoom(activity: SupportActivity, hostAccountId: Int) {
    // The video room checks the same DLFragment name.
    if (activity.getTopFragment() != null && activity.getTopFragment().javaClass.getCanonicalName() == "com.cytalix.agoralib.frag.DLFragment") {
        return
    }
    val hostInfo = PP_PersonData()
    hostInfo.accountId = hostAccountId
    // The third argument is true only when MessageBridge is enabled and not minimized.
    val frag = ChatFragmentFactory.create(
        hostInfo,
        0,
        MessageBridge.isEnabled() && !MessageBridge.isMinimized(),
        null,
        10
    )
    // The minimize event goes out after the fragment is built and before it starts.
    EventBusHelper.post(EventMessage("EVENT_MINIMIZE_LIME", null))
    activity.startRootFragment(frag)
}

fun openVideoRoom(activity: SupportActivity, hostAccountId: Int, roomCover: String?, agoraRoomId: String?, roomId: Int) {
    if (activity.getTopFragment() != null && activity.getTopFragment().javaClass.getCanonicalName() == "com.cytalix.agoralib.frag.DLFragment") {
        return
    }
    val videoData = LiMeVideoData()
    videoData.hostAccountId = hostAccountId
    videoData.roomCover = roomCover
    videoData.agoraRoomId = agoraRoomId
    // -1 means no room id, so videoData.roomId keeps whatever LiMeVideoData sets by default.
    if (roomId != -1) {
        videoData.roomId = roomId
    }
    EventBusHelper.post(EventMessage("EVENT_TRY_OPEN_LIME", LiMeMultiPlayerData(videoData)))
}
