/*
 * Runs a live video room as one process-wide object. Joining makes a server join call with up to
 * three attempts and joins an RTC channel, in parallel or one after the other depending on whether
 * the room is premium and ticketed. It also leaves the room, tears down the RTC engine, sends
 * gifts with combo counting, and routes incoming RTM messages to the registered views. Every path
 * reads the shared view fields, and onLeaveRoom clears them, so joinRoomV2 needs
 * primaryRoomCallback to already hold videoData and a viewModel. Incoming messages are filtered by
 * type, by the global proxy-send flag or by an MD5 signature before giftCallback receives them.
 */
package app.lime

import io.agora.rtc.RtcEngine
import app.actions.UserSession
import com.blankj.utilcode.util.EncryptUtils
import app.viewmodel3.MultiCaseHandler2
import app.live.MultiResultHandler
import app.live.ResultHandler
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.quadaria.lime_lib.LiMeDelegate
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.bianjava.CustomMessage
import com.cytalix.uselib.bianjava.LiMeMultiPlayerData
import com.cytalix.uselib.bianjava.PP_EnterPriChaData
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.PP_GlobalConfigData
import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.bianjava.TurnTableBean
import com.cytalix.uselib.bianjava.WheelInfo
import com.cytalix.uselib.bianjava.WheelResultInfo
import com.cytalix.uselib.bianjava.multi.LiMeMultiPerfectMatchData
import com.cytalix.uselib.bianjava.video.LiMeMember
import com.cytalix.uselib.bianjava.video.LiMeVideoData
import com.cytalix.uselib.bianjava.video.LiMeVideoPkMatchSuccessData
import com.cytalix.uselib.bianjava.video.LiMeVideoPkPointUpdatedData
import com.cytalix.uselib.bianjava.video.LiMeVideoPrivateFlagChangeMsg
import com.cytalix.uselib.net.PP_NetManager
import common.ResultCallback
import event.bus.EventBusHelper
import event.bus.EventMessage
import gift.GiftComboEvent
import jm.Tips
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.live.ui2.VideoChatView
import app.live.ui2.VideoPlayerView
import app.live.ui2.VideoRoomView
import logging.Logger
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import report.ErrorReporter
import app.rtc.RtcEventListener
import app.rtm.RtmManager2
import app.analytics.EventTracker2
import app.download.findVideoChatGift
import app.download.ToastUtil

/**
 * 直播间进房、离房、送礼及 RTM 消息处理
 */
object LiMeVideoDelegate {

    // ==================== UI 回调 ====================

    /** 主 Room 视图 — VideoPlayerView */
    var primaryRoomCallback: VideoPlayerView? = null

    /** 副 Room 视图 — VideoRoomView */
    var secondaryRoomCallback: VideoRoomView? = null

    /** 消息回调 — VideoChatView */
    var giftCallback: VideoChatView? = null

    /** The room's chat view (the same as giftCallback). */
    var liMeVideoChatV: VideoChatView?
        get() = giftCallback
        set(value) {
            // Assigning here replaces the view that handleRtmMessage delivers accepted messages
            // to, because this property only reads and writes giftCallback.
            giftCallback = value
        }

    /**
     * Wrapped into a new ForwardingVideoListener on every RTC join in joinRoomV2, and cleared in
     * onLeaveRoom.
     */
    var rtcEventHandler: RtcEventListener? = null
    /**
     * Reset to false when each RTC join starts and in destroyRtcEngine. reportJoinTiming logs the
     * total join time only while both this and joinRoomFinished are true.
     */
    var rtcJoined = false

    // ==================== 进房状态 ====================

    var joinRoomJob: Job? = null
    /**
     * Taken when the RTC join starts; reportJoinTiming("rtc") subtracts it from the current time.
     */
    var rtcStartTime: Long = 0L
    /**
     * Taken once at the start of joinRoomWithRetry, so the reported http duration covers every
     * retry attempt, not just the last one.
     */
    var httpStartTime: Long = 0L
    /**
     * Start of the whole joinRoomV2 call, used for the total join duration in reportJoinTiming.
     */
    var joinRoomStartTime: Long = 0L
    /**
     * Number of failed join attempts in the current join; joinRoomWithRetry stops at three.
     * Volatile because it is written on an IO coroutine.
     */
    @Volatile var joinRetryCount = 0
    /**
     * False while a join is running and true once the retry loop has ended, whether it succeeded
     * or not.
     */
    @Volatile var joinRoomFinished = false
    /**
     * Set only when the server reports success with non-null data; joinRoomV2 uses it to choose
     * between the success and failure branches.
     */
    @Volatile var hasRoomData = false

    // ==================== 连击状态 ====================

    var lastGiftId = 0
    /**
     * Consecutive sends of the same gift under the same non-zero comboId; it is passed to the
     * server in SendGiftParams.
     */
    var comboCount = 0
    var lastComboId = 0L
    /**
     * Read only in onRtmConnected: when it is true in a premium room with a non-zero
     * premiumGiftId, it is cleared and one gift message is sent.
     */
    var premiumGiftPending = false

    // ==================== 对外接口 ====================

