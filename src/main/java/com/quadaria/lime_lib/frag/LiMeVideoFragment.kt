package com.quadaria.lime_lib.frag

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.lime.LiMeVideoDelegate
import app.lime.PkManager
import app.lime.RoomStatusRegistry
import app.lime.audience.PkBossAdapter
import app.live.ui.PkGiftRankClickListener
import com.blankj.utilcode.util.SizeUtils
import com.cytalix.uselib.bianjava.PP_PersonData
import event.bus.EventBusHelper
import app.live.LiMeVideoViewModel
import app.live.ui.BossMeLayoutListener
import app.live.ui.VideoDataObserver
import app.live.ui2.VideoPlayerView
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uselib.bianjava.multi.MultiPlayerChatRoomGoal
import com.cytalix.uselib.bianjava.video.LiMeVideoData
import com.cytalix.uselib.bianjava.video.LiMeVideoPkTopFan
import com.quadaria.lime_lib.databinding.FragmentLiMeVideoBinding
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.dialog.LiMeVideoPkContributionDialog
import gift.GiftComboEvent
import gift.anim.GiftModel

/**
 * Room screen of a one-to-many video room (the layer under LiMeVideoOpFragment's controls). It
 * holds the PK boss row, whose place on screen sizes the PK panels, plays the room's gift effects
 * and shows the PK contribution lists the op layer asks for. It is LiMeVideoDelegate's primary
 * room view (VideoPlayerView): the room is joined when this screen starts and left when it goes.
 */
class LiMeVideoFragment : TopVMFragment<LiMeVideoViewModel, FragmentLiMeVideoBinding>(), VideoPlayerView {

    override fun createViewModel(): LiMeVideoViewModel {
        return ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[LiMeVideoViewModel::class.java]
    }

    /** The room container screen; set by LiMeFragment when it creates this screen. */
    var liMeFragment: LiMeFragment? = null

    /** The room shown: the "LiMeVideoData" argument, then each update from updateRoom. */
    override lateinit var videoData: LiMeVideoData

    /** Cleared when a PK fan list is requested by a click (the list then comes from that request). */
    var autoRefreshData = true

    /** The same flag under the name the PK rank click uses. */
    var refreshRequested: Boolean
        get() = autoRefreshData
        set(value) {
            autoRefreshData = value
        }

    /** A task-complete SVGA is playing on the container's overlay (cleared when it finishes). */
    var isTaskSvgaPlaying = false

    override fun initView() {
        super.initView()
        if (!::videoData.isInitialized) {
            (arguments?.getSerializable("LiMeVideoData") as LiMeVideoData?)?.let { videoData = it }
        }
        // Once the boss row is laid out, its distances from the screen bottom size the PK panels.
        binding.rcBossMe.viewTreeObserver.addOnGlobalLayoutListener(BossMeLayoutListener(this))
        // The room is joined from here: the delegate reads the room from this screen and runs its
        // requests in this screen's view model.
        if (::videoData.isInitialized) {
            LiMeVideoDelegate.primaryRoomCallback = this
            RoomStatusRegistry.repository.bindViewModel(viewModel)
            // The room's PK events drive PkManager, which shows the scores on the PK bar.
            EventBusHelper.register(PkManager)
            PkManager.pkListener = binding.pkBar
            // The boss row: the home side's fans (empty seats until known); a seat opens the PK's top fans.
            setAdapter(PkBossAdapter(requireContext(), 0, PkGiftRankClickListener(this)).apply { submitList(List(3) { PP_PersonData().apply { accountId = -1 } }) })
            LiMeVideoDelegate.joinRoomV2("initView")
        }
    }

    override fun onDestroyView() {
        // The room is left with its screen (the server, the RTC and RTM channels).
        if (LiMeVideoDelegate.primaryRoomCallback === this) LiMeVideoDelegate.onLeaveRoom()
        super.onDestroyView()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The home team's top fans, and the away team's.
        mViewModel.topFansLiveData.observe(viewLifecycleOwner, VideoDataObserver(this))
        mViewModel.fansLiveData.observe(viewLifecycleOwner) { result ->
            val list = result.data
            if (result.success && list != null) {
                showPkContribution(list, isHas = false)
            }
        }
    }

