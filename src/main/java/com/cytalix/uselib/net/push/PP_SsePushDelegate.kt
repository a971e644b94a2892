/*
 * Turns server push messages into event-bus posts. A caller hands each PP_PushRsp to
 * onReceivePush, which switches on its integer subCode and either calls one of the private
 * handlers or handles the case inline. Most handlers parse the JSON in rsp.data with the one
 * shared, lazily built Gson into a typed model, wrap it with rsp.retCode in a CodedMessage, and
 * post an EventMessage with a fixed event name through EventBusHelper. Some cases also read
 * feature switches from UserSession, or write chat-room open flags, free hunting tickets or user
 * level details into it, before posting. Parse failures are caught, so most paths still post with
 * a null payload, but the room create, close, destroy and resume handlers and the danmu cases post
 * nothing when parsing fails.
 */
package com.cytalix.uselib.net.push

import com.google.gson.Gson
import com.cytalix.uselib.bianjava.DanmuGift
import com.cytalix.uselib.bianjava.GameWinDanMu
import com.cytalix.uselib.bianjava.PP_AddActiveFree
import com.cytalix.uselib.bianjava.PP_AddDiamondMsg
import com.cytalix.uselib.bianjava.PP_UserLevelRspData
import com.cytalix.uselib.bianjava.SpecialEffectsEntity
import com.cytalix.uselib.bianjava.SwitchLivePremiumRoomEntity
import com.cytalix.uselib.bianjava.SwitchPremiumEntity
import com.cytalix.uselib.bianjava.multi.LiMeAnchorPutOffMicMsg
import com.cytalix.uselib.bianjava.multi.LiMeAnchorPutOnMicMsg
import com.cytalix.uselib.bianjava.multi.LiMeBossPutOffMicMsg
import com.cytalix.uselib.bianjava.multi.LiMeBossPutOnMicMsg
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchor
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchorMicTimeUpdateMsg
import com.cytalix.uselib.bianjava.multi.LiMeMultiBanTextMsg
import com.cytalix.uselib.bianjava.multi.LiMeMultiData
import com.cytalix.uselib.bianjava.multi.LiMeMultiHostBanMsg
import com.cytalix.uselib.bianjava.multi.LiMeMultiMemberUpdateMsg
import com.cytalix.uselib.bianjava.multi.LiMeMultiPerfectMatchData
import com.cytalix.uselib.bianjava.multi.LiMeMultiTextMsg
import com.cytalix.uselib.bianjava.multi.LimeMultiWarnMsg
import com.cytalix.uselib.bianjava.multi.MultiPlayerChatRoomGoal
import com.cytalix.uselib.bianjava.video.LiMeVideoData
import com.cytalix.uselib.bianjava.video.LiMeVideoDestroyData
import com.cytalix.uselib.bianjava.video.LiMeVideoPrivateFlagChangeMsg
import com.cytalix.uselib.bianjava.video.WishGiftData
import event.bus.CodedMessage
import event.bus.EventBusHelper
import event.bus.EventMessage
import logging.Logger
import app.actions.UserSession

/**
 * A Kotlin object, so there is one instance and no construction step; it keeps no mutable fields
 * of its own, only the shared parser.
 */
object PP_SsePushDelegate {
    /**
     * Built on first use; Kotlin's lazy is synchronized by default, so every handler on any thread
     * gets the same Gson instance.
     */
    private val    gson by lazy { Gson() }
    private val    cName="SsePushDelegate"


    /**
     * Reached by subCode 21. The plain handlers all work this way: msg starts null, a parse
     * exception is printed and swallowed, and the post still runs, so subscribers must accept a
     * null model inside the CodedMessage. A null rsp.data makes Gson.fromJson return null instead
     * of throwing, with the same result.
     */
    private fun onHostBanMemberText(rsp: PP_PushRsp) {
        Logger.log("收到 onHostBanMemberText ${rsp.retCode}")
        var msg: LiMeMultiBanTextMsg? = null
        try {
            msg=gson.fromJson(rsp.data, LiMeMultiBanTextMsg::class.java)
        }catch (ex: Exception){ex.printStackTrace()}
        EventBusHelper.post(EventMessage("EVENT_MULTI_BAN_TEXT_MSG", CodedMessage(rsp.retCode, msg)))
    }
    /**
     * Reached by subCode 24; its model type is also reused for the host-is-taken push.
     */
    private fun onPerfectMatch(rsp: PP_PushRsp) {
        Logger.log("收到 onPerfectMatch ${rsp.retCode}")
        var msg: LiMeMultiPerfectMatchData? = null
        try {
            msg=gson.fromJson(rsp.data, LiMeMultiPerfectMatchData::class.java)
        }catch (ex: Exception){ex.printStackTrace()}
        EventBusHelper.post(EventMessage("EVENT_MULTI_PERFECT_MATCH", CodedMessage(rsp.retCode, msg)))
    }