    fun getCurrentHostId():Int{
        // Returns 0 when there is no primary view or it has no videoData.
        return primaryRoomCallback?.videoData?.hostAccountId ?: 0
    }

    /**
     * The from argument only appears in log lines. The method returns after logging an error when
     * the primary view lacks videoData or a viewModel.
     */
    fun joinRoomV2(from: String) {
        // Cancelling first stops an earlier join coroutine from finishing against data from a
        // previous join, for example when roomMessageListener triggers a rejoin.
        joinRoomJob?.cancel()
        joinRoomStartTime = System.currentTimeMillis()
        joinRoomFinished = false

        val videoData = primaryRoomCallback?.videoData
        if (videoData == null) {
            Logger.error("LiMeVideoDelegate", "JoinRoomV2, videoData为空,from = $from")
            return
        }
        // The view's viewModel serves as the coroutine scope, so the whole join is cancelled
        // together with that scope.
        val scope = primaryRoomCallback?.viewModel
        if (scope == null) {
            Logger.error("LiMeVideoDelegate", "JoinRoomV2, scope为空,from = $from")
            return
        }

        Logger.debug("joinRoomV2: host = ${videoData.hostAccountId},from = $from")

        joinRoomJob = scope.launch(Dispatchers.IO) {
            // Both steps are LAZY so that neither runs until start() is called below; that lets
            // the premium check pick the order.
            val callJoinRoomApi = async(Dispatchers.IO, CoroutineStart.LAZY) {
                val result = joinRoomWithRetry(videoData)
                // The async returns true only on the success branch. Every failure returns false,
                // which tears down or skips the RTC side below.
                if (hasRoomData) {
                    result.data?.let { data ->
                        withContext(Dispatchers.Main) {
                            onJoinRoomResult(data)
                        }
                    }
                    true
                } else{
                    // For example, retCode -199 posts EVENT_LIVE_BE_BLOCK and never calls
                    // onJoinRoomResult. The async still returns false, so a channel joined in
                    // parallel is destroyed.
                    when (result.retCode) {
                        -217 -> {
                            EventBusHelper.post(EventMessage("EVENT_SHOW_TICKET_GIFT"))
                        }
                        -209, -207 -> {
                            withContext(Dispatchers.Main) {
                                // A null server message shows an empty toast.
                                ToastUtil.show(result.message ?: "")
                            }
                        }
                        -199 -> {
                            EventBusHelper.post(EventMessage("EVENT_LIVE_BE_BLOCK"))
                        }
                        -105 -> {
                            EventBusHelper.post(EventMessage("EVENT_LIVE_BE_REMOVE"))
                        }
                        else -> {
                            // Any other code passes on whatever data the result carries. That is
                            // either the server's data or the placeholder whose joinRoomErrorCode
                            // is -1, and the placeholder makes onJoinRoomResult report a failure.
                            result.data?.let { data ->
                                withContext(Dispatchers.Main) {
                                    onJoinRoomResult(data)
                                }
                            }
                        }
                    }
                    false
                }
            }

            // Each RTC join replaces RtcVideoDelegate's listener with a fresh wrapper around
            // rtcEventHandler. The async's value is joinChannel's result, which is awaited below
            // as a Boolean.
            val joinRtcChannel = async(Dispatchers.IO, CoroutineStart.LAZY) {
                rtcJoined = false
                rtcStartTime = System.currentTimeMillis()
                Logger.debug("joinRtcChannel--  startJoinRtcTime = $rtcStartTime")
                val rtcManager = RtcVideoDelegate
                val eventListener = ForwardingVideoListener(videoData, rtcEventHandler)
                rtcManager.listener = eventListener // 设置 RTC 事件回调
                rtcManager.joinChannel(UserSession.accountId(), videoData.agoraRoomId.toString())
            }

            // Non-premium rooms, and premium rooms where the user already has a ticket, run the
            // server call and the channel join in parallel. A premium room without a ticket waits
            // for the server first, so a refused join never enters the RTC channel.
            if (!videoData.isPremiumRoom() || videoData.premiumHasEntryTicket) {
                // 接口与频道同时进行，接口成功前远端音频保持静音
                callJoinRoomApi.start()
                joinRtcChannel.start()
                // Remote audio stays muted from the channel join until the server call succeeds.
                // No mute is applied if the channel join reports false.
                if (joinRtcChannel.await()) {
                    RtcVideoDelegate.engine?.muteAllRemoteAudioStreams(true)
                }
                val httpSuccess = callJoinRoomApi.await()
                if (!httpSuccess) {
                    withContext(Dispatchers.Main) {
                        // A failed server join destroys the engine that was joined in parallel;
                        // this also clears the RTC listener and rtcJoined.
                        destroyRtcEngine()
                    }
                } else {
                    // Unmutes only after the server call has succeeded.
                    RtcVideoDelegate.engine?.muteAllRemoteAudioStreams(false)
                }
            } else {
                // 无门票的 Premium 直播间，接口成功后才加入频道
                callJoinRoomApi.start()
                val httpSuccess = callJoinRoomApi.await()
                if (!httpSuccess) {
                    // Returning here means the channel is never joined for a refused premium
                    // entry.
                    return@launch
                }
                joinRtcChannel.start()
                if (joinRtcChannel.await()) {
                    // No mute was applied on this path, so this only makes sure remote audio is on
                    // after the delayed join.
                    RtcVideoDelegate.engine?.muteAllRemoteAudioStreams(false)
                }
            }
        }
    }

