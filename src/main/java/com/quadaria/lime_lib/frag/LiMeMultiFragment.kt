/*
 * Drives a multi-seat voice and video room on a 6-span grid of seats held by MultiSeatAdapter, and
 * ties room-data pushes, Agora RTC callbacks and tip overlays to those seats. initView must run
 * first: it builds the grid with six empty anchor seats, registers the fragment with
 * LiMeMultiManager and MultiBeamDelegate, reads multiData from the arguments and joins the RTM
 * channel. joinRoom then joins the RTC channel once and hands off to refreshMultiData, which
 * copies host, anchor and boss data into the adapter's seat objects and starts or stops each uid's
 * video. The state these paths share is multiData, seatAdapter, the joinedRoom and internetLost
 * flags, the RTC-joined uids in sseAnchorIds and the current tipView. The interface overrides at
 * the end mostly forward to these methods.
 */
package com.quadaria.lime_lib.frag

import app.actions.UserSession
import org.greenrobot.eventbus.Subscribe
import event.bus.EventMessage
import event.bus.EventBusHelper
import android.app.Dialog
import android.os.Build
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.FragmentLiMeMultiBinding
import com.quadaria.lime_lib.widget.tip.LiMeMultiTipBossView
import com.cytalix.imlib.dialog.BecomeSVipDialog
import com.cytalix.uselib.app.TopPmFragment
import com.cytalix.uselib.bianjava.LiMeMultiPlayerData
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchor
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchorMicTimeUpdateMsg
import com.cytalix.uselib.bianjava.multi.LiMeMultiBoss
import app.lime.MultiBeamDelegate
import com.cytalix.uselib.bianjava.multi.LiMeMultiData
import com.cytalix.uselib.bianjava.multi.LiMeMultiHost
import com.cytalix.uselib.bianjava.multi.MultiPlayerChatRoomGoal
import com.cytalix.uselib.dialog.LiMeConfirmDialog
import com.cytalix.uselib.net.push.PP_SseDelegate
import gift.GiftModel
import io.agora.rtc.IRtcEngineEventHandler
import app.live.ui.BossTipLayoutListener
import app.live.ui.BottomHeightLayoutListener
import app.live.ui.CloseRoomButtonListener
import listener.DelayedRunnable
import listener.ErrorDialogConfirmListener
import app.live.ui.RoomCloseClickListener
import app.live.ui.SvipJumpClickListener2
import app.live.ui.TaskOverlayInitializer
import logging.Logger
import manager.LiMeMultiManager
import manager.MultiRequests
import manager.MuteCallback
import manager.MuteRequest
import manager.UnmuteCallback
import manager.UnmuteRequest
import multiview.ILiMeMultiView
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import app.rtc.DefaultRtcHandler
import app.rtc.RtcEventListener
import app.rtc.MultiRtcEventListener
import rtm.RtmManager
import seat.MultiSeatAdapter
import tip.TipView
import jm.Tips
import app.download.ToastUtil
import track.Tracker
import transform.RoomBgTransformation
import user.UserManager
import app.ui.gone
import app.ui.loadImage
import app.ui.setMarginTopDp
import app.ui.setMarginTop
import app.ui.visible
import viewmodel.LiMeMultiViewModel