    /**
     * Reached by subCode 20. It parses into the same model as the put-off handler, so only the
     * event name tells subscribers which push arrived.
     */
    private fun onReceiveAnchorOnMicTimeUp(rsp: PP_PushRsp) {
        Logger.log("收到 onReceiveAnchorOnMicTimeUp ${rsp.retCode}")
        var msg: LiMeAnchorPutOffMicMsg? = null
        try {
            msg=gson.fromJson(rsp.data, LiMeAnchorPutOffMicMsg::class.java)
        }catch (ex: Exception){ex.printStackTrace()}
        EventBusHelper.post(EventMessage("EVENT_ANCHOR_ON_MIC_TIME_UP", CodedMessage(rsp.retCode, msg)))
    }

    /**
     * Reached by both subCode 12 and 22, which post the same event name, so a subscriber cannot
     * tell the two codes apart.
     */
    private fun onReceiveAnchorPutOffMic(rsp: PP_PushRsp) {
        Logger.log("收到 onReceiveAnchorPutOffMic ${rsp.retCode}")
        var msg: LiMeAnchorPutOffMicMsg? = null
        try {
            msg=gson.fromJson(rsp.data, LiMeAnchorPutOffMicMsg::class.java)
        }catch (ex: Exception){ex.printStackTrace()}
        EventBusHelper.post(EventMessage("EVENT_ANCHOR_PUT_OFF_MIC", CodedMessage(rsp.retCode, msg)))
    }

    /**
     * Reached by subCode 1.
     */
    private fun onReceiveAnchorPutOnMic(rsp: PP_PushRsp) {
        Logger.log("收到 onReceiveAnchorPutOnMic ${rsp.retCode}")
        var msg: LiMeAnchorPutOnMicMsg? = null
        try {
            msg=gson.fromJson(rsp.data, LiMeAnchorPutOnMicMsg::class.java)
        }catch (ex: Exception){ex.printStackTrace()}
        EventBusHelper.post(EventMessage("EVENT_ANCHOR_PUT_ON_MIC", CodedMessage(rsp.retCode, msg)))
    }

    /**
     * Reached by subCode 14.
     */
    private fun onReceiveBossPuOffMic(rsp: PP_PushRsp) {
        Logger.log("收到 onReceiveBossPuOffMic ${rsp.retCode}")
        var msg: LiMeBossPutOffMicMsg? = null
        try {
            msg=gson.fromJson(rsp.data, LiMeBossPutOffMicMsg::class.java)
        }catch (ex: Exception){ex.printStackTrace()}
        EventBusHelper.post(EventMessage("EVENT_BOSS_PUT_OFF_MIC", CodedMessage(rsp.retCode, msg)))
    }

    /**
     * Reached by subCode 13.
     */
    private fun onReceiveBossPuOnMic(rsp: PP_PushRsp) {
        Logger.log("收到 onReceiveBossPuOnMic ${rsp.retCode}")
        var msg: LiMeBossPutOnMicMsg? = null
        try {
            msg=gson.fromJson(rsp.data, LiMeBossPutOnMicMsg::class.java)
        }catch (ex: Exception){ex.printStackTrace()}
        EventBusHelper.post(EventMessage("EVENT_BOSS_PUT_ON_MIC", CodedMessage(rsp.retCode, msg)))
    }

    /**
     * Reached by subCode 29; it shares the boss put-off model but posts its own event name.
     */
    private fun onReceiveForcePutOffBoss(rsp: PP_PushRsp) {
        Logger.log("收到主 onReceiveForcePutOffBoss ${rsp.retCode}")
        var msg: LiMeBossPutOffMicMsg? = null
        try {
            msg=gson.fromJson(rsp.data, LiMeBossPutOffMicMsg::class.java)
        }catch (ex: Exception){ex.printStackTrace()}
        EventBusHelper.post(EventMessage("EVENT_FORCE_BOSS_PUT_OFF_MIC", CodedMessage(rsp.retCode, msg)))
    }