    /**
     * Runs on the main thread. A negative joinRoomErrorCode counts as failure and only the primary
     * view is told. Otherwise the room is registered with LiMeDelegate, both views are notified
     * and room status is requested.
     */
    fun onJoinRoomResult(videoData: LiMeVideoData){
        Logger.debug("onJoinRoomV2--  videoData=$videoData")
        if(videoData.joinRoomErrorCode < 0){
            primaryRoomCallback?.onJoinRoomFailed(videoData.hostAccountId)
            // The same EVENT_JOIN_AGORA_CHANNEL_SUCCESS event is posted on both branches, so
            // subscribers receive it after a failed join as well.
            EventBusHelper.post(EventMessage("EVENT_JOIN_AGORA_CHANNEL_SUCCESS"))
        } else {
            // 发广播出去
            EventBusHelper.post(EventMessage("EVENT_JOIN_AGORA_CHANNEL_SUCCESS"))
            LiMeDelegate.liMeVideoJoinRoom(LiMeMultiPlayerData(videoData))

            // 分发到主 Room
            primaryRoomCallback?.onJoinRoomSuccess(videoData)
            // 分发到副 Room
            secondaryRoomCallback?.onJoinRoomSuccess(videoData)

            // The status request is skipped when agoraRoomId is null or the registry has no
            // viewModel.
            videoData.agoraRoomId?.let { roomId ->
                RoomStatusRegistry.repository.viewModel?.request(roomParams(roomId), ResultCallback(RoomEventHandler, 2))
            }
        }
    }

