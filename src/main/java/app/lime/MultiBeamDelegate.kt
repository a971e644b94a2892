/*
 * Process-wide singleton holding the state of the open multi-person video room: the seat panel
 * (mainPanel), the chat view (fragment), the combo counters and the last text line sent. Incoming
 * room events (data refresh, follow change, take anchor, boss off mic) are passed on to both
 * views, and each may be null. Outgoing actions (text, gifts, boss leaving the mic) are built here
 * and sent through MultiBeamApi.container.scope, so they do nothing once dismiss has nulled that
 * scope. The room id is taken from mainPanel.multiData, with container.currentRoom as the fallback
 * for text and gifts. Gift results go to SendGiftCallback, which writes back into comboCount,
 * lastGiftId and comboId.
 */
package app.lime

import com.google.gson.Gson
import com.quadaria.lime_lib.LiMeDelegate
import com.cytalix.uselib.bianjava.CustomMessage
import com.cytalix.uselib.bianjava.PP_EnterPriChaData
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.multi.LiMeBossPutOffMicMsg
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchor
import com.cytalix.uselib.bianjava.multi.LiMeMultiBoss
import com.cytalix.uselib.bianjava.multi.LiMeMultiData
import com.cytalix.uselib.bianjava.multi.LiMeMultiTextData

import app.analytics.EventTracker
import app.analytics.EventTracker2
import app.actions.UserSession
import app.chat2.ChatEventListener
import app.live.ui2.MultiChatRoomView
import app.live.ui2.MultiListView
import app.lime.audience.PlayerOverlay
import app.rtm.RtmManager2
import app.rtc.DefaultRtcHandler
import app.download.ToastUtil
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.live.CallbackLambda
import app.live.LiveDataPostAction
import jm.Tips
import logging.Logger
import app.event.GlobalEventBus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 多人视频业务逻辑代理类
 */
object MultiBeamDelegate {
    /**
     * Serializes outgoing text lines in sendTextMsg; the instance is created on first use.
     */
    val gson: Gson by lazy { Gson() } // 延迟初始化 Gson 实例
    /**
     * This object never adds to this list; bannedRoomIds returns this same instance rather than a
     * copy.
     */
    @JvmField
    val pendingIds = ArrayList<Int>()
    // 记录送礼的combo
    @JvmField
    var comboCount = 0
    /**
     * lastGiftId and comboId describe the last successful send; SendGiftCallback compares a blind
     * box result with them to decide whether its combo continues.
     */
    @JvmField
    var lastGiftId = 0
    @JvmField
    var comboId: Long = 0
    /**
     * The seat panel is the first source of room data and of the seat RecyclerView; dismiss sets
     * it to null, after which lookups through it return null.
     */
    @JvmField
    var mainPanel: MultiListView? = null
    /**
     * The chat view receives text lines, boss changes and entrance effects; its coroutineScope
     * also runs the RTM reply handling in rtmListener.
     */
    @JvmField
    var fragment: MultiChatRoomView? = null
    // 为 true 时 bossPutOffMic 才会发起下麦请求
    @JvmField
    var pendingBossPutOff: Boolean = false

    // 存储最后发送的文本消息，发送成功后显示
    @JvmField
    var lastTextData: LiMeMultiTextData? = null
    /**
     * Only the latest post-send job is kept, because each seated anchor in checkAndSendGift
     * cancels the previous job before launching a new one.
     */
    @JvmField
    var sendGiftJob: Job? = null

    /** The user is the boss on mic (the flag the boss mic on/off code sets). */
    val isBeingBoss: Boolean get() = UserSession.inMultiBeam

    /** The room's operation layer (chat, gifts, boss button), set by LiMeMultiOpFragment. */
    @JvmField
    var opView: multiview.MultiOpUi? = null

    /** The room view under it, which shows gift banners and privileged entrances. */
    @JvmField
    var roomView: multiview.MultiRoomView? = null

    /** Rooms where this user may not send text: pendingIds, which the ban-text push fills. */
    val bannedRoomIds: List<Int> get() = pendingIds

    /** A text line from this user, sender fields filled in. */
    @JvmStatic
    fun newTextData(): LiMeMultiTextData = buildLocalUserData()

    /**
     * Delegates unchanged to sendTextMsg.
     */
    @JvmStatic
    fun sendMessage(textData: LiMeMultiTextData) = sendTextMsg(textData)

    /** The host and the anchors on mic now (copies), or null without a seat screen. */
    @JvmStatic
    fun micAnchors(): List<LiMeMultiAnchor>? = manager.LiMeMultiManager.multiView?.getOnMicAnchors()