    /**
     * Reached by subCode 16; the unban handler for subCode 17 uses the same model with a different
     * event name.
     */
    private fun onReceiveHostBanAnchor(rsp: PP_PushRsp) {
        Logger.log("收到 onReceiveHostBanAnchor ${rsp.retCode}")
        var msg: LiMeMultiHostBanMsg? = null
        try {
            msg=gson.fromJson(rsp.data, LiMeMultiHostBanMsg::class.java)
        }catch (ex: Exception){ex.printStackTrace()}
        EventBusHelper.post(EventMessage("EVENT_HOST_BAN_ANCHOR_BOSS", CodedMessage(rsp.retCode, msg)))
    }

    /**
     * Reached by subCode 18; it parses into the same room model as the multi room create, close
     * and destroy handlers.
     */
    private fun onReceiveHostEditRoom(rsp: PP_PushRsp) {
        Logger.log("收到 onReceiveHostEditRoom ${rsp.retCode}")
        var msg: LiMeMultiData? = null
        try {
            msg=gson.fromJson(rsp.data, LiMeMultiData::class.java)
        }catch (ex: Exception){ex.printStackTrace()}
        EventBusHelper.post(EventMessage("EVENT_HOST_EDIT_ROOM", CodedMessage(rsp.retCode, msg)))
    }

    /**
     * Reached by subCode 17.
     */
    private fun onReceiveHostUnBanAnchor(rsp: PP_PushRsp) {
        Logger.log("收到 onReceiveHostUnBanAnchor, boss ${rsp.retCode}")
        var msg: LiMeMultiHostBanMsg? = null
        try {
            msg=gson.fromJson(rsp.data, LiMeMultiHostBanMsg::class.java)
        }catch (ex: Exception){ex.printStackTrace()}
        EventBusHelper.post(EventMessage("EVENT_HOST_UNBAN_ANCHOR_BOSS", CodedMessage(rsp.retCode, msg)))
    }

    /**
     * Reached by subCode 59.
     */
    private fun onReceiveMultiAnchorTimeUpdate(rsp: PP_PushRsp) {
        Logger.log("收到 onReceiveMultiAnchorTimeUpdate ${rsp.retCode}")
        var msg: LiMeMultiAnchorMicTimeUpdateMsg? = null
        try {
            msg=gson.fromJson(rsp.data, LiMeMultiAnchorMicTimeUpdateMsg::class.java)
        }catch (ex: Exception){ex.printStackTrace()}
        EventBusHelper.post(EventMessage("EVENT_ANCHOR_ON_MIC_TIME_UPDATE", CodedMessage(rsp.retCode, msg)))
    }

    /**
     * Reached by subCode 25.
     */
    private fun onReceiveMultiMemberUpdate(rsp: PP_PushRsp) {
        Logger.log("收到 onReceiveMultiMemberUpdate ${rsp.retCode}")
        var msg: LiMeMultiMemberUpdateMsg? = null
        try {
            msg=gson.fromJson(rsp.data, LiMeMultiMemberUpdateMsg::class.java)
        }catch (ex: Exception){ex.printStackTrace()}
        EventBusHelper.post(EventMessage("EVENT_MULTI_MEMBER_UPDATE", CodedMessage(rsp.retCode, msg)))
    }

    /**
     * Reached by subCode 33. Unlike the plain handlers, the post sits inside both the data null
     * check and the try, so a null data field or a parse failure posts nothing; subscribers to
     * this event never get a null model.
     */
    private fun onReceiveMultiRoomClose(rsp: PP_PushRsp) {
        Logger.log("收到 onReceiveMultiRoomClose ${rsp.retCode}")
        rsp?.let {
            val data = rsp.data
            data?.let {
                try {
                    val msg=gson.fromJson(data, LiMeMultiData::class.java)
                    EventBusHelper.post(EventMessage("EVENT_LI_ME_MULTI_CLOSE", CodedMessage(rsp.retCode, msg)))
                }catch (ex: Exception){ex.printStackTrace()}
            }
        }
    }