    /**
     * 处理 RTM 消息 — 按类型分发到各 UI 回调
     */
    fun handleRtmMessage(message: CustomMessage?) {
        if (message == null) return
        val type = message.type
        // needCallBack decides the final delivery to giftCallback. Branches that leave it false
        // handle the message themselves or drop it, and so do types with no branch.
        var needCallBack = false

        when (type) {
            CustomMessage.SysRoomHint,
            CustomMessage.SysIsMute,
            CustomMessage.SWITCH_ROOM_TYPE,
            CustomMessage.KICK_MEMBER -> {
                // 原样透传
                needCallBack = true
            }
            CustomMessage.SysCanleMute -> {
                // Only the locally created cancel-mute message from the MUTE_LIST_CHANGE branch
                // below reaches the chat view; a SysCanleMute received over RTM is ignored.
                if (message.fromLocal) needCallBack = true
            }
            CustomMessage.SysJoinLoom -> {
                // 原样透传
                needCallBack = true
            }
            CustomMessage.SysTextMessage,
            CustomMessage.SERVICE_PROXY_TEXT_MESSAGE -> {
                // 防篡改校验（普通消息）
                if (type == CustomMessage.SysTextMessage) {
                    // 开启代发时不处理普通文本消息
                    val globalConfig = UserSession.globalConfig()
                    // For example, when a global config has sendMsgInLiveEnable true, a plain
                    // SysTextMessage is delivered only if skipServerProxyLimit is set. With no
                    // config, or with the flag false, it is delivered.
                    needCallBack = !(globalConfig != null
                            && globalConfig.sendMsgInLiveEnable
                            && !message.skipServerProxyLimit)
                } else {
                    // 防篡改校验（转代发）
                    needCallBack = verifyMessageSign(message)
                }
            }
            CustomMessage.SysSendGift,
            CustomMessage.SERVICE_PROXY_SEND_GIFT -> {
                // 礼物消息
                val legal = if (type == CustomMessage.SysSendGift) {
                    val globalConfig = UserSession.globalConfig()
                    !(globalConfig != null
                            && globalConfig.sendMsgInLiveEnable
                            && !message.skipServerProxyLimit)
                } else {
                    //SERVICE_PROXY_SEND_GIFT代发礼物消息
                    verifyMessageSign(message)
                }
                // Legal gifts reach giftCallback whether or not the gift is known. The combo event
                // below is built only when findVideoChatGift finds the gift id.
                needCallBack = legal
                if (legal) {
                    findVideoChatGift(message.giftId)?.also { giftList ->
                        // Rtm 礼物消息
                        Logger.debug("Rtm 礼物消息 video ${GsonUtils.toJson(message)}")
                        // Several fields are filled from the config lookup first and then set
                        // again from giftList and the message (comboIconUrl, comboSize, combo,
                        // comboId); the later assignments are the values that remain.
                        val comboEvent = GiftComboEvent()
                        val giftConfig = findVideoChatGift(message.giftId)
                        comboEvent.iconUrl = giftConfig?.iconUrl
                        comboEvent.giftPrice = giftConfig?.giftPrice ?: 0
                        comboEvent.isSvip = message.isSvip
                        comboEvent.hasSvg = giftConfig?.svgUrl.isNullOrEmpty().not()
                        comboEvent.giftId = message.giftId
                        comboEvent.userName = message.userName
                        comboEvent.userId = message.userId
                        comboEvent.avatar = message.avatar
                        comboEvent.comboIconUrl = giftConfig?.comboIconUrl ?: ""
                        comboEvent.flutterColorAndStyle = message.flutterColorAndStyle
                        comboEvent.comboSize = giftConfig?.comboSize ?: 40F
                        comboEvent.comboId = message.comboId
                        comboEvent.combo = message.combo
                        comboEvent.avatarFrameStaticUrl = message.avatarFrameStaticUrl

                        // The object returned by findVideoChatGift is given the sender id and the
                        // gift count before it is posted with EVENT_GIFT_COMBO_RECEIVE.
                        giftList.setSendId( message.userId )
                        comboEvent.comboIconUrl = giftList.comboIconUrl
                        comboEvent.comboSize = giftList.comboSize
                        comboEvent.giftCount = message.giftCount
                        comboEvent.combo = message.combo
                        comboEvent.comboId = message.comboId
                        comboEvent.isMysteriousMan = message.isMysteriousMan
                        // 0 when there is no primary view or it has no videoData.
                        comboEvent.hostId = getCurrentHostId()
                        giftList.giftCount = message.giftCount
                        comboEvent.isNotAddGift = message.isNotAddGift
                        primaryRoomCallback?.onReceiveGiftCombo(comboEvent)

                        EventBusHelper.post(EventMessage("EVENT_GIFT_COMBO_RECEIVE", giftList))
                    }
                }
            }
            CustomMessage.SysRoomMessage -> {
                // 房间信息 RTM
                val globalConfig = UserSession.globalConfig()
                // Unlike text and gifts, there is no skipServerProxyLimit exception here: with the
                // proxy flag on, every direct room-info message is ignored. The signed
                // SERVICE_PROXY_ROOM_INFO branch below still applies updates in that case.
                val legal = !(globalConfig != null && globalConfig.sendMsgInLiveEnable)
                if (legal) {
                    try {
                        // Empty content is reported as an error instead of being parsed.
                        // needCallBack stays false, so room-info messages never reach the chat
                        // view.
                        if (message.content.isNullOrEmpty()) {
                            ErrorReporter.report(NullPointerException("CustomMessage SysRoomMessage"))
                        } else {
                            val liMeVideoData = LiMeVideoData.newInstance(message.content ?: "")
                            Logger.debug("Rtm 解析出的房间Bean = $liMeVideoData")
                            // A null parse result updates neither view.
                            liMeVideoData?.let {
                                // 原样分发给两个 Room
                                primaryRoomCallback?.onRoomInfoUpdate(it, true)
                                secondaryRoomCallback?.onRoomInfoUpdate(it, true)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            CustomMessage.SERVICE_PROXY_ROOM_INFO -> {
                // 代发房间信息消息，防篡改校验
                val pass = verifyMessageSign(message)
                if (pass) {
                    try {
                        if (message.content.isNullOrEmpty()) {
                            ErrorReporter.report(NullPointerException("CustomMessage SysRoomMessage"))
                        } else {
                            val liMeVideoData = LiMeVideoData.newInstance(message.content ?: "")
                            Logger.debug("Rtm 解析出的房间Bean = $liMeVideoData")
                            liMeVideoData?.let {
                                // 原样分发给两个 Room
                                primaryRoomCallback?.onRoomInfoUpdate(it, true)
                                secondaryRoomCallback?.onRoomInfoUpdate(it, true)
                            }
                            // Only signed room info can trigger a member-list refresh.
                            if (message.needRefreshMember){
                                EventBusHelper.post(EventMessage("EVENT_CALL_UPDATE_ROOM_MEMBERS"))
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // The whole message goes to subscribers; the chat view is not called.
            CustomMessage.SWITCH_ROOM_PREMIUM -> {
                // 直接到广播那里去
                EventBusHelper.post(EventMessage("EVENT_LIVE_ROOM_PREMIUM_SWITCH", message))
            }
            CustomMessage.SysUpdateRoomMember -> {
                try {
                    // Content must be a JSON array of LiMeMember. A parse error is printed and the
                    // member update is skipped.
                    val memberList = GsonUtils.fromJson<List<LiMeMember>>(message.content,
                        TypeToken.getParameterized(List::class.java, LiMeMember::class.java).type)
                    secondaryRoomCallback?.updateRoomMembers(memberList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            CustomMessage.SysPkPrivateFlagChange -> {
                try {
                    val flagChangeMsg = GsonUtils.fromJson(message.content, LiMeVideoPrivateFlagChangeMsg::class.java)
                    secondaryRoomCallback?.onPrivateFlagChange(flagChangeMsg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            CustomMessage.SysTAKEANCHOR -> {
                // 匹配的数据
                try {
                    // The sender's avatar and name from the RTM message replace the ones parsed
                    // from content before the match is dispatched.
                    val matchData = GsonUtils.fromJson(message.content, PP_EnterPriChaData::class.java)
                    matchData.setUserAvatar(message.avatar)
                    matchData.setUserNickName(message.userName)
                    dispatchPerfectMatch(matchData)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            CustomMessage.SysPkMatchSuccess -> {
                try {
                    Logger.debug("pk匹配成功 --- ${message.content}")
                    val pkMatchSuccess = GsonUtils.fromJson(message.content, LiMeVideoPkMatchSuccessData::class.java)
                    Logger.debug("pk匹配成功 --- $pkMatchSuccess")
                    EventBusHelper.post(EventMessage("EVENT_PK_MATCH_SUCCESS", pkMatchSuccess))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            CustomMessage.SysPkEnd -> {
                EventBusHelper.post(EventMessage("EVENT_PK_END"))
            }
            CustomMessage.SysPkPointUpdate -> {
                try {
                    val pointUpdatedData = GsonUtils.fromJson(message.content, LiMeVideoPkPointUpdatedData::class.java)
                    EventBusHelper.post(EventMessage("EVENT_PK_POINT_UPDATE", pointUpdatedData))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            CustomMessage.SysPkTimeUp -> {
                EventBusHelper.post(EventMessage("EVENT_PK_TIME_UP"))
            }
            CustomMessage.SysPkOnceMore -> {
                // Content is forwarded as the raw string, unparsed.
                EventBusHelper.post(EventMessage("EVENT_PK_PLAY_AGAIN_RTM", message.content))
            }
            CustomMessage.SysPkRunAway -> {
                EventBusHelper.post(EventMessage("EVENT_PK_RECEIVE_RUN_AWAY"))
            }
            CustomMessage.SYSTURNTABLE -> {
                // SYSTURNTABLE, WHEEL_UPDATE and WHEEL_RESULT parse without try/catch, so
                // malformed content throws out of handleRtmMessage instead of being printed.
                val turnTableBean: TurnTableBean = GsonUtils.fromJson(message.content, TurnTableBean::class.java)
                // The push runs on the main thread in the secondary view's viewModel scope;
                // nothing happens without a secondary view.
                secondaryRoomCallback?.let{
                        viewModel ->
                    viewModel.viewModel.launch(Dispatchers.Main){ PushTurnTableBean(turnTableBean) }
                }
            }
            CustomMessage.WHEEL_UPDATE -> {
                val wheelInfo = GsonUtils.fromJson(message.content, WheelInfo::class.java)
                secondaryRoomCallback?.let{
                    viewModel ->
                    viewModel.viewModel.launch(Dispatchers.Main){ PushWheelInfo(wheelInfo) }
                }
            }
            CustomMessage.WHEEL_RESULT -> {
                val wheelResultInfo = GsonUtils.fromJson(message.content, WheelResultInfo::class.java)
                // The wheel result and coins are copied onto the message itself, which is then
                // delivered to giftCallback.
                message.wheelResult = wheelResultInfo.turnTableResult
                message.wheelCoin = wheelResultInfo.turnTableCoins
                needCallBack = true
            }
            CustomMessage.MUTE_LIST_CHANGE -> {
                // A parse failure gives null. updateMuteList receives that null, and isClientMuted
                // treats it as not muted.
                val newMuteList = try{
                    GsonUtils.fromJson<List<Int>>(message.content, object : TypeToken<List<Int>>() {}.type)
                }catch (e:Exception){
                    e.printStackTrace()
                    null
                }
                // This must be read before updateMuteList, because it describes the mute state
                // before the change.
                val isLocalMuted = RtmManager2.muteList.contains(UserSession.accountId())
                val isClientMuted = newMuteList?.contains(UserSession.accountId())==true
                RtmManager2.updateMuteList(newMuteList)

                // For example, with account 7 in the old list and a new list of [3], isLocalMuted
                // is true and isClientMuted is false. A SysCanleMute marked fromLocal is then
                // built and passed back through handleRtmMessage, where the fromLocal check lets
                // it reach giftCallback. Becoming muted produces no local message here.
                if(isLocalMuted && !isClientMuted ){
                    // 取消禁言
                    val message1 = CustomMessage()
                    message1.userId = UserSession.accountId()
                    message1.type = CustomMessage.SysCanleMute
                    message1.fromLocal = true
                    handleRtmMessage(message1)
                }
            }
        }

        if (needCallBack) {
            giftCallback?.onReceiveMessage(message)
        }
    }

    /**
     * 分发完美匹配事件
     */
    fun dispatchPerfectMatch(perfectMatchData: PP_EnterPriChaData) {
        // Host fields come from the secondary view's videoData, with null names or 0 ids when it
        // is absent. User fields come from the match data.
        val multiPerfectMatchData = LiMeMultiPerfectMatchData()
        val liveRoom = secondaryRoomCallback?.videoData
        multiPerfectMatchData.setAnchorAvatar(liveRoom?.hostAvatar)
        multiPerfectMatchData.setAnchorId(liveRoom?.hostAccountId ?: 0)
        multiPerfectMatchData.setAnchorName(liveRoom?.hostName)
        multiPerfectMatchData.setUserAvatar(perfectMatchData.userAvatar)
        multiPerfectMatchData.setUserName(perfectMatchData.userNickName)
        multiPerfectMatchData.setUserId(perfectMatchData.userId)
        multiPerfectMatchData.setRoomId(liveRoom?.roomId ?: 0)

        // Only when the matched user is the current account is isMatching cleared and the raw
        // match data passed; other users' matches pass null.
        if (multiPerfectMatchData.userId == UserSession.accountId()) {
            TopApplication.isMatching = false
            secondaryRoomCallback?.onPerfectMatch(multiPerfectMatchData, perfectMatchData)
        } else {
            secondaryRoomCallback?.onPerfectMatch(multiPerfectMatchData, null)
        }
    }

    /**
     * 离开房间
     */
    fun onLeaveRoom() {
        val registry = RoomStatusRegistry.repository
        // The room id is read before the views are cleared below; after that it could no longer be
        // reached.
        val currentUserLeaveId = primaryRoomCallback?.videoData?.roomId
        if (currentUserLeaveId != null && registry.viewModel != null) {
            // A new MainScope is created instead of using a view's scope, so the leave request is
            // not cancelled when the views are dropped below.
            MainScope().launch(Dispatchers.IO) {
                LeaveVideoRoomCoroutine(currentUserLeaveId)
            }
        }

        // After these are cleared, RTM messages and listener callbacks reach no view until new
        // ones are registered.
        primaryRoomCallback = null
        secondaryRoomCallback = null
        giftCallback = null
        rtcEventHandler = null
        // Unsubscribes the registry and PkManager and clears their listeners and viewModel, so a
        // later join starts without the old room's subscriptions.
        EventBusHelper.unregister(registry) // 取消事件订阅
        EventBusHelper.unregister(PkManager)
        PkManager.pkListener = null
        registry.viewModel = null
        registry.listener = null

        // The RTC engine is torn down first, and the RTM connection is released last.
        destroyRtcEngine()
        RtmManager2.release()
    }

    /**
     * Called after a failed server join, on leaving, and before a rejoin triggered by the host's
     * join message. The listener is cleared before the static Agora engine is destroyed and the
     * stored engine reference is dropped.
     */
    fun destroyRtcEngine() {
        val rtcManager = RtcVideoDelegate
        rtcManager.listener = null // 清空事件回调
        // 销毁engine实例
        RtcEngine.destroy()
        rtcManager.engine = null
        rtcJoined = false
    }

    /**
     * 发送礼物
     */
    fun sendGift(
        giftConfigData: PP_GiftConfigData,
        sendCount: Int,
        isBackpackGift: Boolean = false,
        isGiftAllActive: Boolean = true,
        giftFrom: String = "",
        isAnimation: Boolean = false,
        isSvipGift: Boolean = false,
        isContinueBuy: Boolean = false,
        comboId: Long
    ) {
        // The total price, unit price times sendCount, must be affordable. On a shortfall the
        // combo UI is hidden, the secondary view is told and combo state stays unchanged; the log
        // shows the unit price only.
        if (!UserSession.hasEnoughCoins(giftConfigData.giftPrice * sendCount)) {
            Logger.error("LiMeVideoDelegate", "送礼金币数不够，当前剩余金币 ${UserSession.getPersonData()?.coins ?: 0}    需要金币 ${giftConfigData.giftPrice}")
            EventBus.getDefault().post(EventMessage("EVENT_GIFT_COMBO_HIDE", java.lang.Boolean.TRUE))
            secondaryRoomCallback?.onCoinNotEnough()
            return
        }

        // 更新连击信息
        if (lastGiftId == giftConfigData.giftId && comboId != 0L && comboId == lastComboId) {
            comboCount++
        } else {
            comboCount = 1
        }
        lastGiftId = giftConfigData.giftId
        lastComboId = comboId

        val liveData = primaryRoomCallback?.videoData

        // 调用送礼接口
        if(liveData!=null){
            val registry = RoomStatusRegistry.repository
            val roomId = liveData.roomId
            val giftId = giftConfigData.giftId
            val giftCount = sendCount
            val onSuccess = SendGiftSuccessHandler(isGiftAllActive,giftConfigData,isSvipGift,isContinueBuy,giftFrom,liveData,isBackpackGift,sendCount,isAnimation,comboId)
            // The same success handler is wrapped in both a MultiResultHandler and a
            // ResultHandler. Nothing is sent when the registry has no viewModel.
            registry.viewModel?.request(SendGiftParams(roomId,giftId,giftCount,isAnimation,isSvipGift,comboCount,comboId,giftFrom),MultiResultHandler(onSuccess, 4),ResultHandler(onSuccess, 3))
        }
    }

    /**
     * 发送私聊礼物
     */
    fun sendPrivateChatGift() {
        // Returns without any action when there is no secondary videoData or the private chat gift
        // id is not in the gift list.
        val secondaryErrorData = secondaryRoomCallback?.videoData ?: return
        val giftData = findVideoChatGift(secondaryErrorData.privateChatGiftId) ?: return
        var giftPrice = giftData.giftPrice

        // For example, under the low-price rule a gift priced 80 costs 25 and one priced 200 costs
        // 140. The reduced price only decides affordability; giftData itself is passed on
        // unchanged.
        if (secondaryErrorData.getLowPriceTakeEffect()) {
            giftPrice = if (giftData.giftPrice < 100) 25 else (giftData.giftPrice * 0.7).toInt()
        }

        if (UserSession.hasEnoughCoins(giftPrice)) {
            val registry = RoomStatusRegistry.repository
            val roomId = secondaryErrorData.roomId
            val callback: (PP_EnterPriChaData) -> Unit = app.live.RoomActionLambda(giftData, 2)::invoke
            // The request shows loading, and success goes to a RoomActionLambda built from the
            // same giftData.
            registry.viewModel?.request(PrivateGiftParams(roomId,giftData), callback,RowClickListener,showLoading = true)

        } else {
            secondaryRoomCallback?.onCoinNotEnough()
        }
    }

    /**
     * Makes up to three attempts. Success with null data counts as a failure, and retCode -217,
     * -209 or -207 ends retrying after that attempt. If the final result has no data, the
     * placeholder with joinRoomErrorCode -1 and the host id is attached, so callers always get
     * non-null data.
     */
    private suspend fun joinRoomWithRetry(videoData: LiMeVideoData): RequestRsp<LiMeVideoData> {
        httpStartTime = System.currentTimeMillis()
        joinRetryCount = 0
        hasRoomData = false
        val errorData = LiMeVideoData().apply {
            setHostAccountId(videoData.hostAccountId)
            setJoinRoomErrorCode(-1)
        }
        var result: RequestRsp<LiMeVideoData> = RequestRsp<LiMeVideoData>().apply {
            setRetCode(-1)
            setData(errorData)
        }
        // 返回 -217/-209/-207 后不再重试
        var stopRetry = false
        // Exits once data arrives, after the third failed attempt, or on a stop code.
        while (!hasRoomData && joinRetryCount < 3 && !stopRetry) {
            try {
                result = PP_NetManager.getApi().joinVideoRoomByHostId(hostId = videoData.hostAccountId)
            } catch (e: Exception) {
                Logger.error("LiMeVideoDelegate", "加入直播间接口调用错误：${e.message}")
                // After an exception, result keeps its previous value (the -1 placeholder or the
                // last response), so retCode comes from that earlier response.
                result.setMessage(e.stackTraceToString())
            }

            if (result.isSuccess()) {
                if (result.data != null) {
                    hasRoomData = true
                    // The continue goes back to the loop condition, which now exits; a successful
                    // attempt is not added to joinRetryCount.
                    continue
                }
            }
            joinRetryCount++
            val retCode = result.retCode
            if (retCode == -217 || retCode == -209 || retCode == -207) {
                stopRetry = true
            }
        }
        // Set whatever the outcome, so reportJoinTiming can tell that the http side is done.
        joinRoomFinished = true
        if (result.data == null) {
            result.setData(errorData)
        }
        reportJoinTiming("http")
        return result
    }

    /**
     * "rtc" and "http" each track a separate duration under live_join_room_time; any other value
     * only performs the total check. The total is logged by whichever call finds rtcJoined and
     * joinRoomFinished both true.
     */
    fun reportJoinTiming(process: String) {
        if (process == "rtc") {
            val rtcDuration = System.currentTimeMillis() - rtcStartTime
            Logger.debug("firstRemoteVideoFrameDuration:$rtcDuration")
            val params = JSONObject()
            params.put("process", "rtc_first_frame_duration")
            params.put("duration", rtcDuration)
            EventTracker2.track("live_join_room_time", params)
        }
        if (process == "http") {
            val httpDuration = System.currentTimeMillis() - httpStartTime
            Logger.debug("callJoinRoomApiDuration:$httpDuration")
            val params = JSONObject()
            params.put("process", "http_call_duration")
            params.put("duration", httpDuration)
            EventTracker2.track("live_join_room_time", params)
        }
        if (rtcJoined && joinRoomFinished) {
            Logger.debug("joinRoomTotalDuration:${System.currentTimeMillis() - joinRoomStartTime}")
        }
    }


    /**
     * 验证消息防篡改签名
     */
    fun verifyMessageSign(message: CustomMessage): Boolean {
        // Returns false when there is no global config or no messageSignKey, before the type
        // check, so in that case every message that calls this is rejected.
        val GlobalConfigData: PP_GlobalConfigData = UserSession.globalConfig() ?: return false
        val messageSignKey = GlobalConfigData.messageSignKey ?: return false

        // Types other than the three proxied ones are accepted without a signature.
        if (message.type != CustomMessage.SERVICE_PROXY_TEXT_MESSAGE &&
            message.type != CustomMessage.SERVICE_PROXY_SEND_GIFT &&
            message.type != CustomMessage.SERVICE_PROXY_ROOM_INFO) {
            return true
        }

        val signStr: String
        signStr = when {
            message.type == CustomMessage.SERVICE_PROXY_TEXT_MESSAGE -> {
                val sb = StringBuilder()
                // The signature is the MD5 string of the fields joined in this fixed order
                // followed by the key. Changing the order or the set of fields breaks matching
                // with the sender.
                sb.append(message.userId).append(message.userName).append(message.userType).append(message.avatar).append(message.content)
                sb.append(message.userLevel).append(messageSignKey).toString()
            }
            message.type == CustomMessage.SERVICE_PROXY_SEND_GIFT -> {
                StringBuilder().append(message.userId).append(message.userName).append(message.userType).append(message.avatar)
                    .append(message.userLevel).append(message.giftId).append(message.giftCount)
                    .append(message.combo).append(message.flutterColorAndStyle).append(messageSignKey).toString()
            }
            message.type == CustomMessage.SERVICE_PROXY_ROOM_INFO -> {
                message.content + messageSignKey
            }
            else -> {
                ""
            }
        }
        if (signStr.isEmpty()) {
            return true
        }
        // The computed string must equal signContent exactly.
        return EncryptUtils.encryptMD5ToString(signStr)  == message.signContent
    }


    /**
     * Rtm消息监听
     */
    val roomMessageListener: ChatEventListener = object : ChatEventListener {

        // After normal handling, a SysJoinLoom from the current host triggers engine teardown and
        // a full rejoin when LiMeDelegate.needJoinRoomByReopen() is true.
        override fun onReceiveMessage(message: CustomMessage) {
            handleRtmMessage(message)
            if (message.type == CustomMessage.SysJoinLoom && LiMeDelegate.needJoinRoomByReopen()) {
                val videoData = primaryRoomCallback?.videoData
                if (videoData != null && message.userId == videoData.hostAccountId) {
                    destroyRtcEngine()
                    // videoData is checked again before rejoining, because joinRoomV2 returns
                    // early without it.
                    if (primaryRoomCallback?.videoData != null) {
                        joinRoomV2("onReceiveMessage")
                    }
                }
            }
        }

        override fun onPkRemoteAudioMuteChange(isMute: Boolean) {
            Logger.debug("onPkRemoteAudioMuteChange--  isMute=$isMute")
            primaryRoomCallback?.onPkRemoteAudioMuteChange(isMute)
        }

        // On connect this sends the join notice, then at most one pending premium gift, then a
        // room-info snapshot. Receivers get that snapshot in the SysRoomMessage branch, which
        // drops it when the proxy flag is on.
        override fun onRtmConnected() {
            // 发送进房消息，并同步房间信息
            RtmManager2.sendMessage(CustomMessage.SysJoinLoom, Tips.tips_join_room, isMysteriousMan = LiMeDelegate.isMysteriousMan)
            primaryRoomCallback?.let { liveRoomViewImpl ->
                liveRoomViewImpl.videoData?.let {videoData ->
                    if (videoData.isPremiumRoom() && videoData.premiumGiftId != 0) {
                        if (premiumGiftPending) {
                            // Cleared before sending so the pending premium gift is sent only
                            // once, even if RTM connects again.
                            premiumGiftPending = false
                            RtmManager2.sendMessage(CustomMessage.SysSendGift, null, videoData.premiumGiftId, 0, 1,isMysteriousMan = LiMeDelegate.isMysteriousMan, isFromVideoPremium = true)
                        }
                    }
                }
            }

            // 更新房间信息
            primaryRoomCallback?.let { liveRoomViewImpl ->
                liveRoomViewImpl.videoData?.let {
                    // Only the fields copied here appear in the broadcast JSON; anything else in
                    // videoData is left out.
                    val data = LiMeVideoData().apply {
                        setRoomId(it.roomId)
                        setRoomTitle(it.roomTitle)
                        setRoomCover(it.roomCover)
                        setRoomType(it.roomType)
                        setAgoraRoomId(it.agoraRoomId)
                        setHostAccountId(it.hostAccountId)
                        setHostDisplayAccountId(it.hostDisplayAccountId)
                        setHostName(it.hostName)
                        setHostAvatar(it.hostAvatar)
                        setHostMood(it.hostMood)
                        setHostStatus(it.hostStatus)
                        setHostFollowersBeg(it.hostFollowersBeg)
                        setHostFollowersEnd(it.hostFollowersEnd)
                        setHostReceivedGifts(it.hostReceivedGifts)
                        setHostIncome(it.hostIncome)
                        setMemberCount(it.memberCount)
                        setMaxMemberCount(it.maxMemberCount)
                        setPrivateChatCount(it.privateChatCount)
                        setPrivateChatFlag(it.privateChatFlag)
                        setPrivateChatGiftId(it.privateChatGiftId)
                        setHostFollowed(it.isHostFollowed())
                        setLiveDuration(it.liveDuration)
                        setRoomStatus(it.roomStatus)
                        setVideoChatRoomMembers(it.videoChatRoomMembers)
                        setPkInvitationFlag(it.pkInvitationFlag)
                        setPkData(it.pkData)
                        setRoomGoal(it.roomGoal)
                        setPremiumRoom(it.isPremiumRoom())
                        setRealMemberCount(it.realMemberCount)
                        setPremiumHasEntryTicket(it.premiumHasEntryTicket)
                    }
                    val json = GsonUtils.toJson(data)
                    RtmManager2.sendMessage(CustomMessage.SysRoomMessage, json, isMysteriousMan =  LiMeDelegate.isMysteriousMan)
                }
            }
        }

        override fun onMuteChange(isMute: Boolean) {
            // isMute is only logged; the secondary view's onMuteChange receives no argument.
            Logger.debug("onMuteChange--  $isMute")
            secondaryRoomCallback?.onMuteChange()
        }

        override fun onPkRemoteVideoMuteChange(isMute: Boolean) {
            // Only logs; no view is notified.
            Logger.debug("onPkRemoteVideoMuteChange--  isMute=$isMute")
        }
    }
}