    /**
     * Sends giftCount of gift to each of anchors. isAllSelected marks a send to every anchor on
     * mic; comboTime is the combo's start (its id) and comboNum its count. isMultiSelect (several
     * anchors picked) does not change the send.
     */
    @JvmStatic
    fun sendGift(
        anchors: List<LiMeMultiAnchor>,
        gift: PP_GiftConfigData,
        giftCount: Int,
        isMultiSelect: Boolean,
        isLightUp: Boolean,
        isAllSelected: Boolean,
        giftFrom: String = "multibeam_gift",
        comboTime: Long,
        comboNum: Int
    ) {
        // The caller's isMultiSelect is dropped here, isBagGift is always false, and
        // isPendingComboSend keeps its default of false.
        checkAndSendGift(
            anchors,
            gift,
            giftCount,
            isBagGift = false,
            isLightUp = isLightUp,
            isSendAll = isAllSelected,
            giftFrom = giftFrom,
            comboId = comboTime,
            comboCount = comboNum
        )
    }
  @JvmStatic
  fun  buildLocalUserData():LiMeMultiTextData{
      val data = LiMeMultiTextData()
      // Elvis binds tighter than ||, so a missing profile counts as no room privilege, while SVIP
      // still sets the flag to true.
      data.hasVoiceChatRoomPrivilege =
          UserSession.personData()?.hasMultiRoomPrivilege() ?: false || UserSession.isSvip()
      data.vip = UserSession.isVip
      data.sVip = UserSession.isSvip()
      data.sendId = UserSession.accountId()
      data.name = UserSession.nickname()
      data.sendUserAvatar = UserSession.avatarUrl()
      data.roleType = 1
      data.userLevel = UserSession.personData()?.level ?: 0
      return data;
  }
    // RTM 消息监听器
    @JvmField
    val rtmListener = object : ChatEventListener {
        override fun onRemoteStateChanged(isOnline: Boolean) {
        }

        override fun onAudioEnabledChanged(enabled: Boolean) {
        }

        override fun onHangUp() {
        }

        override fun onCameraEnabledChanged(enabled: Boolean) {
        }

        override fun onCustomMessage(customMessage: CustomMessage) {
            // 处理自定义消息
            when {
                // Only messages with opCode 5 and subCode 27 are handled. The work runs on the
                // main dispatcher in the fragment's scope, so nothing happens when no fragment is
                // attached.
                customMessage.opCode == 5 && customMessage.subCode == 27 -> {

                    fragment?.coroutineScope?.launch(Dispatchers.Main) {
                        // retCode 0 shows lastTextData, the line that sendTextMsg stored; -5 shows
                        // nothing; any other code shows the banned tip.
                        when (customMessage.retCode) {
                            0 -> {
                                // 发送成功，显示最后发送的文本消息
                                fragment?.showText(lastTextData)
                            }
                            -5 -> {
                                // 不提示
                            }
                            else -> {
                                ToastUtil.show(Tips.e_banned)
                            }
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    fun dismiss() {
        Logger.v("onVideoViewDestroy--")
        val appContainer = MultiBeamApi.container
        // The room id has to be read before mainPanel and currentRoom are cleared below, otherwise
        // the close block would have no room.
        val roomId: Int? = (mainPanel?.multiData ?: appContainer.currentRoom)?.roomId
        // The close block is launched only while a scope exists, so a second dismiss after scope
        // was nulled launches nothing.
        if (roomId != null && appContainer.scope != null) {
            // A fresh MainScope is used, so the close block is not tied to the views that are
            // being released.
            MainScope().launch(Dispatchers.IO, block = NotifyRoomClosed(roomId))
        }

        this.mainPanel = null
        this.fragment = null

        // The event handler, RTC and RTM are all reset before the boss flag is cleared and
        // LiMeDelegate is told about the change.
        EventBusHelper.unregister(MultiBeamEventHandler)
        appContainer.scope = null
        appContainer.currentRoom = null
        DefaultRtcHandler.unInit()
        RtmManager2.resetChannel()
        pendingBossPutOff = false
        UserSession.inMultiBeam = false
        LiMeDelegate.onMultiBeingBossChange()
    }

    @JvmStatic
    fun refreshMultiData(
        liMeMultiData: LiMeMultiData
    ) {
        Logger.d("refreshMultiData-- $liMeMultiData")
        // The same data object is handed to both views.
        mainPanel?.setMultiData(liMeMultiData)
        fragment?.setMultiData(liMeMultiData)
    }

    @JvmStatic
    fun onFollowChange(isFollowed: Boolean) {
        Logger.d("onFollowChange-- $isFollowed")

        // The mic is enabled exactly when the user follows.
        fragment?.setMicEnabled(isFollowed)
    }

    @JvmStatic
    fun onTakeAnchor(
        onTakeAnchorRsp: PP_EnterPriChaData?
    ) {
        Logger.d("onTakeAnchor-- $onTakeAnchorRsp")
        // The entrance effect is shown for any response, null included. The balance update and
        // tracking run only for a non-null response whose roomId is not -1.
        fragment?.showEnterEffect(onTakeAnchorRsp)
        if (onTakeAnchorRsp != null && onTakeAnchorRsp.roomId != -1) {
            UserSession.updateDiamonds(onTakeAnchorRsp.leftDiamond)

            // 记录
            EventTracker.logEvent2("Take To Private")
            EventTracker.logFirstPurchase()
        }
    }

    @JvmStatic
    fun onBossPutOffMic(boss: LiMeBossPutOffMicMsg?) {
        Logger.d("onBossPutOffMic-- boss=$boss")
        // 更新 UI 显示
        val multiData = mainPanel?.multiData
        // Messages for another room are ignored, as are messages that arrive while the panel has
        // no data.
        if (boss == null || multiData == null || multiData.roomId != boss.roomId) {
            return
        }
        mainPanel?.showBoss(LiMeMultiBoss(boss.bossAccountId))
        fragment?.showBoss(LiMeMultiBoss(boss.bossAccountId))
        // 如果当前用户是被下麦的用户
        if (boss.bossAccountId == UserSession.accountId()) {
            Logger.v("是自己下麦，通知回调")
            pendingBossPutOff = false
            UserSession.inMultiBeam = false
            LiMeDelegate.onMultiBeingBossChange()
            mainPanel?.onSelfOffMic()
            fragment?.onSelfOffMic()
            EventTracker2.track("time_for_boss_in_multibeam", null)
        }
    }

    @JvmStatic
    fun sendTextMsg(textData: LiMeMultiTextData) {
        val res = gson.toJson(textData)
        Logger.d("sendTextMsg-- $res")
        // 保存最后发送的文本消息，发送成功后显示
        lastTextData = textData
        val multiData = mainPanel?.multiData ?: MultiBeamApi.container.currentRoom
        // The method returns without sending when neither the panel nor the container knows a
        // room.
        val roomId: Int = multiData?.roomId ?: return
        val appContainer = MultiBeamApi.container
        // With a null scope no request is made, yet lastTextData has already been replaced.
        appContainer.scope?.request(
            params = SendTextMsgJob(
                jsonRes = res,
                roomId = roomId
            ),
            onData = TextMsgSentLambda
        )
    }

    @JvmStatic
    fun bossPutOffMic() {
        // The method does nothing unless pendingBossPutOff was set beforehand.
        if (!pendingBossPutOff) {
            return
        }
        val multiData = mainPanel?.multiData
        // Unlike sendTextMsg there is no fallback to currentRoom; without panel data the request
        // goes out with roomId 0.
        val roomId: Int = multiData?.roomId ?: 0

        Logger.d("bossPutOffMic--  roomId=$roomId")
        val appContainer = MultiBeamApi.container
        appContainer.scope
            ?.request(
                params = BossPutOffMic(roomId = roomId),
                onData = AnchorAvatarClickListener,
                onError = ConditionalRequestLambda(false, roomId),
                isError = true
            )
    }

    @JvmStatic
    fun getAnchorList(): List<LiMeMultiAnchor>? {
        // Null when there is no panel.
        @Suppress("UNCHECKED_CAST")
        return mainPanel?.items as List<LiMeMultiAnchor>?
    }

    /** The anchors on the seats of the open multi room (null with no room), read as a property. */
    val anchorList: List<LiMeMultiAnchor>?
        @JvmName("currentAnchorList") get() = getAnchorList()

    /**
     * 查找账号所在座位的 ViewHolder
     */
    @JvmStatic
    fun findSeatHolder(accountId: Int): PlayerOverlay? {
        // Adapter positions are 0 for the host, 1 for the boss and seatNumber+1 for other seats;
        // for example, seat 3 gives position 4. An account on no seat gives -2+1 = -1, which
        // returns null. With no panel, the host and boss ids are null, so the branch falls through
        // to -1.
        val position = when (accountId) {
            mainPanel?.micAdapter?.host?.anchorAccountId -> 0
            mainPanel?.micAdapter?.boss?.bossAccountId -> 1
            // 普通主播位置为座位号+1（位置0是主持人，位置1是老板），不在座位上时为-1
            else -> (mainPanel?.micAdapter?.items?.firstOrNull {
                it.anchorAccountId == accountId
            }?.seatNumber ?: -2) + 1
        }
        return if (position != -1) {
            // RecyclerView returns null for a position that is not laid out, so the caller can get
            // null even for a seated account.
            mainPanel?.recyclerView?.findViewHolderForAdapterPosition(position) as PlayerOverlay?
        } else {
            null
        }
    }

    /**
     * 检查并发送礼物
     *
     * @param anchors 接收礼物的主播列表
     * @param giftConfigData 礼物配置
     * @param giftCount 礼物数量
     * @param isPendingComboSend 是否为待发送combo事件
     * @param isBagGift 是否为背包礼物
     * @param isLightUp 是否为点亮灯牌
     * @param isSendAll 是否为全部发送
     * @param giftFrom 礼物来源
     * @param comboId 连击 ID
     * @param comboCount 连击次数
     */
    @JvmStatic
    fun checkAndSendGift(
        anchors: List<LiMeMultiAnchor>,
        giftConfigData: PP_GiftConfigData,
        giftCount: Int,
        isPendingComboSend: Boolean = false,
        isBagGift: Boolean,
        isLightUp: Boolean,
        isSendAll : Boolean = false,
        giftFrom: String = "",
        comboId: Long,
        comboCount: Int
    ) {
        // The total charge is price × count × number of anchors; for example, price 10, count 3
        // and two anchors come to 60. A shortfall stops the timed combo and clears the panels
        // without sending anything.
        val sendAmount = giftConfigData.giftPrice * giftCount * anchors.size
        // 判断金币是否足够
        if (!UserSession.hasEnoughCoins(sendAmount)) {
            Logger.debug(
                "LiMeMultiDelegate", "送礼金币数不够，当前剩余金币 " + UserSession.coins()
                        + "    需要金币 " + giftConfigData.giftPrice
            )
            // 停止定时发送
            GlobalEventBus.getDefault().post(EventMessage("EVENT_GIFT_COMBO_HIDE", true))
            fragment?.clearPanels()
        } else {
            // Seats are read once, and each requested anchor is matched against that snapshot by
            // account id; every anchor still seated gets its own request.
            val seatAnchors = micAnchors()
            anchors.forEach { anchor ->
                val seatAnchor: LiMeMultiAnchor? = seatAnchors?.firstOrNull { it.anchorAccountId == anchor.anchorAccountId }
                if (seatAnchor == null) {
                    Logger.debug("LiMeMultiDelegate", "checkAndSendGift-- 主播$anchor 已经不在麦位上，不执行送礼")
                    // 如果只有一个主播且不在麦位上，显示提示
                    if (anchors.size == 1) {
                        ToastUtil.show(Tips.e_anchor_not_in_mic)
                        // 停止定时发送
                        GlobalEventBus.getDefault().post(EventMessage("EVENT_GIFT_COMBO_HIDE", true))
                        EventBusHelper.post(EventMessage("EVENT_REFRESH_SEAT"))
                    }
                } else {
                    val multiData = mainPanel?.multiData ?: MultiBeamApi.container.currentRoom
                    if (multiData != null) {
                        // 盲盒的combo在送礼回调中计算，否则使用传入的值
                        if (!giftConfigData.isBlindBox) {
                            MultiBeamDelegate.comboCount = comboCount
                        }

                        // 发送礼物请求
                        val callback = SendGiftCallback(
                            giftConfigData,
                            isPendingComboSend,
                            giftCount,
                            isBagGift,
                            isLightUp,
                            giftFrom,
                            anchor,
                            multiData,
                            comboId,
                            isSendAll,
                            comboCount
                        )
                        val roomId: Int = multiData.roomId
                        val accountId = anchor.anchorAccountId
                        val giftId2 = giftConfigData.giftId
                        // The shared counter is captured now, so later blind box updates made by
                        // SendGiftCallback do not change this request.
                        val finalComboCount = MultiBeamDelegate.comboCount
                        MultiBeamApi.container.scope?.request(
                            params = SendMultiGiftJob(
                                roomId, accountId, giftId2, giftCount, finalComboCount, comboId
                                , giftFrom, isBagGift
                            ),
                            onData = { callback(it, null) },
                            onError = { callback(null, it.errorCode) }
                        )
                    }

                    // 取消上一次的任务并重新启动
                    sendGiftJob?.cancel(null)
                    // This runs for every seated anchor even when no room data was found; with no
                    // panel the job becomes null.
                    sendGiftJob = mainPanel?.coroutineScope?.launch(block = AfterSendGiftJob())
                }
            }
        }
    }
}