    /**
     * Reached by subCode 32; same guarded shape as the close handler, so failures post nothing.
     */
    private fun onReceiveMultiRoomCreate(rsp: PP_PushRsp) {
        Logger.log("收到 onReceiveMultiRoomCreate ${rsp.retCode}")
        rsp?.let {
            val data = rsp.data
            data?.let {
                try {
                    val msg=gson.fromJson(data, LiMeMultiData::class.java)
                    EventBusHelper.post(EventMessage("EVENT_LI_ME_MULTI_CREATE", CodedMessage(rsp.retCode, msg)))
                }catch (ex: Exception){ex.printStackTrace()}
            }
        }
    }

    /**
     * Reached by subCode 15; guarded the same way, so a null or unparseable data field drops the
     * event.
     */
    private fun onReceiveMultiRoomDestroy(rsp: PP_PushRsp) {
        Logger.log("收到 onReceiveMultiRoomDestroy ${rsp.retCode}")
        rsp?.let {
            val data = rsp.data
            data?.let {
                try {
                    val msg=gson.fromJson(data, LiMeMultiData::class.java)
                    EventBusHelper.post(EventMessage("EVENT_LI_ME_MULTI_DESTROY", CodedMessage(rsp.retCode, msg)))
                }catch (ex: Exception){ex.printStackTrace()}
            }
        }
    }


    /**
     * Reached by both subCode 60 and 61, which share one event name; the log line also prints the
     * raw data.
     */
    private fun onReceiveRoomGoalUpdated(rsp: PP_PushRsp) {
        Logger.log("doVoiceChatRoomGoalUpdated --- ${rsp.retCode}${rsp.data}")
        var msg: MultiPlayerChatRoomGoal? = null
        try {
            msg=gson.fromJson(rsp.data, MultiPlayerChatRoomGoal::class.java)
        }catch (ex: Exception){ex.printStackTrace()}
        EventBusHelper.post(EventMessage("EVENT_UPDATE_ROOMGOL", CodedMessage(rsp.retCode, msg)))
    }
    /**
     * Reached by both subCode 62 and 63, parsed into the same goal model as the update handler but
     * posted under a separate event name.
     */
    private fun onReceiveRoomGoaldone(rsp: PP_PushRsp) {
        Logger.log("doVoiceChatRoomGoalUpddone--- ${rsp.retCode}${rsp.data}")
        var msg: MultiPlayerChatRoomGoal? = null
        try {
            msg=gson.fromJson(rsp.data, MultiPlayerChatRoomGoal::class.java)
        }catch (ex: Exception){ex.printStackTrace()}
        EventBusHelper.post(EventMessage("EVENT_DONE_ROOMGOL", CodedMessage(rsp.retCode, msg)))
    }
    /**
     * Reached by subCode 23.
     */
    private fun onReceiveTextMsg(rsp: PP_PushRsp) {
        Logger.log("收到 onReceiveTextMsg ${rsp.retCode}")
        var msg: LiMeMultiTextMsg? = null
        try {
            msg=gson.fromJson(rsp.data, LiMeMultiTextMsg::class.java)
        }catch (ex: Exception){ex.printStackTrace()}
        EventBusHelper.post(EventMessage("EVENT_RECEIVE_TEXT_MSG", CodedMessage(rsp.retCode, msg)))
    }
    /**
     * Reached by subCode 36; guarded, so the event appears only when data parses.
     */
    private fun onReceiveVideoRoomClose(rsp: PP_PushRsp) {
        Logger.log("收到 onReceiveVideoRoomClose ${rsp.retCode}")
        rsp?.let {
            val data = rsp.data
            data?.let {
                try {
                    val msg=gson.fromJson(data, LiMeVideoData::class.java)
                    EventBusHelper.post(EventMessage("EVENT_LI_ME_VIDEO_CLOSE", CodedMessage(rsp.retCode, msg)))
                }catch (ex: Exception){ex.printStackTrace()}
            }
        }
    }
    /**
     * Reached by subCode 37; guarded the same way.
     */
    private fun onReceiveVideoRoomCreate(rsp: PP_PushRsp) {
        Logger.log("收到 onReceiveVideoRoomCreate ${rsp.retCode}")
        rsp?.let {
            val data = rsp.data
            data?.let {
                try {
                    val msg=gson.fromJson(data, LiMeVideoData::class.java)
                    EventBusHelper.post(EventMessage("EVENT_LI_ME_VIDEO_CREATE", CodedMessage(rsp.retCode, msg)))
                }catch (ex: Exception){ex.printStackTrace()}
            }
        }
    }
    /**
     * Reached by subCode 40. It is the only video handler that parses into the destroy model, not
     * the general video room model.
     */
    private fun onReceiveVideoRoomDestroy(rsp: PP_PushRsp) {
        Logger.log("收到 onReceiveVideoRoomDestroy ${rsp.retCode}")
        rsp?.let {
            val data = rsp.data
            data?.let {
                try {
                    val msg=gson.fromJson(data, LiMeVideoDestroyData::class.java)
                    EventBusHelper.post(EventMessage("EVENT_LI_ME_VIDEO_DESTROY", CodedMessage(rsp.retCode, msg)))
                }catch (ex: Exception){ex.printStackTrace()}
            }
        }
    }
    /**
     * Reached by subCode 8; it reuses the perfect match model.
     */
    private fun onReceiveVideoRoomHostIsTaken(rsp: PP_PushRsp) {
        Logger.log("收到 onReceiveVideoRoomHostIsTaken ${rsp.retCode}")
        var msg: LiMeMultiPerfectMatchData? = null
        try {
            msg=gson.fromJson(rsp.data, LiMeMultiPerfectMatchData::class.java)
        }catch (ex: Exception){ex.printStackTrace()}
        EventBusHelper.post(EventMessage("EVENT_LI_ME_VIDEO_HOST_IS_TAKEN", CodedMessage(rsp.retCode, msg)))
    }