    /** New data for the room shown (update: pushed while in the room rather than on entering). */
    fun updateRoom(data: LiMeVideoData, update: Boolean) {
        videoData = data
    }

    /** The room shrinks to picture-in-picture: gift effects are hidden. */
    fun onMinimize() {
        if (isViewReady()) {
            binding.pagGift.visibility = View.GONE
        }
    }

    /** The room comes back from picture-in-picture: gift effects show again. */
    fun onResumeMinimize() {
        if (isViewReady()) {
            binding.pagGift.visibility = View.VISIBLE
        }
    }

    /**
     * Shows a PK team's contribution list in the bottom sheet under the boss row; isHas: the home
     * team's (else the away team's).
     */
    fun showPkContribution(list: List<*>, isHas: Boolean) {
        val context = context ?: return
        val fans = list.filterIsInstance<LiMeVideoPkTopFan>()
        LiMeVideoPkContributionDialog(context, isHas, SizeUtils.dp2px(360f)).also {
            it.show()
            it.showFans(fans)
        }
    }

    // What LiMeVideoDelegate and the room code tell the room's primary view, in this screen's terms.

    /** A gift of this price was sent from the room; this screen keeps no tally of it. */
    override fun applyJson(index: Int) {}

    /** This screen shows one room; it has no page index. */
    override fun setIndex(index: Int) {}

    /** The room is gone (a gift to it was refused with -116): the room closes. */
    override fun onBack() = LiMeDelegate.closeRoomFragment()

    /** The host's stream plays in the container's RTC view; nothing to start or stop here. */
    override fun setPlaying(playing: Boolean) {}

    override fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        binding.rcBossMe.adapter = adapter
    }

    /** A finished room goal: the op layer shows the room's goal. */
    override fun showGoal(success: MultiPlayerChatRoomGoal?) {
        liMeFragment?.videoOpFragment?.showGoal(success)
    }

    /** Joining failed; the op layer's retry joins again. */
    override fun onJoinRoomFailed(hostAccountId: Int) {}

    override fun onJoinRoomSuccess(videoData: LiMeVideoData) = updateRoom(videoData, false)

    /** Another user's gift: its banner, unless the ticket panel covers the room. */
    override fun onReceiveGiftCombo(event: GiftComboEvent) {
        val room = liMeFragment ?: return
        if (room.panelFragment?.isAdded == true) return
        room.binding.giftView.showGift(GiftModel().apply {
            giftId = event.giftId; sendId = event.userId; sourceName = event.userName; avatar = event.avatar
            receiveGiftUserId = event.hostId; giftIcon = event.iconUrl; price = event.giftPrice; isSvip = event.isSvip
            isMystery = event.isMysteriousMan; isEffect = event.hasSvg; comboCount = event.combo
            comboIconUrl = event.comboIconUrl ?: ""; comboSize = event.comboSize; giftCount = event.giftCount
            count = event.giftCount; comboSeq = event.comboId; avatarFrame = event.avatarFrameStaticUrl
        })
    }

    override fun onRoomInfoUpdate(videoData: LiMeVideoData, update: Boolean) = updateRoom(videoData, update)

    /** The PK opponent's audio was muted or unmuted; this screen shows nothing for it. */
    override fun onPkRemoteAudioMuteChange(isMute: Boolean) {}

    override fun updateVideoData(data: LiMeVideoData) = updateRoom(data, true)

    override fun showVideo(data: LiMeVideoData, clear: Boolean) = updateRoom(data, clear)

    /** Back from the small window (LiMeDelegate.onResumeMinimize). */
    override fun release() = onResumeMinimize()

    /** Shrinking to the small window (LiMeDelegate.onMinimize). */
    override fun refresh() = onMinimize()
}
