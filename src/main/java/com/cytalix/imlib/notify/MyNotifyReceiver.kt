/*
 * Routes taps on app notifications. The receiver reads sender and room extras from the intent and
 * branches on notifyType to open a chat, a live room, the launcher, a chat with a followed host,
 * or a moment detail page. Most branches first call launchApp, which starts the launch intent
 * unless e_2.d(packageName) is true. Navigation then goes through the SupportActivity returned by
 * a_2.b() via startRootFragment, or through an EventBusHelper event for the live room. Nothing
 * happens when a DLFragment is on top, or when either application flag checked in onReceive is
 * false.
 */
package com.cytalix.imlib.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.a_2
import com.blankj.utilcode.util.e_2
import com.blankj.utilcode.util.j_2
import com.cytalix.imlib.frag.MessageChatFragment
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.bianjava.LiMeMultiPlayerData
import com.cytalix.uselib.bianjava.MessageChatEnterParams
import com.cytalix.uselib.bianjava.MomentEntity
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.video.LiMeVideoData
import com.dradabex.moment_lib.frag.MomentDetailsFrag
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportFragment
import app.analytics.EventTracker2
import app.avim.sync.MessageBridge
import event.bus.EventBusHelper
import event.bus.EventMessage
import chat.ChatFragmentFactory
import logging.Logger

/**
 *广播接收
 */
class MyNotifyReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val currentActivity = a_2.b()
        if (currentActivity != null) {
            j_2.b(currentActivity)
        }
        // Missing extras fall back to an empty string, 0, false or -1; a roomId of -1 later means
        // the room id is left unset.
        val otherDisPlayID = intent.getStringExtra("otherDisPlayID") ?: ""
        val otherId = intent.getIntExtra("otherID", 0)
        val avatar = intent.getStringExtra("avatar") ?: ""

        val nickName = intent.getStringExtra("nickName") ?: ""

        val notifyType = intent.getIntExtra("notifyType", 0)
        val isOfficial = intent.getBooleanExtra("isOfficial", false)
        val roomId = intent.getIntExtra("roomId", -1)



        val topActivity = a_2.b()
        // If the top fragment's class name is DLFragment, the tap is dropped before the flags or
        // the type are looked at.
        if (topActivity is SupportActivity && topActivity.getTopFragment() != null) {
            val canonicalName = topActivity.topFragment.javaClass.canonicalName
            if (canonicalName == "com.cytalix.agoralib.frag.DLFragment") {//直播间 什么都不处理
                return
            }
        }

        // Handling continues only when both isCrashReportEnabled and isDebugMode are true;
        // otherwise the broadcast is ignored.
        if (!TopApplication.isCrashReportEnabled) {
            return
        }

        if (!TopApplication.isDebugMode) {
            return
        }

        // Any notifyType outside 0 to 4 falls through with no action.
        when (notifyType) {
            //点击广播消息
            0 -> {
                Logger.log("+++++++++++++++++++点击广播消息${otherDisPlayID}${e_2.c()}")
                launchApp(context)
                val topActivity = a_2.b()
                if (topActivity is SupportActivity) {
                    EventBusHelper.post(EventMessage<Any?>("EVENT_MINIMIZE_LIME", null))//关闭所有的悬浮
                    // The chat fragment opens only when
                    // MessageBridge.shouldShowFloatingWindow(otherId) is true; the minimize event
                    // has already been posted either way.
                    if (MessageBridge.shouldShowFloatingWindow(otherId) ) {
                        val pp_PersonData = PP_PersonData()
                        pp_PersonData.accountId = otherId
                        pp_PersonData.displayAccountId = otherDisPlayID
                        // The display id fills both displayAccountId and leancloudDisplayId, and
                        // the profile travels wrapped in MessageChatEnterParams as a serializable
                        // under COMMON_PARAMS.
                        pp_PersonData.leancloudDisplayId = otherDisPlayID
                        pp_PersonData.nickName = nickName
                        pp_PersonData.avatar = avatar
                        pp_PersonData.isOfficial = isOfficial
                        val entryParams = MessageChatEnterParams(pp_PersonData)
                        val evt = MessageChatFragment::class.java.newInstance() as SupportFragment
                        val bundle = Bundle()
                        bundle.putSerializable("COMMON_PARAMS", entryParams)
                        evt.arguments = bundle
                        topActivity.startRootFragment(evt)
                    }
                }
            }
            1 -> {//点击广播 直播间
                Logger.log("+++++++++++++++++++点击广播直播间${otherDisPlayID}${e_2.c()}")
                launchApp(context)


                val topActivity = a_2.b()
                if (topActivity is SupportActivity && topActivity.getTopFragment() != null) {
                    val canonicalName = topActivity.topFragment.javaClass.canonicalName
                    if (canonicalName == "com.cytalix.agoralib.frag.DLFragment") {//直播间 什么都不处理
                        return
                    }
                }
                val evt = LiMeVideoData()
                evt.hostAccountId = otherId
                evt.roomCover = avatar
                evt.agoraRoomId = otherDisPlayID
                // The room id is set only when the extra was present, since -1 is the default;
                // otherId becomes the host account, avatar the cover and the display id the Agora
                // room id.
                if (roomId != -1) {
                    evt.roomId = roomId
                }

                val data = LiMeMultiPlayerData(evt)
                // The live room is opened indirectly: the data is posted as EVENT_TRY_OPEN_LIME
                // for a subscriber to act on.
                EventBusHelper.post(EventMessage<LiMeMultiPlayerData>("EVENT_TRY_OPEN_LIME", data))
            }
            2 -> {
                Logger.log("+++++++++++++++++++点击广播闹钟${otherDisPlayID}${e_2.c()}")
                // Unlike the other branches, this starts the launch intent directly without
                // launchApp, so it runs whatever e_2.d returns and records no tracking event.
                val packageManager = TopApplication.getInstance().packageManager
                val intent = packageManager.getLaunchIntentForPackage(TopApplication.getInstance().packageName)
                intent?.addCategory(Intent.CATEGORY_LAUNCHER)
                intent?.let { TopApplication.getInstance().startActivity(it) }
            }

            3 -> {//开播提示
                Logger.log("+++++++++++++++++++点击广播关注主播上线${otherDisPlayID}${e_2.c()}")
                launchApp(context)
                val topActivity = a_2.b()
                if (topActivity is SupportActivity) {
                    val canonicalName = topActivity.getTopFragment()?.javaClass?.canonicalName
                    // A null top fragment gives a null name, which still passes this check, so the
                    // chat opens in that case too.
                    if (canonicalName != "com.cytalix.agoralib.frag.DLFragment") {
                        val pp_PersonData = PP_PersonData()
                        pp_PersonData.accountId = otherId
                        // pinUserInfoFragment is true only while MessageBridge reports living and
                        // not minimized; the minimize event is posted after the fragment is built.
                        val chatFragment = ChatFragmentFactory.create(
                            userPersonData = pp_PersonData,
                            jumpType = 0,
                            pinUserInfoFragment = MessageBridge.isLiving() && !MessageBridge.isMinimized(),
                            controller = null,
                            reasonCode = 10
                        )
                        EventBusHelper.post(EventMessage<Any?>("EVENT_MINIMIZE_LIME", null))//关闭所有的悬浮
                        topActivity.startRootFragment(chatFragment)
                    }
                }
            }

            4 -> {//关注主播的动态推送

                Logger.log("+++++++++++++++++++点击广播 关注的主播动态推送  ${otherId}${e_2.c()}")
                // This branch minimizes through MessageBridge before bringing the app forward,
                // whereas branches 0 and 3 post EVENT_MINIMIZE_LIME afterwards.
                MessageBridge.triggerMinimize()
                launchApp(context)
                val topActivity = a_2.b()
                if (topActivity is SupportActivity) {
                    val canonicalName = topActivity.getTopFragment()?.javaClass?.canonicalName
                    // A moment detail page already on top is left as it is; otherwise otherId is
                    // used as the moment id for the new page.
                    if (canonicalName != "com.dradabex.moment_lib.frag.MomentDetailsFrag") {
                        val evt = MomentDetailsFrag::class.java.newInstance() as SupportFragment
                        val bundle = Bundle()
                        val obj = MomentEntity()
                        obj.setMomentId(otherId)
                        bundle.putSerializable("params_moment_entity", obj)
                        evt.arguments = bundle
                        topActivity.startRootFragment(evt)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * 如果没有在前台，就给它切换到前台
         */
        @JvmStatic
        fun launchApp(context: Context) {
            // Returns early when e_2.d(packageName) is true. Otherwise the launch intent, if the
            // package manager gives one, gets the launcher category and is started from the
            // application instance. The entry event is tracked even when no intent exists.
            if (e_2.d(context.packageName)) {
                return
            } else {
                val packageManager = TopApplication.getInstance().packageManager
                val intent = packageManager.getLaunchIntentForPackage(TopApplication.getInstance().packageName)
                intent?.addCategory(Intent.CATEGORY_LAUNCHER)
                intent?.let { TopApplication.getInstance().startActivity(it) }
                EventTracker2.trackEvent("enter_app_by_notification", null) //使用弹窗通知 进入APP
            }
        }
    }
}