    /**
     * Reached by subCode 41.
     */
    private fun onReceiveVideoRoomPrivateFlagChange(rsp: PP_PushRsp) {
        Logger.log("收到 onReceiveVideoRoomPrivateFlagChange ${rsp.retCode}")
        var msg: LiMeVideoPrivateFlagChangeMsg? = null
        try {
            msg=gson.fromJson(rsp.data, LiMeVideoPrivateFlagChangeMsg::class.java)
        }catch (ex: Exception){ex.printStackTrace()}
        EventBusHelper.post(EventMessage("EVENT_LI_ME_VIDEO_PRIVATE_FLAG_CHANGE", CodedMessage(rsp.retCode, msg)))
    }

    /**
     * Reached by subCode 38; guarded, so a null or unparseable data field posts nothing.
     */
    private fun onReceiveVideoRoomResume(rsp: PP_PushRsp) {
        Logger.log("收到 onReceiveVideoRoomResume ${rsp.retCode}")
        rsp?.let {
            val data = rsp.data
            data?.let {
                try {
                    val msg=gson.fromJson(data, LiMeVideoData::class.java)
                    EventBusHelper.post(EventMessage("EVENT_LI_ME_VIDEO_RESUME", CodedMessage(rsp.retCode, msg)))
                }catch (ex: Exception){ex.printStackTrace()}

            }
        }
    }

    /**
     * Reached by subCode 84 only when the wish gift switch is on. It posts the bare model without
     * a CodedMessage, so retCode is not passed on; the log prints the whole response through its
     * toString.
     */
    private fun onReceiveVideoWishGift(rsp : PP_PushRsp){
        Logger.log("OpPushVideoWishGift:直播间心愿礼物  $rsp")
        var msg: WishGiftData? = null
        try {
            msg=gson.fromJson(rsp.data, WishGiftData::class.java)
        }catch (ex: Exception){ex.printStackTrace()}
        EventBusHelper.post(EventMessage("EVENT_VIDEO_WISH_GIFT",msg))
    }

    /**
     * Reached by subCode 86 behind the same switch; same model and shape as the wish gift handler,
     * different event name.
     */
    private fun onReceiveVideoWishGiftReach(rsp : PP_PushRsp){
        Logger.log("OpPushVideoWishGift:直播间心愿礼物  $rsp")
        var msg: WishGiftData? = null
        try {
            msg=gson.fromJson(rsp.data, WishGiftData::class.java)
        }catch (ex: Exception){ex.printStackTrace()}
        EventBusHelper.post(EventMessage("EVENT_VIDEO_WISH_GIFT_REACH",msg))
    }