class LiMeMultiFragment : TopPmFragment<LiMeMultiViewModel, FragmentLiMeMultiBinding>(), ILiMeMultiView, MultiSeatAdapter.Callback,
    app.live.ui2.MultiListView, multiview.MultiRoomView {

    /**
     * The provider uses this fragment's own store, so the view model lives and dies with the
     * fragment.
     */
    override fun createViewModel(): LiMeMultiViewModel {
        return ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[LiMeMultiViewModel::class.java]
    }

    /**
     * Set from the arguments in initView or replaced in refreshMultiData, and reading it before
     * either throws. The JVM setter is renamed because its default name and signature would clash
     * with the setMultiData override further down.
     */
    @set:JvmName("assignMultiData") override lateinit var multiData: LiMeMultiData
    /**
     * Null until initView, and most seat methods return early while it is null.
     */
    private var seatAdapter: MultiSeatAdapter? = null

    /**
     * Set when the network drops and cleared when it comes back. Together with joinedRoom it
     * decides whether the room is re-entered on reconnection in onMessageEvent.
     */
    private var internetLost = false //断过网
    private var joinedRoom = false  //是否已进房

    var liMeFragment: LiMeFragment? = null

    /**
     * Preference keys that are only ever set to true, so each tip is shown at most once.
     * MicPrivateTipLayoutListener writes privateTipKey.
     */
    val bossTipKey = "SP_SHOW_BOSS_TIP"
    val privateTipKey = "SP_SHOW_PRIVATE_TIP"
    /**
     * The tip overlay now on screen. While it is non-null, the back press only hides the tip, and
     * the dismiss actions set it back to null.
     */
    var tipView: TipView? = null

    /**
     * Uids the RTC engine reported as joined and not yet offline. setAnchorSeat checks it so an
     * anchor whose RTC join came before the seat push still gets video.
     */
    private val sseAnchorIds: HashSet<Int> = HashSet()

    override fun getOwner() = lifecycleScope
    override fun showBecomeSVipDialog() {
        BecomeSVipDialog(_mActivity, SvipJumpClickListener2()).show()
    }
    /**
     * Posts the gift as a combo event and shows it in the parent's gift view unless that
     * fragment's panel is added. For an effect gift, it also plays the SVGA url from the matching
     * gift config.
     */
    override fun onShowGift(giftModel: GiftModel) {
        val giftValue = PP_GiftConfigData().apply {
            giftId = giftModel.giftId
            sendId = giftModel.sendId
            comboIconUrl = giftModel.comboIconUrl
            comboSize = giftModel.comboSize
            comboCount = giftModel.comboCount
            giftCount = giftModel.giftCount// 最新的礼物赠送数量
        }
        EventBusHelper.post(EventMessage("EVENT_GIFT_COMBO_RECEIVE", giftValue))


        Logger.d("onShowGift:$giftModel")
        liMeFragment?.apply {
            if (panelFragment?.isAdded != true) {
                binding.giftView.showGift(giftModel)
            }
        }
        if (giftModel.isEffect) {  //特效礼物
            val configList = UserManager.getGiftConfigs()
            // Takes the first config with the same giftId. With no config list or no match the
            // result is null and no animation plays.
            val config = configList?.firstOrNull { (it as PP_GiftConfigData).giftId == giftModel.giftId } as PP_GiftConfigData?
            if (config != null) {  //礼物配置已获取到
                val url = config.svgUrl
                if (!url.isNullOrEmpty()) {
                    liMeFragment?.getSvgaHelper()?.play(url)
                }
            }
        }
    }
    override fun requireMultiData(): LiMeMultiData {
        return multiData
    }
    override fun getRecyclerRoom(): RecyclerView {
        return binding.rcMic
    }
    override fun onMuteClick() {
        // Only acts when this user's own seat holder exists as a BossHolder. A banned boss gets a
        // toast and the mic is left as it is.
        val mSeatAdapter = seatAdapter ?: return
        val anchorAccountId = UserSession.accountId()
        val holder = LiMeMultiManager.getSeatHolder(anchorAccountId) as MultiSeatAdapter.BossHolder? ?: return
        if (holder.banned) {
            ToastUtil.show(Tips.e_banned)
            return
        }
        // The toggled state goes to the adapter's callback so the mute or unmute request can be
        // sent (see onMuteChanged).
        val muted = DefaultRtcHandler.DEFAULT.toggleLocalMicMute()
        mSeatAdapter.callback?.onMuteChanged(muted)
    }
    override fun onBackgroundChanged(data: LiMeMultiData?) {
        if (data == null) return
        // Only the background field is copied into the current data; everything else in the push
        // is ignored here.
        multiData.roomBackground = data.roomBackground
        loadBackground()
    }
    override fun setAnchorSeat(anchor: LiMeMultiAnchor?) {
        Logger.d("setAnchorSeat--  anchor = $anchor")
        // Seat numbers are 1-based, so seatNumber 3 updates anchors[2]. replaceData changes that
        // seat object in place, so holders and the list keep pointing at the same object.
        if (anchor == null) return
        val mSeatAdapter = seatAdapter
        if (mSeatAdapter != null) {
            Logger.d("setAnchorSeat-- anchor = $anchor")
            val anchorList = mSeatAdapter.anchors
            try {
                anchorList[anchor.seatNumber - 1].replaceData(anchor)

                val holder =
                    LiMeMultiManager.getSeatHolder(anchor.anchorAccountId) as MultiSeatAdapter.AnchorHolder?
                if (holder != null) {
                    val seat: LiMeMultiAnchor = anchorList[anchor.seatNumber - 1]
                    holder.bind(seat)
                }
            } catch (e: Exception) {
            }
        }
        // An occupied seat that is off the mic has its video stopped. If it is on the mic and its
        // uid already joined the RTC channel, video starts at once, because no later join event
        // will come.
        if (anchor.hasAnchor()) {
            if (!anchor.onMic()) {
                DefaultRtcHandler.DEFAULT.stopVideo(anchor.anchorAccountId)
            } else if (sseAnchorIds.contains(anchor.anchorAccountId)) {
                Logger.d("setAnchorSeat--  发现主播：${anchor.name}    id=${anchor.anchorAccountId}   声网事件快于sse推送，直接执行上麦")
                DefaultRtcHandler.DEFAULT.showVideo(anchor.anchorAccountId)
            }
        }
        binding.ivBg.postDelayed(DelayedRunnable(0), 500L)
    }
    override fun onAnchorMicTimeUpdate(msg: LiMeMultiAnchorMicTimeUpdateMsg) {
        val mSeatAdapter = seatAdapter ?: return
        // Only handled when the seat at msg.seatNumber still belongs to msg.anchorAccountId, so a
        // stale update for a changed seat is dropped.
        try {
            val seat = mSeatAdapter.anchors[msg.seatNumber - 1]
            if (seat.anchorAccountId == msg.anchorAccountId) {
                seat.leftOnMicTime = msg.leftOnMicTime
                val holder =
                    LiMeMultiManager.getSeatHolder(seat.anchorAccountId) as MultiSeatAdapter.AnchorHolder?
                if (holder != null) {
                    holder.binding.tvOnMicTime.text = "${seat.leftOnMicTime}s"
                    // 每秒倒计时一次上麦剩余时间
                    val anchorAccountId = seat.anchorAccountId
                    // For example, leftOnMicTime 30 shows "30s" and posts a message with arg1 29
                    // that is delivered 1000 ms later.
                    val leftTime = seat.leftOnMicTime - 1
                    val message = Message.obtain()
                    message.what = anchorAccountId
                    message.arg1 = leftTime
                    val timerHandler = mSeatAdapter.timerHandler
                    // Pending messages use the account id as `what`, so removing them first keeps
                    // at most one countdown running per anchor. The id is removed from timerUids
                    // before it is added again, so it is not listed twice.
                    timerHandler.removeMessages(anchorAccountId)
                    val timerUids = mSeatAdapter.timerUids
                    timerUids.remove(anchorAccountId)
                    timerHandler.sendMessageDelayed(message, 1000L)
                    timerUids.add(anchorAccountId)
                }
            }
        } catch (e: Exception) {
        }
    }
    override fun setBossSeat(boss: LiMeMultiBoss?) {
        Logger.d("setBossSeat-- boss = $boss")
        if (boss == null) return
        val mSeatAdapter = seatAdapter
        if (mSeatAdapter != null) {
            Logger.d("setBossSeat-- boss = $boss")
            val boss1: LiMeMultiBoss = mSeatAdapter.boss
            // The adapter's boss object is updated in place and its holder rebound.
            boss1.replaceData(boss)
            val holder = LiMeMultiManager.getSeatHolder(boss1.bossAccountId) as MultiSeatAdapter.BossHolder?
            holder?.bind()
        }
        // Another user's occupied boss seat that is off the mic stops that user's video. If this
        // user is the boss, is marked on the mic, and the manager says the mic is not yet live,
        // the RTC role switches to broadcaster.
        if (boss.bossAccountId != UserSession.accountId() && boss.hasBoss() && !boss.onMic()) {
            DefaultRtcHandler.DEFAULT.stopVideo(boss.bossAccountId)
        } else if (boss.bossAccountId == UserSession.accountId() && boss.onMic() && !LiMeMultiManager.isSelfOnMic) {
            setBroadcast()
        }
    }

    override fun onHostClick(host: LiMeMultiHost) {
        // The host is wrapped as an anchor so the outer seat-click listener only handles one type.
        val anchor = LiMeMultiAnchor(host)
        LiMeMultiManager.outerListener?.onSeatClick(anchor)
    }
    override fun onPrivateClick(anchor: LiMeMultiAnchor) {
        val objectNode = JSONObject().apply {
            put("from", "seat")
        }
        Tracker.track("click_private_button_in_multibeam", objectNode)
        LiMeMultiManager.outerListener?.onPrivateChat(anchor, null)
    }

    override fun onAnchorClick(seatNumber: Int, anchor: LiMeMultiAnchor) {
        val objectNode = JSONObject().apply {
            // The seat is tracked as seatNumber + 1. The listener gets a copy, so changes it makes
            // do not reach the adapter's seat.
            put("seat", seatNumber + 1)
        }
        Tracker.track("click_host_in_multibeam", objectNode)
        LiMeMultiManager.outerListener?.onSeatClick(LiMeMultiAnchor.copy(anchor))
    }

    /**
     * Checks three cases in order. A destroyed room shows the closed layout and drops to audience,
     * whatever its room id. Data for the current room either reports a join error or is applied to
     * every seat. Data for any other room is ignored.
     */
    fun refreshMultiData(multiData: LiMeMultiData) {
        Logger.d("refreshMultiData--  multiData = $multiData")
        if (multiData.isDestroy) {
            //房间已销毁
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Picture-in-picture mode can only be queried from API 24, hence the version
                // check.
                if (_mActivity.isInPictureInPictureMode) {
                    EventBusHelper.post(EventMessage("EVENT_CLOSE_PIP"))
                }
            }
            binding.layoutClosed.visible()
            binding.flmViewClosed.loadImage(
                multiData.roomBackground,
                placeholder = R.drawable.lime_icon_multi_default_bg,
                transformation = RoomBgTransformation()
            )
            setAudience()
        } else if (this.multiData.roomId == multiData.roomId) {
            // A negative code means the join failed. It shows a dialog the user cannot cancel and
            // returns before the new data replaces the old. -109 shows f_room_multi_error_title1,
            // and any code besides the two listed shows the room-closed text.
            if (multiData.joinRoomErrorCode < 0) {
                //进房失败
                val joinRoomErrorCode = multiData.joinRoomErrorCode
                val tips =
                    when (joinRoomErrorCode) {
                        -12321 -> Tips.tips_no_network
                        -109 -> getString(R.string.f_room_multi_error_title1)
                        else -> Tips.getRoom_close()
                    }
                val dialog: Dialog = LiMeConfirmDialog(
                    requireContext(),
                    tips!!,
                    getString(R.string.f_room_multi_error_ok),
                    null,
                    ErrorDialogConfirmListener(),
                    null
                )
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                LiMeDelegate.getDialogManager().showDialog(dialog, true)
                EventBusHelper.post(EventMessage("EVENT_ERROR_LIME_ROOM", LiMeMultiPlayerData(this.multiData)))
                return
            }
            // The replacement happens only after the error check, so a failed join keeps the
            // previous data.
            this.multiData = multiData
            loadBackground()

            // 上麦队列
            val multiAnchors = multiData.anchorList
            Logger.d("setAnchorSeat--  anchorList = $multiAnchors")
            if (multiAnchors != null) {
                // Each anchor goes through setAnchorSeat, which updates its seat and starts or
                // stops its video.
                val anchorList = multiAnchors.anchor
                if (anchorList != null) {
                    for (anchor in anchorList) {
                        setAnchorSeat(anchor)
                    }
                }
            }
            // 队长
            val host = multiData.host
            Logger.d("setHostSeat-- host = $host")
            if (host != null) {
                val mSeatAdapter = seatAdapter
                if (mSeatAdapter != null) {
                    Logger.d("setHostSeat-- host = $host")
                    val host1: LiMeMultiHost = mSeatAdapter.host
                    // Updated in place like the other seats. A host who is present but off the mic
                    // has their video stopped.
                    host1.replaceData(host)
                    val holder = LiMeMultiManager.getSeatHolder(host1.anchorAccountId) as MultiSeatAdapter.HostHolder?
                    holder?.bind()
                }
                if (host.hasHost() && !host.onMic()) {
                    DefaultRtcHandler.DEFAULT.stopVideo(host.anchorAccountId)
                }
            }
            val boss = multiData.boss
            // The boss is applied last, and the closed layout is hidden only for a live room.
            setBossSeat(boss)
            binding.layoutClosed.gone()
        }
    }


    override fun onUserEnter(user: PP_PersonData) {
        LiMeDelegate.isMinimize
    }
    override fun joinRoom(multiData: LiMeMultiData) {
        Logger.d("joinRoom--  multiData=$multiData")
        // Only acts for the current room id. refreshMultiData still runs afterwards for any id.
        if (this.multiData.roomId == multiData.roomId) {
            if (joinedRoom) {
                // A repeat join does not rejoin the channel. It only resets micMuted to false and
                // toggles the local mic once.
                DefaultRtcHandler.DEFAULT.micMuted = false
                DefaultRtcHandler.DEFAULT.toggleLocalMicMute()
            } else {
                joinedRoom = true
                //tip
                if (!SPUtils.getInstance("").getBoolean(bossTipKey, false) && isSupportVisible() && !LiMeDelegate.isMinimize) {
                    val rcMic: View = binding.rcMic
                    rcMic.viewTreeObserver.addOnGlobalLayoutListener(BossTipLayoutListener(rcMic, this))
                } else {
                    showPrivateTip()
                }
                //初始化声网
                DefaultRtcHandler.DEFAULT.listener = agoraListener
                DefaultRtcHandler.DEFAULT.joinChannel(UserSession.accountId(), this.multiData.roomId.toString())
            }
        }
        refreshMultiData(multiData)
    }

    override fun putBossBanned(banned: Boolean) {
        // The local mic follows the ban only when the user has not muted themselves. A ban mutes a
        // live mic, and lifting it unmutes a muted one. A self-muted mic is left alone either way.
        if (seatAdapter != null) {
            Logger.d("setBossBanned-- $banned")
            val mine = LiMeMultiManager.getSeatHolder(UserSession.accountId()) as MultiSeatAdapter.BossHolder?
            if (mine != null) {
                mine.banned = banned
                if (banned && !mine.selfMuted) {
                    if (!DefaultRtcHandler.DEFAULT.micMuted) {
                        DefaultRtcHandler.DEFAULT.toggleLocalMicMute()
                    }
                } else if (!banned && !mine.selfMuted) {
                    if (DefaultRtcHandler.DEFAULT.micMuted) {
                        DefaultRtcHandler.DEFAULT.toggleLocalMicMute()
                    }
                }
            }
        }

        //禁麦提示
        if (banned) {
            ToastUtil.show(Tips.e_banned)
        } else {
            ToastUtil.show(Tips.cancel_mute)
        }
    }

    override fun onMuteChanged(muted: Boolean) {
        val requester = MultiRequests.requester
        val roomId = multiData.roomId
        if (muted) {
            // If the requester has no launcher, the safe call sends nothing.
            requester.launcher?.launch(MuteRequest(roomId, null), MuteCallback.INSTANCE)
        } else {
            requester.launcher?.launch(UnmuteRequest(roomId, null), UnmuteCallback.INSTANCE)
        }
    }

    override fun onStateChanged(enabled: Boolean) {
        LiMeMultiManager.outerListener?.onMultiStateChanged(enabled)
    }

    override fun getOnMicAnchors(): ArrayList<LiMeMultiAnchor>? {
        //列表每次变化，内容拷贝一份,防止引用指向变化
        val mSeatAdapter = seatAdapter ?: return null
        val list = ArrayList<LiMeMultiAnchor>()
        // The host always comes first, wrapped even when the seat is empty. Only seats with an
        // anchor on the mic follow, as copies. Returns null before initView.
        list.add(LiMeMultiAnchor(mSeatAdapter.host))
        for (anchor in mSeatAdapter.anchors) {
            if (anchor.hasAnchor() && anchor.onMic()) {
                list.add(LiMeMultiAnchor.copy(anchor))
            }
        }
        return list
    }

    override fun onRoomGoalReached(goal: MultiPlayerChatRoomGoal?) {
        // Only for the current room and while not minimized. The parsed asset and a text with the
        // host's name go to TaskOverlayInitializer.
        if (goal != null && goal.roomId == multiData.roomId && !LiMeDelegate.isMinimize) {
            val string = getString(R.string.f_room_multi_reached_room_quota, multiData.hostName)
            com.opensource.svgaplayer.SVGAParser.shareParser().decodeFromAssets("taskover.svga", TaskOverlayInitializer(string, this))
        }
    }

    override fun getAdapter(): MultiSeatAdapter? {
        return seatAdapter
    }

    override fun onBossSeatClick() {
        if (checkLogin()) {
            clickBossButton()
        }
    }

    override fun onNormalMode() {
        // The binding is only usable while attached, so a detached call does nothing.
        if (!isAdded) return
        val layout = binding.layout
        // Restores room for the status bar and an 83dp gap above the seat grid, then switches back
        // to the normal span sizes.
        layout.setPadding(layout.paddingLeft, BarUtils.getStatusBarHeight(), layout.paddingRight, layout.paddingBottom)

        binding.rcMic.setMarginTopDp(83f)
        setSpanSize(false)
        refreshSeatLayout()
    }

    override fun onSmallMode() {
        if (!isAdded)
            return

        // The small window drops all padding and margin. It also hides the parent's taskover view
        // and any tip, because they do not fit there.
        binding.layout.setPadding(0, 0, 0, 0)
        binding.rcMic.setMarginTop(0)
        val taskover = liMeFragment?.binding?.taskover
        taskover!!.gone()
        setSpanSize(true)
        refreshSeatLayout()
        hideTip()
    }

    fun setSpanSize(narrow: Boolean) {
        // The grid has 6 spans. narrow true makes items 0 and 1 take 2 and 4 spans, false makes
        // them 3 and 3, and every later item takes 2, so three fit per row.
        val layoutManager = binding.rcMic.layoutManager as GridLayoutManager
        if (narrow) {
            layoutManager.spanSizeLookup = WideSpanSizeLookup()
        } else {
            layoutManager.spanSizeLookup = NarrowSpanSizeLookup()
        }
    }
    fun refreshSeatLayout() {
        // getOnMicAnchors already includes the host, so this covers the host and every live
        // anchor. The boss follows, and seats with no bound holder are skipped.
        val anchorList = getOnMicAnchors()
        if (anchorList != null) {
            for (anchor in anchorList) {
                val holder =
                    LiMeMultiManager.getSeatHolder(anchor.anchorAccountId)
                        ?: continue
                holder.refreshLayout()
            }
        }

        val boss: LiMeMultiBoss? = seatAdapter?.boss
        if (boss == null)
            return

        val holder =
            LiMeMultiManager.getSeatHolder(boss.bossAccountId)
                ?: return
        holder.refreshLayout()
    }
    fun hideTip() {
        val tip = tipView
        // Only the boss tip gets a dismiss action here, one that removes it from the content view
        // and clears tipView. The private tip gets its own in MicPrivateTipLayoutListener.
        if (tip != null && tip is LiMeMultiTipBossView) {
            tip.setDismissAction {
                val group = activity?.findViewById<ViewGroup>(android.R.id.content)
                if (group != null) {
                    tipView = null
                    group.removeView(tip)
                }
            }
        }
        tipView?.hide()
    }

    fun loadBackground() {
        binding.ivBg.loadImage(multiData.roomBackground, placeholder = R.drawable.lime_icon_multi_default_bg)
    }

    override fun initView() {
        // Must come before setSpanSize, which casts the layout manager to GridLayoutManager.
        binding.rcMic.layoutManager = GridLayoutManager(activity, 6)

        setSpanSize(false)
        seatAdapter = MultiSeatAdapter(requireActivity(), this)
        binding.rcMic.adapter = seatAdapter
        // Six empty seats numbered 1 to 6. setAnchorSeat and onAnchorMicTimeUpdate index into this
        // list by seatNumber - 1.
        val anchors = listOf(
            LiMeMultiAnchor(1),
            LiMeMultiAnchor(2),
            LiMeMultiAnchor(3),
            LiMeMultiAnchor(4),
            LiMeMultiAnchor(5),
            LiMeMultiAnchor(6)
        )
        seatAdapter?.setAnchors(anchors)

        val root: View = binding.rcMic
        root.viewTreeObserver.addOnGlobalLayoutListener(BottomHeightLayoutListener(root, this))

        binding.layoutClosed.visibility = View.GONE

        // Registration happens before the RTM block, which reads the room through
        // LiMeMultiManager.multiView.
        LiMeMultiManager.multiView = this
        MultiBeamDelegate.mainPanel = this
        MultiBeamDelegate.roomView = this
        MultiRequests.requester.bind(lifecycleScope)
        app.lime.MultiBeamApi.container.bind(lifecycleScope)
        app.lime.MultiBeamEventHandler.bindViewModel(viewModel)

        // Without this argument multiData stays unset, so the RTM block's requireMultiData call
        // would throw.
        val data = arguments?.getSerializable("LiMeMultiData") as LiMeMultiData?
        if (data != null) {
            this@LiMeMultiFragment.multiData = data
            app.lime.MultiBeamApi.container.currentRoom = data
            LiMeMultiManager.enterRoom(data.roomId)
            loadBackground()
            //进房
            Tracker.track("enter_multibeam_success", JSONObject().apply {
                put("from", LiMeDelegate.from)
                put("room_id", data.roomId.toString())
            })

            // The timer started here is ended in onDestroyView.
            Tracker.timeEventStart("time_for_one_multibeam")
        }

        // 初始化RTM
        LiMeMultiManager.multiView?.requireMultiData()?.let {
            RtmManager.channelId = it.roomId.toString()
            RtmManager.rtmListener = LiMeMultiManager.rtmListener
            RtmManager.joinChannel()
        }

        binding.flmViewClosed.setOnClickListener(CloseRoomButtonListener())
        binding.flmTvBack.setOnClickListener(RoomCloseClickListener())
    }

    /** The user is signed in (has a session), so room actions may be taken. */
    fun checkLogin(): Boolean = UserSession.session.isNotEmpty()

    fun showPrivateTip() {
        // Skipped once the tip has been shown, or while the fragment is hidden or minimized.
        if (SPUtils.getInstance().getBoolean(privateTipKey, false)
            || !isSupportVisible()
            || LiMeDelegate.isMinimize
        ) return


        val recyclerView: View = binding.rcMic
        //tip
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(MicPrivateTipLayoutListener(recyclerView, this))
    }

    /**
     * Connects RTC uids to seats through LiMeMultiManager.getSeatHolder. A uid with no holder is
     * ignored by each callback.
     */
    val agoraListener = object : MultiRtcEventListener() {
        override fun get(uid: Int): ViewGroup? {
            //根据声网传回的uid列表，获取到对应的窗口，供订阅视频
            val holder =
                LiMeMultiManager.getSeatHolder(uid) ?: return null
            // Returns null when the uid has no seat, so no video container is offered for it.
            return holder.getVideoContainer()
        }

        override fun onJoinChannelSuccess(uid: Int) {
            EventBusHelper.post(EventMessage("EVENT_JOIN_AGORA_CHANNEL_SUCCESS"))
        }

        override fun onLocalMuteTip(isLocalMuted: Boolean) {
            //本地用户静音提示
            if (seatAdapter != null) {
                val holder =
                    LiMeMultiManager.getSeatHolder(UserSession.accountId()) ?: return
                val imgMuteTip = holder.getMuteView()
                if (imgMuteTip != null) {
                    // The mute icon on this user's own seat follows the local mute state.
                    if (isLocalMuted)
                        imgMuteTip.visible()
                    else imgMuteTip.gone()
                }
            }
        }

        override fun onLocalMuteChanged(isMuted: Boolean) {
            // Reports the change to the outer listener and updates this user's seat in the
            // adapter.
            LiMeMultiManager.outerListener?.onSelfMuteChanged(isMuted)
            seatAdapter?.setMute(UserSession.accountId(), isMuted)
        }

        override fun onRemoteMuteChanged(uid: Int, isSpeaking: Boolean) {
            //远程用户静音提示
            seatAdapter?.setMute(uid, isSpeaking)
        }

        override fun onRemoteStreamChanged(uid: Int, videoSize: Int, isActive: Boolean) {
            // An inactive stream still calls showVideo for the uid. The seat's mute icon is shown
            // while isActive is true and hidden otherwise.
            if (!isActive) {
                DefaultRtcHandler.DEFAULT.showVideo(uid)
            }
            if (seatAdapter != null) {
                val holder =
                    LiMeMultiManager.getSeatHolder(uid) ?: return
                val imgMuteTip = holder.getMuteView()
                if (imgMuteTip != null) {
                    if (isActive)
                        imgMuteTip.visible()
                    else imgMuteTip.gone()
                }
            }
        }

        override fun onAudioVolumeIndication(speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo?>?, totalRemoteVolume: Int) {
            if (speakers != null) {
                for (info in speakers.filterNotNull()) {
                    // uid为0表示本地用户
                    if (info.uid == 0) {
                        info.uid = UserSession.accountId()
                    }
                    // Reports of volume 10 or less are ignored. At, say, volume 12, an unmuted
                    // seat's volume image goes to level 1.
                    if (info.volume > 10) {
                        val mSeatAdapter = seatAdapter
                        if (mSeatAdapter != null) {
                            val uid = info.uid
                            val holder = LiMeMultiManager.getSeatHolder(uid)
                            if (holder != null && !holder.isMuted()) {
                                holder.volumeView.setImageLevel(1)
                                val volumeHandler = mSeatAdapter.volumeHandler
                                // The uid is the message `what`, so each loud report cancels the
                                // earlier message and posts a new one 1000 ms later.
                                volumeHandler.removeMessages(uid)
                                volumeHandler.sendEmptyMessageDelayed(uid, 1000L)
                                mSeatAdapter.speakingUids.add(uid)
                            }
                        }
                    }
                }
            }
        }

        override fun onUserJoined(uid: Int) {
            // The uid is remembered so setAnchorSeat can show video when the seat push arrives
            // later.
            DefaultRtcHandler.DEFAULT.showVideo(uid)
            sseAnchorIds.add(uid)
        }

        override fun onUserOffline(uid: Int) {
            sseAnchorIds.remove(uid)
        }
    }

    override fun onBossWindowClick() {
        clickBossButton()
    }

    override fun setAudience() {
        // Does nothing when the engine is unavailable. Otherwise the role becomes audience, this
        // user's video stops, and the handler is flagged to resubscribe before the mute state is
        // reapplied.
        val engine = DefaultRtcHandler.DEFAULT.getEngineOrLog("setAudience")
        if (engine != null) {
            engine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE)
            DefaultRtcHandler.DEFAULT.stopVideo(UserSession.accountId())
            DefaultRtcHandler.DEFAULT.isAudienceRole = true
            DefaultRtcHandler.DEFAULT.needResubscribe = true
            DefaultRtcHandler.DEFAULT.applyMuteState()
        }
    }
    override fun setBroadcast() {
        val engine = DefaultRtcHandler.DEFAULT.getEngineOrLog("setBroadcast")
        if (engine != null) {
            // The mute state is applied before the role switches to broadcaster, and this user's
            // video is then shown.
            DefaultRtcHandler.DEFAULT.applyMuteState()
            engine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER)
            DefaultRtcHandler.DEFAULT.showVideo(UserSession.accountId())
        }
    }

    override fun onDestroyView() {
        // Any exception is swallowed, so a failing step also skips the steps after it,
        // super.onDestroyView included.
        try {
            liMeFragment?.getSvgaHelper()?.stop()
            hideTip()
            app.lime.MultiBeamDelegate.dismiss()
            super.onDestroyView()
            liMeFragment?.playerData?.isFromDanmu
            Tracker.timeEventEnd("time_for_one_multibeam", LiMeDelegate.from, "")
        } catch (e: Exception) {
        }
    }

    /**
     * Runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.name == "EVENT_INTERNET_STATE_CHANGE") {
            //网络状态改变
            val hasInternet = PP_SseDelegate.hasInterNet
            Logger.d("收到网络状态改变通知 hasInternet=$hasInternet")
            // The room is re-entered only after a real drop and only if it was joined. The flag is
            // cleared whenever the network is reported back.
            if (hasInternet) {
                // 有网
                if (internetLost) {
                    if (joinedRoom) {
                        LiMeMultiManager.enterRoom(multiData.roomId)
                    }
                }
                internetLost = false
            } else {
                // 没网
                internetLost = true
            }
        } else if (event.name == "EVENT_PRIVATE_STATUS_CHANGE") {
            val anchor1 = event.data as LiMeMultiAnchor?
            if (anchor1 != null) {
                val mSeatAdapter = seatAdapter
                if (mSeatAdapter != null) {
                    val anchors: List<LiMeMultiAnchor> = mSeatAdapter.anchors
                    try {
                        for (anchor2 in anchors) {
                            // Matches the seat's account id against the event's anchorId. Only a
                            // live seat gets its private-chat icon updated, shown when the flag
                            // equals 2.
                            if (anchor2.anchorAccountId == anchor1.anchorId) {
                                anchor2.privateChatFlag = anchor1.privateChatFlag
                                Logger.d("changePrivate-- anchor1 = ${GsonUtils.toJson(anchor1)}")
                                Logger.d("changePrivate-- anchor2 = ${GsonUtils.toJson(anchor2)}")
                                val holder =
                                    LiMeMultiManager.getSeatHolder(anchor2.anchorAccountId) as MultiSeatAdapter.AnchorHolder?
                                        ?: continue
                                val anchorDisplay: LiMeMultiAnchor = anchors[anchor2.seatNumber - 1]
                                if (anchorDisplay.hasAnchor() && anchorDisplay.onMic()) {
                                    holder.binding.ivCanPrivate.visibility =
                                        if (anchorDisplay.privateChatFlag == 2) View.VISIBLE else View.GONE
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }


    override fun onBackPressedSupport(): Boolean {
        // The back press is consumed while a tip is on screen, and only the tip hides.
        if(tipView!=null){
            tipView!!.hide()
            return true
        }
        return super.onBackPressedSupport()
    }


    companion object {
        @JvmStatic
        fun clickBossButton() {
            val coinSingle = (UserSession.getPersonData()?.coins ?: 0)
            val needSingle = (UserSession.globalConfig?.voiceChatRoomBossPrice ?: 0)
            val isEnoughMoney = coinSingle >= needSingle
            val from = "window"
            Tracker.track("click_boss_button_in_multibeam", JSONObject().apply {
                put("from", from)
                put("coins_remaining", if (isEnoughMoney) "enough" else "short")
            })
            LiMeMultiManager.outerListener?.onBossClick()
        }
    }

    // What the room's container (LiMeFragment) calls.

    /** Room data pushed for this room (see refreshMultiData). */
    fun updateRoom(data: LiMeMultiData) = refreshMultiData(data)

    /** The room shrinks to the small window: the seats take the small layout. */
    fun onMinimize() = onSmallMode()

    /** Back from the small window: the seats take the normal layout. */
    fun onResumeMinimize() = onNormalMode()

    // The room's seat panel as MultiBeamDelegate and MultiBeamEventHandler drive it (MultiBeamDelegate.mainPanel).

    override fun hideAll() = onSmallMode()
    override fun showPerson(person: PP_PersonData) = onUserEnter(person)
    override val recyclerView: RecyclerView get() = getRecyclerRoom()
    /** The host banned (true) or let back (false) the boss's mic. */
    override fun setRefreshing(refreshing: Boolean) = putBossBanned(refreshing)
    /** The room is gone (a gift to it was refused with -116): it closes. */
    override fun dismiss() = LiMeDelegate.closeRoomFragment()
    /**
     * A null push is ignored.
     */
    override fun updateMultiData(multiData: LiMeMultiData?) { multiData?.let { refreshMultiData(it) } }
    override fun showAnchorDetail(anchor: LiMeMultiAnchor?) = setAnchorSeat(anchor)
    /**
     * Only the grid's adapter changes. seatAdapter keeps the old adapter, which every seat method
     * still uses.
     */
    override fun setAdapter(adapter: RecyclerView.Adapter<*>) { binding.rcMic.adapter = adapter }
    override fun showBoss(boss: LiMeMultiBoss?) = setBossSeat(boss)
    override fun showGoal(success: MultiPlayerChatRoomGoal?) = onRoomGoalReached(success)
    override fun updateMicTime(msg: LiMeMultiAnchorMicTimeUpdateMsg) = onAnchorMicTimeUpdate(msg)
    /** The seats are drawn by the seat adapter (getAdapter()), not by an AnchorAdapter. */
    override val presenter: app.lime.audience.AnchorAdapter? get() = null
    /**
     * A fresh copy of the adapter's items, or null before initView.
     */
    override val items: ArrayList<*>? get() = seatAdapter?.items?.let { ArrayList(it) }
    override fun onSelfOffMic() = setAudience()
    override fun updateMicTimeAnchor(anchor: LiMeMultiAnchor?) = setAnchorSeat(anchor)
    override fun onGoalDone(goal: MultiPlayerChatRoomGoal?) = onRoomGoalReached(goal)
    override fun setMultiData(data: LiMeMultiData) = refreshMultiData(data)
    override fun reset() = refreshSeatLayout()
    /** This user became the boss: the seat screen broadcasts. */
    override fun finish() = setBroadcast()
    override fun release() = onNormalMode()
    override fun refresh() = onSmallMode()

    // The room under the op screen (MultiBeamDelegate.roomView): its data, others' gifts and privileged entrances.

    override fun currentMultiData(): LiMeMultiData = multiData
    /**
     * giftCount and count both take show.giftCount, and hasAnimation becomes isEffect, which
     * decides whether onShowGift plays the SVGA.
     */
    override fun showGift(show: giftshow.GiftShowData) = onShowGift(GiftModel().apply {
        giftId = show.giftId; sendId = show.senderId; sourceName = show.senderName; avatar = show.senderAvatar
        reciveName = show.receiverName; receiveGiftUserId = show.receiverId; giftIcon = show.iconUrl; price = show.price
        isSvip = show.isSVip; isEffect = show.hasAnimation; comboCount = show.comboCount; comboIconUrl = show.comboIconUrl
        comboSize = show.comboSize; giftCount = show.giftCount; count = show.giftCount; comboSeq = show.comboId
        avatarFrame = show.avatarFrameUrl
    })
    override fun showPrivilegeEnter(user: PP_PersonData) = onUserEnter(user)
}