    /**
     * Reached by subCode 64.
     */
    private fun onReceiveWarnMsg(rsp: PP_PushRsp) {
        Logger.log("onReceiveWarnMsg--- ${rsp.retCode}${rsp.data}")
        var msg: LimeMultiWarnMsg? = null
        try {
            msg=gson.fromJson(rsp.data, LimeMultiWarnMsg::class.java)
        }catch (ex: Exception){ex.printStackTrace()}
        EventBusHelper.post(EventMessage("EVENT_RECIVE_HOST_WARN", CodedMessage(rsp.retCode, msg)))
    }


    // Dispatches a server push by its sub code; unknown codes are ignored.
    fun onReceivePush(pushRsp : PP_PushRsp){
        // Each code appears in exactly one branch, so the order of branches does not affect which
        // one runs; codes sharing a branch, such as 60 and 61, get identical handling.
        when(pushRsp.subCode){
            32->{
                onReceiveMultiRoomCreate(pushRsp)
            }
            37->{
                onReceiveVideoRoomCreate(pushRsp)
            }
            38->{
                onReceiveVideoRoomResume(pushRsp)
            }
            33->{
                onReceiveMultiRoomClose(pushRsp)
            }
            36->{
                onReceiveVideoRoomClose(pushRsp)
            }
            15->{
                onReceiveMultiRoomDestroy(pushRsp)
            }
            40->{
                onReceiveVideoRoomDestroy(pushRsp)
            }

            18->{
                onReceiveHostEditRoom(pushRsp)
            }

            25->{
                onReceiveMultiMemberUpdate(pushRsp)
            }

            16->{
                onReceiveHostBanAnchor(pushRsp)
            }

            17->{
                onReceiveHostUnBanAnchor(pushRsp)
            }

            12->{
                onReceiveAnchorPutOffMic(pushRsp)
            }
            20->{
                onReceiveAnchorOnMicTimeUp(pushRsp)
            }
            22->{
                onReceiveAnchorPutOffMic(pushRsp)
            }
            59->{
                onReceiveMultiAnchorTimeUpdate(pushRsp)
            }
            21->{
                onHostBanMemberText(pushRsp)
            }
            1->{
                onReceiveAnchorPutOnMic(pushRsp)
            }
            13->{
                onReceiveBossPuOnMic(pushRsp)
            }
            14->{
                onReceiveBossPuOffMic(pushRsp)
            }
            29->{
                onReceiveForcePutOffBoss(pushRsp)
            }
            23 -> {
                onReceiveTextMsg(pushRsp)
            }
            24->{
                onPerfectMatch(pushRsp)
            }
            8->{
                onReceiveVideoRoomHostIsTaken(pushRsp)
            }
            60, 61->{
                onReceiveRoomGoalUpdated(pushRsp)
            }
            62, 63->{
                onReceiveRoomGoaldone(pushRsp)
            }

            41->{
                onReceiveVideoRoomPrivateFlagChange(pushRsp)
            }
            64 ->{
                onReceiveWarnMsg(pushRsp)
            }

            // Only the event name is posted. The push data is not read.
            30 ->{
                EventBusHelper.post(EventMessage("EVENT_KICKEDOUT"))
            }
            79 ->{
                // Entry effects run only when the config chain resolves to open == true; a null
                // appConfig or effectConfig counts as off, and the push is dropped without a log
                // line. When on, the bare entity is posted, null if parsing failed.
                if(UserSession.appConfig?.effectConfig?.open==true){
                    Logger.log("onReceivePush:直播间入场特效  $pushRsp")
                    var msg:SpecialEffectsEntity?=null
                    try {
                        msg=gson.fromJson(pushRsp.data, SpecialEffectsEntity::class.java)
                    }catch (ex: Exception){ex.printStackTrace()}
                    EventBusHelper.post(EventMessage("EVENT_VIDEO_ENTRY_SPECIAL_EFFECTS",msg))
                }
            }
            76 ->{
                // Same gate and parse as subCode 79, but for the multi room, with its own event
                // name.
                if(UserSession.appConfig?.effectConfig?.open==true){
                    Logger.log("onReceivePush:语聊房入场特效  $pushRsp")
                    var msg:SpecialEffectsEntity?=null
                    try {
                        msg=gson.fromJson(pushRsp.data, SpecialEffectsEntity::class.java)
                    }catch (ex: Exception){ex.printStackTrace()}
                    EventBusHelper.post(EventMessage("EVENT_MULTI_ENTRY_SPECIAL_EFFECTS",msg))
                }

            }

            84 ->{
                // A null appConfig or switch value is treated as off, so the handler is skipped.
                if(UserSession.appConfig?.wishGiftSwitch==true){
                    onReceiveVideoWishGift(pushRsp)
                }
            }
            86 ->{
                if(UserSession.appConfig?.wishGiftSwitch==true){
                    onReceiveVideoWishGiftReach(pushRsp)
                }
            }

            27 ->{
                // Acts only on a real change: if the voice chat room already reads as on, nothing
                // is written or posted. If globalConfig() returns null the write is skipped but
                // the event still posts.
                if(!UserSession.isVoiceChatRoomOn()){
                    UserSession.globalConfig()?.isVoiceChatRoomOn=true
                    // Codes 27, 28, 34 and 35 all post this one payload-free event, so subscribers
                    // must read UserSession again to learn which room type changed and to what.
                    EventBusHelper.post(EventMessage("EVENT_NOTIFY_MULTI_OPEN_STATE"))
                }

            }
            28 ->{
                // Mirror of subCode 27: it clears the flag and posts only when the room currently
                // reads as on.
                if(UserSession.isVoiceChatRoomOn()){
                    UserSession.globalConfig()?.isVoiceChatRoomOn=false
                    EventBusHelper.post(EventMessage("EVENT_NOTIFY_MULTI_OPEN_STATE"))
                }
            }
            34 ->{
                // Same change-only rule for the video chat room, whose flag sits one level deeper
                // in videoChatRoomConfig; a null at either level skips the write but not the post.
                if(!UserSession.isVideoChatRoomOn()){
                    UserSession.globalConfig()?.videoChatRoomConfig?.isVideoChatRoomOn=true
                    EventBusHelper.post(EventMessage("EVENT_NOTIFY_MULTI_OPEN_STATE"))
                }

            }
            35 ->{
                // Mirror of subCode 34, turning the video chat room flag off.
                if(UserSession.isVideoChatRoomOn()){
                    UserSession.globalConfig()?.videoChatRoomConfig?.isVideoChatRoomOn=false
                    EventBusHelper.post(EventMessage("EVENT_NOTIFY_MULTI_OPEN_STATE"))
                }
            }
            95, 96 ->{
                try {
                    // The catch is empty, so any failure here posts nothing and prints nothing. If
                    // data is null, the bean is null: for 96 the property write throws and the
                    // event is dropped, while for 95 the null bean is posted.
                    val bean = gson!!.fromJson<DanmuGift>(pushRsp.data, DanmuGift::class.java)
                    // 96 is the lucky gift variant of the gift danmu
                    if (pushRsp.subCode == 96) {
                        bean.luckGift = true
                    }
                    EventBusHelper.post(
                        EventMessage(
                            "EVENT_GIFT_GIFT_DANMU",
                            bean
                        )
                    )
                }catch (e: Exception){}
            }
            91, 92 ->{
                // Codes 91 and 92 post the same block event with a null payload; the push data is
                // not read.
                EventBusHelper.post(EventMessage("EVENT_LIVE_BE_BLOCK", null))
            }
            43, 48 ->{
                // Codes 43 and 48, and 90 below, all post the same removal event with a null
                // payload, so subscribers cannot tell which code came.
                EventBusHelper.post(EventMessage("EVENT_LIVE_BE_REMOVE", null))
            }
            90 ->{
                EventBusHelper.post(EventMessage("EVENT_LIVE_BE_REMOVE", null))
            }

            89 -> {
                try {
                    // A parse failure is printed and nothing is posted; a null data field yields a
                    // null bean that is posted as is.
                    val bean = gson!!.fromJson<GameWinDanMu>(pushRsp.data, GameWinDanMu::class.java)
                    EventBusHelper.post(
                        EventMessage(
                            "EVENT_GAME_WIN_DANMU",
                            bean
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            103->{
                // Stays null when data is null or parsing throws.
                var activeFree: PP_AddActiveFree? = null
                try {
                    activeFree = gson.fromJson(pushRsp.data, PP_AddActiveFree::class.java)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // A parsed model holding 3 tickets sets the cached count to 3; a null model resets
                // it to 0 instead of leaving the old count. Nothing is written when personData()
                // returns null.
                UserSession.personData()?.freeHuntingTickets = if (activeFree != null) activeFree.freeHuntingTickets else 0
                // Posted in every case and carrying no payload, so subscribers read the new count
                // from personData.
                EventBusHelper.post(EventMessage("EVENT_ACTIVE_HUNTING_FREE"))

            }
            80 ->{
                // Parse errors here are swallowed without being printed.
                var data: PP_AddDiamondMsg? = null
                try {
                    data = gson.fromJson(pushRsp.data, PP_AddDiamondMsg::class.java)
                } catch (e: java.lang.Exception) {
                }
                // A parsed model with isSVip true goes out as a subscription event carrying the
                // bare model. Anything else, including a null model, goes out as the diamond event
                // wrapped with retCode, so diamond subscribers must handle a null model.
                if (data != null && data.isSVip) {
                    EventBusHelper.post(EventMessage("EVENT_BUY_SUB", data))
                } else {
                    EventBusHelper.post(
                        EventMessage(
                            "EVENT_ADD_DIAMOND",
                            CodedMessage(pushRsp.retCode, data)
                        )
                    )
                }
            }
            100 ->{
                // Posted even when parsing fails, so the payload may be null.
                var data: SwitchPremiumEntity? = null
                try {
                    data = gson.fromJson(pushRsp.data, SwitchPremiumEntity::class.java)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                EventBusHelper.post(EventMessage("EVENT_LIVE_SWITCH_PREMIUM",data))
            }
            101 ->{
                // Same shape as subCode 100: the payload is null when parsing fails.
                var data: SwitchLivePremiumRoomEntity? = null
                try {
                    data = gson.fromJson(pushRsp.data, SwitchLivePremiumRoomEntity::class.java)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                EventBusHelper.post(EventMessage("EVENT_CLOSE_TO_SWITCH_LIVE_PREMIUM",data))
            }
            72->{
                // Codes 72 and 73 are payload-free notifications; the push data is not read.
                EventBusHelper.post(EventMessage("EVENT_MOMENT_FOLLOWING_UPDATE", null))
            }
            73->{
                EventBusHelper.post(EventMessage("EVENT_NEW_COMMENT", null))
            }
            75 ->{
                // Parsed into the anchor model and posted even when null.
                var data: LiMeMultiAnchor? = null
                try {
                    data = gson.fromJson(pushRsp.data, LiMeMultiAnchor::class.java)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                EventBusHelper.post(EventMessage("EVENT_PRIVATE_STATUS_CHANGE",data))
            }

            93 ->{
                // Null when data is null or parsing fails; the failure is printed.
                var data: PP_UserLevelRspData? = null
                try {
                    data = gson.fromJson(pushRsp.data, PP_UserLevelRspData::class.java)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                try{
                    // Each field falls back to 0 or false when the model or its field is null, so
                    // a failed parse resets the cached level details rather than keeping the old
                    // values; a model with currentLevel 5 stores 5. Every line calls personData()
                    // again, and a null person or userLevelDetails skips that write.
                    UserSession.personData()?.userLevelDetails?.currentLevel=data?.currentLevel?:0
                    UserSession.personData()?.userLevelDetails?.currentLevelExp =data?.currentLevelExp?:0
                    UserSession.personData()?.userLevelDetails?.currentAreaId =data?.currentAreaId?:0
                    UserSession.personData()?.userLevelDetails?.currentUserExp =data?.currentUserExp?:0
                    UserSession.personData()?.userLevelDetails?.nextLevel =data?.nextLevel?:0
                    UserSession.personData()?.userLevelDetails?.nextLevelExp =data?.nextLevelExp?:0
                    UserSession.personData()?.userLevelDetails?.levelUpExp =data?.levelUpExp?:0
                    UserSession.personData()?.userLevelDetails?.levelUpExpPercent =data?.levelUpExpPercent?:0
                    UserSession.personData()?.userLevelDetails?.isLevelUp =data?.isLevelUp?:false

                }catch (ex:Exception){
                    // Catching here keeps a throwing write from blocking the post below, which
                    // runs after the writes either way.
                    ex.printStackTrace()
                }
                // The posted payload is the parsed model itself, null after a failed parse, not
                // the cached details.
                EventBusHelper.post(EventMessage("EVENT_IM_USER_LEVEL_CHANGE",data))
            }

            else -> {}
        }




    }




}
