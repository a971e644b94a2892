/*
 * Hosts a live room screen that shows either a multi room or a video room: the room's media
 * fragment goes into rtcContainer, and a horizontal pager holds its operation page and a blank
 * page. initView stores the room data from the arguments in LiMeDelegate before starting the
 * build, and each switchRoom clears the previous room's fragments, gift queues and shared stores
 * and then builds new ones. Minimizing slides the layout away, shrinks it to a draggable small
 * window and marks the gift player minimized; onResumeMinimize restores full size, and
 * picture-in-picture reuses the minimized state. EventBus messages drive danmu banners, combo
 * gifts, block and removal screens and the premium ticket panel, which covers the room until
 * payment succeeds.
 */
package com.quadaria.lime_lib.frag

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import event.bus.EventMessage
import event.bus.EventBusHelper
import adapter.RoomPagerAdapter
import analytics.Analytics
import android.app.PictureInPictureParams
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Rational
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.UiDispatchRunnable
import androidx.core.util.valueIterator
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import anim.GiftAnimPlayer
import app.lime.LiMeVideoDelegate
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.FragmentLiMeBinding
import com.quadaria.lime_lib.widget.LoveBoxGiftTips
import com.quadaria.lime_lib.widget.mock.MockHorizontalScrollRecyclerView
import com.quadaria.lime_lib.widget.tip.LiMeMultiTipScrollView
import com.quadaria.room_lib.frag.BlankFragment
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uselib.app.AppApplication
import com.cytalix.uselib.bianjava.DanMuEntity
import com.cytalix.uselib.bianjava.DanmuGift
import com.cytalix.uselib.bianjava.GameWinDanMu
import com.cytalix.uselib.bianjava.LiMeMultiPlayerData
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.multi.GameConfigEntity
import com.cytalix.uselib.bianjava.multi.LiMeMultiData
import com.cytalix.uselib.bianjava.multi.LiMeMultiPerfectMatchData
import com.cytalix.uselib.bianjava.multi.Recored
import com.cytalix.uselib.bianjava.video.LiMeVideoData
import crash.CrashReporter
import event.ResultData
import app.ui.gone
import app.ui.loadImage
import ext.placeAt
import app.ui.setMargins
import app.ui.setMarginsDp
import ext.setSize
import app.ui.visible
import floatwin.FloatWindow
import interp.SkippableInterpolator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lime.LiMeRoomView
import logging.Logger
import me.yokeyword.fragmentation.SupportActivity
import mock.MockMotionListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import overlay.HideableView
import room.GiftPanelStore
import room.RoomApi
import room.RoomEventStore
import room.RoomStateStore
import screen.ScreenInfo
import app.actions.UserSession
import transform.BackgroundTransformation
import util.FloatWindowFlags
import app.download.PagHelper
import util.ToastHelper
import viewmodel.LiMeViewModel
import kotlin.math.abs

/**
 * Also a LiMeRoomView, so the overrides below are the callbacks it gets for room status, minimize,
 * keyboard and room count, and a MockMotionListener that receives touches replayed by the scroll
 * view.
 */
class LiMeFragment : TopVMFragment<LiMeViewModel, FragmentLiMeBinding>(), LiMeRoomView, MockMotionListener {

    /**
     * The room on screen, replaced by switchRoom, by setRoomStatus for a premium room without a
     * ticket, and by the show-ticket-gift event; tapping a gift banner only joins its room when
     * the banner's roomId differs from this one.
     */
    var currentData: LiMeMultiPlayerData? = null
    /**
     * After switchRoom, at most one of the multi and video fragments is non-null, and the same
     * holds for the op fragments, because both pairs are reset to null and only the branch
     * matching isMulti fills them.
     */
    var multiFragment: LiMeMultiFragment? = null
    var videoFragment: LiMeVideoFragment? = null
    var multiOpFragment: LiMeMultiOpFragment? = null
    var videoOpFragment: LiMeVideoOpFragment? = null
    /**
     * Non-null while the premium ticket panel is in place; while it is added, banners are dropped,
     * and back or exit treat the room as one to close rather than to minimize.
     */
    var ticketFragment: LiMeVideoTicketFragment? = null
    /**
     * The multi room's second pager page; its full-screen flag is turned off at the end of the
     * minimize animation and back on when full size is restored.
     */
    var multiBlankFragment: LiMeMultiBlankFragment? = null
    /**
     * Reset to false at the start of every switchRoom and set again by onInitUiSuccess;
     * picture-in-picture is entered only while it is true.
     */
    var initUiSuccess = false
    var loadingDrawable: AnimationDrawable? = null
    /**
     * Created on the first call to animPlayer(); initView attaches it to svgaIv and onDestroyView
     * releases it.
     */
    val animPlayerLazy = lazy { GiftAnimPlayer() }
    /**
     * The scroll tip overlay added to the activity content view; while it is set, back only hides
     * it, and its dismissAction removes it and clears the field.
     */
    var tipView: HideableView? = null

    /**
     * Preference flag written the first time the tip is shown; after that, back in full screen
     * minimizes instead.
     */
    val scrollTipKey = "SP_SHOW_SCROLL_TIP"
    /**
     * Saved when entering picture-in-picture, as true if the float window was showing or pending,
     * so leaving picture-in-picture shows it again only in that case.
     */
    var floatWindowShowing = true

    companion object {
        /**
         * Closes the room and, when room data is present, tracks the close with type multi-beam,
         * premium or live; with no room data it closes without tracking.
         */
        @JvmStatic
        fun closeRoomByMinimize() {
            LiMeDelegate.closeRoomFragment()
            val liMeData = LiMeDelegate.currLiMeData
            if (liMeData != null) {
                if (liMeData.isMulti) {
                    Analytics.track("click_close_room_by_minimize", "multi-beam", "type")
                } else {
                    val isPremiumRoom = liMeData.videoChatRoom?.isPremiumRoom ?: false
                    if (isPremiumRoom) {
                        Analytics.track("click_close_room_by_minimize", "premium", "type")
                    } else {
                        Analytics.track("click_close_room_by_minimize", "live", "type")
                    }
                }
            }
        }
    }

    fun animPlayer(): GiftAnimPlayer {
        return animPlayerLazy.value
    }

    /** The gift animation player, under the name the multi room calls it by. */
    fun getSvgaHelper(): GiftAnimPlayer? = animPlayer()

    /** The room on screen. */
    val playerData: LiMeMultiPlayerData?
        get() = currentData

    /** The panel shown over the room (the premium ticket), during which gift banners are not shown. */
    val panelFragment: Fragment?
        get() = ticketFragment

    /**
     * Part of the LiMeRoomView callbacks; the flag gates picture-in-picture in
     * onEnterPipModeAndReturnHome.
     */
    override fun onInitUiSuccess() {
        initUiSuccess = true
    }

    /**
     * Setup order: the secure event is posted first, mock touches from rcScroll are routed here,
     * and the room data is read from the "LiMeData" argument into the delegate before startBuild,
     * so the build can read it.
     */
    override fun initView() {
        EventBusHelper.post(EventMessage("EVENT_OPEN_SECURE"))
        binding.rcScroll.setMockMotionListener(this)
        LiMeDelegate.currLiMeData = arguments?.getSerializable("LiMeData") as LiMeMultiPlayerData?
        LiMeDelegate.startBuild(this)
        binding.hookLay.setHookClick(false)

        // Finger travel from the down point must exceed 8dp before a move or lift counts as a drag
        // rather than a tap.
        val threshold = SizeUtils.dp2px(8f)
        var mLastY = 0f
        var mStartLastY = 0f

        // drag the minimized window vertically
        binding.layout.setOnTouchListener { view2, motionEvent ->
            when (motionEvent.action) {
                // The down is recorded but not consumed (the listener falls through to false), so
                // the view can still treat the gesture as a click.
                MotionEvent.ACTION_DOWN -> {
                    mLastY = motionEvent.rawY
                    mStartLastY = mLastY
                }
                MotionEvent.ACTION_MOVE -> {
                    // In full screen the layout is not draggable, so moves are left to the view.
                    if (!LiMeDelegate.isMinimize) {
                        return@setOnTouchListener false
                    }
                    //计算偏移量
                    val offset: Float = motionEvent.rawY - mLastY
                    mLastY = motionEvent.rawY
                    // Moves that would push the window past the top or bottom are dropped, not
                    // clamped: with a 2000 px screen and a 300 px window, y stays within 0 to
                    // 1700, and a step to 1710 leaves y unchanged.
                    val targetY = view2.y + offset
                    if (targetY >= 0 && targetY + view2.measuredHeight <= ScreenUtils.getScreenHeight()) {
                        view2.y = targetY
                    }
                    // Jitter of, say, 5 px against an 8dp threshold of around 20 px returns false,
                    // so a shaky tap still reaches the click handler.
                    return@setOnTouchListener abs(motionEvent.rawY - mStartLastY) > threshold
                }
                // A lift that ends a drag is consumed too, so it does not click the window back to full size.
                MotionEvent.ACTION_UP -> return@setOnTouchListener LiMeDelegate.isMinimize && abs(motionEvent.rawY - mStartLastY) > threshold
            }
            return@setOnTouchListener false
        }

        LiMeDelegate.currLiMeData?.isMulti

        // The status bar height is added as top padding so banners start below the status bar.
        binding.danmu.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        // Tapping a gift banner builds bare room data from the banner (host, cover, room id, plus
        // agoraRoomId for video rooms) and asks the view model to join it; the joinResult observer
        // then posts the open request.
        binding.danmu.setOnGiftItemListener { x ->
            Analytics.trackDanmuClick(if (x.isLuckGift) "lucky" else "gift", x.giftPrice, x.giftId, null)
            currentData?.let {
                // True when either op fragment reports the host taken away; together with being on
                // mic or being in the same room, this blocks the join.
                val multi = multiOpFragment?.isTakenAway ?: false || videoOpFragment?.isTakenAway ?: false
                LogUtils.d("SubtitleItemClickCallback: 是否同一个房间" +
                        "${it.roomId == x.roomId} 是否在上麦${UserSession.isOnMic}  是否带走:$multi")
                if (it.roomId != x.roomId && !UserSession.isOnMic && !multi) {
                    Analytics.trackEvent("click_gift_broadcast", null)
                    val lime = if (!x.isMulti) {
                        val video = LiMeVideoData().also { video ->
                            video.hostAccountId = x.recieverUserId
                            video.roomCover = x.roomCover
                            video.agoraRoomId = x.agoraRoomId
                            video.roomId = x.roomId
                        }
                        LiMeMultiPlayerData(
                            video,
                            true
                        )
                    } else {
                        val multi1 = LiMeMultiData().also { multiData ->
                            multiData.hostAccountId = x.recieverUserId
                            multiData.roomCover = x.roomCover
                            multiData.roomId = x.roomId
                        }
                        LiMeMultiPlayerData(
                            multi1,
                            true
                        )
                    }

                    viewModel.joinRoom(lime)
                    LogUtils.d("SubtitleItemClickCallback: " + GsonUtils.toJson(lime) + " ")
                }
            }
        }
        // The banner's record is stored in AppApplication.gameRecord before the open-dialog event
        // is posted.
        binding.danmu.setOnGameWinItemListener {
            Analytics.trackDanmuClick("game", it.winnerCoins, null, it.gameId)
            AppApplication.gameRecord = it.recored
            EventBusHelper.post(EventMessage("EVENT_OPEN_GAME_DIALOG"))
        }
        binding.giftView.prepare()

        // The gift animation player draws into svgaIv.
        animPlayer().attach(binding.svgaIv)

    }

    /**
     * The ignored views are looked up 200 ms later rather than at once.
     */
    override fun refreshScroll() {
        binding.rcScroll.postDelayed(
            { binding.rcScroll.findIgnoredViews() }, 200
        )

    }

    /**
     * A premium video room without an entry ticket goes to the ticket panel and skips the room
     * update; otherwise both the room fragment and the op fragment get the new room data, and a
     * null room inside the data changes nothing.
     */
    override fun setRoomStatus(liMeData: LiMeMultiPlayerData) {
        dismissLoading()
        Logger.log("setRoomStatus  $liMeData")
        liMeData.apply {
            if (isMulti) {
                voiceChatRoom?.let {
                    multiFragment?.updateRoom(it)
                    multiOpFragment?.updateRoom(it)
                }

            } else {
                videoChatRoom?.let {
                    if (it.isPremiumRoom && !it.premiumHasEntryTicket) {
                        // 跳转到高级房间-ticket购买
                        currentData = liMeData
                        showTicket()
                    } else {
                        videoFragment?.updateRoom(it, false)
                        videoOpFragment?.updateRoom(it, false)
                    }
                }
            }
        }

    }

    /**
     * Restores the full-size layout: window size and margins reset, click hook off, status bar
     * padding on the close button, blank page full screen and gift player un-minimized. Any
     * exception is reported rather than thrown.
     */
    override fun onResumeMinimize() {
        try {
            Log.d("onResumeMinimize", "onResumeMinimize: " + isAdded + "," + isViewReady())
            if (isAdded && isViewReady()) {
                // Picture-in-picture exists from API 24, and while the activity is in it the danmu
                // strip stays hidden.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity?.isInPictureInPictureMode == true) {
                    binding.danmu.gone()
                } else {
                    binding.danmu.visible()
                }
                binding.giftView.visible()
                binding.layout.setSize(-1, -1)
                binding.layout.setMarginsDp(0f, 0f, 0f, 0f)
                binding.hookLay.setHookClick(false)
                binding.layClose.setPadding(
                    binding.layClose.paddingLeft,
                    BarUtils.getStatusBarHeight(),
                    binding.layClose.paddingRight,
                    binding.layClose.paddingBottom
                )
                binding.layClose.setMarginsDp(null, 16.5f, 6.5f, null)
                multiBlankFragment?.setFullScreen(true)
                animPlayer().isMinimized = false
                val currentItem = binding.limeOpVp.currentItem
                // On page 0 nothing is done; on a later page the pager jumps to 0 and back to that
                // page without animation.
                if (currentItem > 0) {
                    // switch to the first page and back to the current one
                    binding.limeOpVp.setCurrentItem(0, false)
                    binding.limeOpVp.setCurrentItem(currentItem, false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.report(e)
        }
    }

    /**
     * Overlays go first, the layout slides right by one screen width over 400 ms, and only when
     * the slide ends is it shrunk to the minimized window size and placed.
     */
    override fun onMinimize() {
        if (this.isAdded) {
            tipView?.hide()
            tipView = null
            binding.taskover.gone()
            binding.danmu.gone()
            binding.giftView.gone()
            val hide: Animation = TranslateAnimation(
                0f, ScreenInfo.width().toFloat(), 0f, 0f
            ).also {
                it.duration = 400
                it.interpolator = DecelerateInterpolator(1.5f)
            }
            hide.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding.boxView.release()
                    binding.layout.setSize(
                        LiMeDelegate.MINIMIZE_WINDOW_WIDTH,
                        LiMeDelegate.MINIMIZE_WINDOW_HEIGHT
                    )
                    // The window goes to the position saved under LiMeWindowPos, or 50dp when none
                    // is saved.
                    placeAt(
                        SPUtils.getInstance("").getInt("LiMeWindowPos", SizeUtils.dp2px(50f)),
                        binding.layout
                    )
                    binding.hookLay.setHookClick(true)
                    binding.layClose.setPadding(0, 0, 0, 0)
                    // Centres the 30dp close button in a third of the window width: for a 360 px
                    // window and 30dp = 90 px, (360 / 3 − 90) / 2 = 15 px top and end, using
                    // integer division.
                    binding.layClose.setMargins(
                        top = (LiMeDelegate.MINIMIZE_WINDOW_WIDTH / 3 - SizeUtils.dp2px(30f)) / 2,
                        end = (LiMeDelegate.MINIMIZE_WINDOW_WIDTH / 3 - SizeUtils.dp2px(30f)) / 2
                    )
                    multiBlankFragment?.setFullScreen(false)
                }
            })
            binding.layout.startAnimation(hide)
            // The gift player is marked minimized at once, not after the slide ends.
            animPlayer().let {
                it.isMinimized = true
                it.update()
            }
        }
    }

    override fun scrollView(): MockHorizontalScrollRecyclerView {
        return binding.rcScroll
    }

    /**
     * A count of exactly one switches the scroll view to one-room mode; zero or several leave it
     * off.
     */
    override fun onRoomCountChanged(count: Int) {
        binding.rcScroll.setOneRoom(count == 1)
    }

    override fun hostActivity(): SupportActivity {
        return _mActivity
    }

    /**
     * Touches replayed by rcScroll are sent into contentLay as if they had landed there.
     */
    override fun onMockMotion(event: MotionEvent) {
        binding.contentLay.dispatchTouchEvent(event)
    }

    /**
     * A positive height means the keyboard is open: pager swiping is disabled until the height
     * drops back to zero.
     */
    override fun onKeyboardHeightChanged(height: Int) {
        binding.rcScroll.setShowKeyboard(height > 0)
        binding.limeOpVp.setUserInputEnabled(height <= 0)
    }

    /**
     * The views whose clicks reach onViewClick.
     */
    override fun clickViews(): List<View> {
        return listOf(
            binding.layout,
            binding.layClose,
            binding.llMore,
        )
    }

    override fun rootViewId(): Int {
        return R.id.LiMeFragment
    }

    /**
     * Scope tied to the view lifecycle, so coroutines started in it end when the view is
     * destroyed.
     */
    override fun roomScope(): LifecycleCoroutineScope {
        return viewLifecycleOwner.lifecycleScope
    }

    override fun createViewModel(): LiMeViewModel {
        return ViewModelProvider(this)[LiMeViewModel::class.java]
    }

    /**
     * Tears down the current room before building the next one. The ticket panel, PAG playback
     * (errors ignored) and the box task are cleared first, and the shared room stores are emptied
     * before any new fragment is created, so no state carries over from the old room.
     */
    override fun switchRoom(liMeData: LiMeMultiPlayerData) {
        initUiSuccess = false
        LiMeDelegate.setInitUiSuccess(false)
        if (ticketFragment != null) {
            childFragmentManager.beginTransaction()
                .remove(ticketFragment!!)
                .commitAllowingStateLoss()
        }
        ticketFragment = null
        try {
            PagHelper.currentView?.stop()
            PagHelper.currentView?.setComposition(null)
            PagHelper.currentView?.flush()
            PagHelper.queue.clear()
        } catch (e: Exception) {
        }
        PagHelper.playing = false
        val jboxImpl = binding.boxView.jboxImpl
        try {
            jboxImpl.task?.cancel(true)
        } catch (e: Exception) {
        }

        if (binding.limeTicket.isVisible) {
            binding.limeTicket.gone()
        }

        this.currentData = liMeData
        if (liMeData.isFromDanmu) {
            System.currentTimeMillis()
        }

        dismissLoading()

        LogUtils.d("switchRoom  ", GsonUtils.toJson(liMeData))
        RoomStateStore.clear()
        RoomEventStore.clear()

        // The room fragment of the new room's type is removed here; the new fragment then replaces
        // whatever remains in rtcContainer via showRoomFragment.
        if (liMeData.roomType == 2) {
            if (videoFragment != null) {
                childFragmentManager.beginTransaction()
                    .remove(videoFragment!!)
                    .commitAllowingStateLoss()
            }
        }
        if (liMeData.roomType == 1) {
            if (multiFragment != null) {
                childFragmentManager.beginTransaction()
                    .remove(multiFragment!!)
                    .commitAllowingStateLoss()
            }
        }

        binding.layClose.visible()

        multiFragment = null
        videoFragment = null
        // The branch follows isMulti; each new fragment gets the room data as a serializable
        // argument and a back reference to this fragment, and the blurred cover is loaded as the
        // block background.
        if (liMeData.isMulti) {

            liMeData.voiceChatRoom?.let {
                binding.ivBeBlockBg.loadImage(it.roomCover, transformation = BackgroundTransformation())
                multiFragment = LiMeMultiFragment().also { fragment ->
                    fragment.arguments = Bundle().also {
                        it.putSerializable("LiMeMultiData", liMeData.voiceChatRoom)
                    }
                    fragment.liMeFragment = this
                }
                showRoomFragment(multiFragment)
            }

        } else {
            liMeData.videoChatRoom?.let {
                binding.ivBeBlockBg.loadImage(it.roomCover, transformation = BackgroundTransformation())
                videoFragment = LiMeVideoFragment().also { fragment ->
                    fragment.arguments = Bundle().also {
                        it.putSerializable("LiMeVideoData", liMeData.videoChatRoom)
                    }
                    fragment.liMeFragment = this
                }
                showRoomFragment(videoFragment)
            }
        }

        multiOpFragment = null
        videoOpFragment = null
        // The pager gets the op page (when room data exists) followed by a blank page, so missing
        // room data leaves only the blank page.
        val ops = arrayListOf<Fragment>()
        if (liMeData.isMulti) {
            liMeData.voiceChatRoom?.let {
                multiOpFragment = LiMeMultiOpFragment().also { fragment ->
                    fragment.arguments = Bundle().also {
                        it.putSerializable("LiMeMultiData", liMeData.voiceChatRoom)
                    }
                }
                ops.add(multiOpFragment!!)
            }
            multiBlankFragment = LiMeMultiBlankFragment()
            ops.add(multiBlankFragment!!)
        } else {
            liMeData.videoChatRoom?.let {
                videoOpFragment = LiMeVideoOpFragment().also { fragment ->
                    fragment.arguments = Bundle().also {
                        it.putSerializable("LiMeVideoData", liMeData.videoChatRoom)
                    }
                }
                ops.add(videoOpFragment!!)
            }
            ops.add(BlankFragment())
        }

        binding.limeOpVp.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = RoomPagerAdapter(ops, this@LiMeFragment)
            // With a limit of 2, both pages stay created while the other is shown.
            offscreenPageLimit = 2
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Tab switches are tracked by room type: a multi room logs every page other
                    // than 0 as danmu, and a video room logs only pages 0 and 1.
                    if (liMeData.roomType == 1) {
                        when (position) {
                            0 -> {
                                Analytics.trackTabSwitch("voice", "video")
                            }
                            else -> {
                                Analytics.trackTabSwitch("voice", "danmu")
                            }
                        }
                    } else if (liMeData.roomType == 2) {
                        when (position) {
                            0 -> {
                                Analytics.trackTabSwitch("video", "voice")
                            }
                            1 -> {
                                Analytics.trackTabSwitch("video", "danmu")
                            }
                        }
                    }
                }
            })
        }
        binding.llMore.setGradient(
            intArrayOf(
                Color.parseColor("#7431FF"),
                Color.parseColor("#35A3FF")
            ), floatArrayOf(0f, 1f)
        )
        // Pending and running gift banners from the old room are dropped: the queue is emptied,
        // handler messages are removed, and every track is taken out.
        val giftView = binding.giftView
        giftView.giftQueue.clear()
        giftView.giftHandler.removeCallbacksAndMessages(null)
        // The tracks are cloned so that removing a track does not change the collection being
        // iterated.
        val tracks = giftView.tracks.clone()
        for (track in tracks.valueIterator()) {
            giftView.removeTrack(track.itemView())
        }

        // The ticket check runs last, after the room and pages exist, so the panel is laid over a
        // built room.
        if (liMeData.roomType == 2) {
            liMeData.videoChatRoom?.let {
                if (it.isPremiumRoom && !it.premiumHasEntryTicket) {
                    showTicket()
                }
            }
        }

    }

    /**
     * Delivered on the main thread, so every branch may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.type) {
            "EVENT_SETTING_CLOSE_MINI" -> {
                LiMeDelegate.closeRoomFragment()
            }
            "EVENT_LI_ME_VIDEO_HOST_IS_TAKEN" -> {
                val data = (event.data as ResultData?)
                // A banner is added only for a successful result whose room matches the room on
                // screen.
                if (data != null && data.code == 0) {
                    val bean = (data.data as LiMeMultiPerfectMatchData?)
                    bean?.let {
                        if (this.currentData != null && it.roomId == this.currentData?.roomId) {
                            val danmuGift = DanmuGift(
                                it.userAvatar,
                                it.anchorAvatar,
                                it.userName,
                                it.anchorName
                            )
                            addDanmu(
                                DanMuEntity().apply {
                                    danMuType = 1
                                    setDanmuGift(danmuGift)
                                }
                            )
                        }
                    }
                }
            }
            "EVENT_MULTI_OTHER_AWAY_ANCHOR" -> {
                event.data.let {
                    val giftData = it as DanmuGift
                    addDanmu(
                        DanMuEntity().apply {
                            danMuType = 1
                            setDanmuGift(giftData)
                        }
                    )
                }

            }
            "EVENT_GIFT_GIFT_DANMU" -> {
                // The broadcast is tracked even when danmu is switched off; room types other than
                // 1 and 2 are ignored.
                Analytics.trackEvent("number_gift_broadcast", null)
                if (!UserSession.isDanmuEnabled()) {
                    return
                }

                event.data.let {
                    val giftData = it as DanmuGift

                    if (giftData.roomType != 1 && giftData.roomType != 2) return@let
                    addDanmu(
                        DanMuEntity().apply {
                            this.danMuType = 1
                            this.danmuGift = giftData
                        }
                    )
                }
            }
            "EVENT_GAME_WIN_DANMU" -> {
                // The game config comes from the op fragment of the current room type; any missing
                // piece, or a disabled config, returns without a banner.
                val giftData = event.data as GameWinDanMu? ?: return

                var gameConfig: GameConfigEntity? = null

                if (LiMeDelegate.currLiMeData?.roomType == 1) {
                    gameConfig = multiOpFragment?.roomData()?.gameConfig
                } else if (LiMeDelegate.currLiMeData?.roomType == 2) {
                    gameConfig = videoOpFragment?.roomData()?.gameConfig
                }

                if (gameConfig == null) {
                    return
                }

                if (!gameConfig.enable) return
                val recoreds: List<Recored> = gameConfig.recoreds
                    ?: return

                // One banner is added for each record whose gameId matches, so no match adds
                // nothing.
                for (recored in recoreds) {
                    if (recored.gameId == giftData.gameId) {
                        giftData.recored = recored
                        addDanmu(
                            DanMuEntity().apply {
                                danMuType = 2
                                setGameWinDanMu(giftData)
                            }
                        )
                    }
                }
            }
            "EVENT_PAYMENT_TICKET_SUCCESS" -> {
                // The panel is removed and the close button restored before the room is joined
                // again.
                if (ticketFragment != null) {
                    childFragmentManager.beginTransaction()
                        .remove(ticketFragment!!)
                        .commitAllowingStateLoss()
                }
                ticketFragment = null
                binding.layClose.visible()
                binding.limeTicket.gone()
                // With the ticket the room is joined again (the first join stopped at -217).
                LiMeVideoDelegate.joinRoomV2("ticket")
            }
            "EVENT_CLOSE_HUNTING" -> {
                // The current room is opened again from its own data; a room whose data for its
                // type is null is left alone.
                if (currentData?.roomType == 1 && currentData?.voiceChatRoom != null) {
                    dismissLoading()
                    LiMeDelegate.openLiMe(LiMeMultiPlayerData(currentData?.voiceChatRoom))
                }
                if (currentData?.roomType == 2 && currentData?.videoChatRoom != null) {
                    dismissLoading()
                    LiMeDelegate.openLiMe(LiMeMultiPlayerData(currentData?.videoChatRoom))
                }
            }
            "EVENT_RETURN_LAUNCHER" -> {
                onEnterPipModeAndReturnHome()
            }
            "EVENT_TICKET_BACK" -> {
                exitRoom()
            }
            "EVENT_SHOW_TICKET_GIFT" -> {
                val liMeData = LiMeDelegate.currLiMeData
                this.currentData = liMeData
                liMeData?.videoChatRoom?.let { video ->
                    GiftPanelStore.instance.refresh()
                    // A premiumGiftId of 0 triggers a fetch of the video room, and the ticket is
                    // shown from the callback with the fetched data; otherwise the ticket is shown
                    // at once.
                    if (video.premiumGiftId == 0) {
                        RoomApi.videoRoomRepository.fetchVideoRoom(video.roomId) {
                            currentData?.videoChatRoom = it
                            showTicket()
                        }
                    } else {
                        showTicket()
                    }
                }
            }
            "EVENT_MOCK_ACTION" -> {
                onMockMotion(event.data as MotionEvent)
            }
            "EVENT_LIVE_BE_BLOCK" -> {
                // Block and removal share one overlay and differ only in text; when minimized, the
                // room is exited immediately, because the small window cannot show the overlay's
                // buttons.
                binding.rlBlock.visible()
                binding.tvExploreTips.text = getString(R.string.room_block_tips_string)
                binding.llMore.setGradient(
                    intArrayOf(
                        Color.parseColor("#7431FF"),
                        Color.parseColor("#35A3FF")
                    ), floatArrayOf(0f, 1f)
                )
                if (LiMeDelegate.isMinimize) {
                    exitRoom()
                }
            }

            "EVENT_LIVE_BE_REMOVE" -> {
                binding.rlBlock.visible()
                binding.tvExploreTips.text = getString(R.string.live_be_remove)
                binding.llMore.setGradient(
                    intArrayOf(
                        Color.parseColor("#7431FF"),
                        Color.parseColor("#35A3FF")
                    ), floatArrayOf(0f, 1f)
                )
                if (LiMeDelegate.isMinimize) {
                    exitRoom()
                }
            }

            "EVENT_SHOW_LOVE_BOX_GIFT_UNLOCK_TIPS" -> {
                // Tips are queued and showNext is asked to display the next one.
                val data = event.data as LoveBoxGiftTips.GiftTipsEntity?
                data?.let {
                    binding.loveBoxGiftTips.tipQueue.add(it)
                    binding.loveBoxGiftTips.showNext()
                }
            }
            "EVENT_LIVE_SWITCH_PREMIUM_AND_CANNOT_JOIN" -> {
                closeRoomByMinimize()
            }
            "EVENT_MOCK_VP_CLICK" -> {
                binding.rtcContainer.dispatchTouchEvent(event.data as MotionEvent)
            }
            "EVENT_GIFT_COMBO_RECEIVE" -> {
                val data = event.data as PP_GiftConfigData?
                Logger.log(
                    "Rtm 礼物消息 multi: ${UserSession.accountId()} | ${GsonUtils.toJson(data)}"
                )
                // Combo gifts are played only in full screen and only with a non-empty icon URL;
                // the size is read in dp and converted to pixels, and the flag passed marks gifts
                // sent by the current account.
                if (data != null && !LiMeDelegate.isMinimize) {
                    if (data.comboIconUrl.isEmpty()) return

                    binding.boxView.playCombo(
                        data.sendId,
                        data.giftId,
                        data.comboIconUrl,
                        SizeUtils.dp2px(data.comboSize.toInt().toFloat()),
                        data.sendId == UserSession.accountId(),
                        data.giftCount
                    )
                }
            }
            "EVENT_GIFT_DANMU_OFF_ON" -> {
                binding.danmu.isGone = !UserSession.isDanmuEnabled()
            }
            else -> {
            }
        }
    }


    // 进入画中画 Mode
    private fun onEnterPipModeAndReturnHome() {
        // Requires API 26, the picture-in-picture system feature, the app_show_picture preference
        // (true by default), a config that enables it, and a finished UI init.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && _mActivity.packageManager
                .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) && SPUtils
                .getInstance("").getBoolean("app_show_picture", true)
        ) {
            val appConfig = UserSession.appConfig
            if (appConfig != null && appConfig.isPipEnable && initUiSuccess) {
                LiMeDelegate.setInPip(true)
                // When already minimized, the delegate's resume is called with false first; the
                // minimized state is then set again and the child fragments are told about it.
                if (LiMeDelegate.isMinimize) {
                    LiMeDelegate.onResumeMinimize(false)
                }
                LiMeDelegate.isMinimize = true
                multiFragment?.onMinimize()
                multiOpFragment?.onMinimize()
                videoFragment?.onMinimize()
                videoOpFragment?.onMinimize()
                multiOpFragment?.setOpsVisible(false)
                videoOpFragment?.setOpsVisible(false)
                val layWidth: Int = binding.layout.width
                val layHeight: Int = binding.layout.height
                val builder = PictureInPictureParams.Builder()
                // The ratio and source hint are set only once the layout has a size; with a zero
                // width or height the window opens without them.
                if (layWidth != 0 && layHeight != 0) {
                    val rational = Rational(
                        LiMeDelegate.MINIMIZE_WINDOW_WIDTH,
                        LiMeDelegate.MINIMIZE_WINDOW_HEIGHT
                    )
                    builder.setAspectRatio(rational)
                    // vertically centered area of the layout with the window's aspect ratio
                    val hintHeight = layWidth / rational.toFloat()
                    val top = ((layHeight - hintHeight) / 2.0f).toInt()
                    builder.setSourceRectHint(Rect(0, top, layWidth, (top + hintHeight).toInt()))
                    builder.setActions(emptyList())
                }
                // Marks that picture-in-picture was requested from here, so onResume can go back
                // to the minimized state later.
                enteredPip = true
                _mActivity.enterPictureInPictureMode(builder.build())
            }
        }
    }


    /**
     * Set before entering picture-in-picture and cleared by onResume or by leaving
     * picture-in-picture.
     */
    var enteredPip = false

    /**
     * Priority: hide the tip, exit a blocked room or ticket panel, let the host handle back when
     * minimized (returns false), show the tip the first time, then minimize on later presses.
     */
    override fun onBackPressedSupport(): Boolean {
        if (tipView != null) {
            tipView?.hide()
            return true
        }

        if (binding.rlBlock.isVisible) {
            exitRoom()
            return true
        }
        if (ticketFragment != null) {
            exitRoom()
            return true
        }

        val isMinimize = LiMeDelegate.isMinimize
        if (isMinimize) {
            return false
        }

        if (!SPUtils.getInstance("").getBoolean(scrollTipKey)) {
            val currentActivity = activity
            if (currentActivity != null) {
                val contentLayout: ViewGroup? = currentActivity.findViewById(android.R.id.content)
                if (contentLayout != null) {
                    val tip = LiMeMultiTipScrollView(requireContext())
                    contentLayout.addView(tip, ViewGroup.LayoutParams(-1, -1))
                    tipView = tip

                    tip.dismissAction = {
                        contentLayout.removeView(tip)
                        tipView = null
                    }

                    tip.visible()
                    SPUtils.getInstance("").put(scrollTipKey, true)
                }
            }
        } else {
            LiMeDelegate.onMinimize()
        }


        return true
    }

    /**
     * A tap on the small window restores full size and tracks the return by room type; llMore
     * moves to the next room or closes when there is none.
     */
    override fun onViewClick(view: View?) {
        if (view === binding.layout) {
            Analytics.lastRoomData = LiMeDelegate.currLiMeData
            LiMeDelegate.onResumeMinimize()
            LiMeDelegate.currLiMeData?.let { data ->
                if (data.isMulti) {
                    Analytics.track("click_return_room_by_minimize", "multi-beam", "type")
                } else {
                    val isPremiumRoom = data.videoChatRoom?.isPremiumRoom ?: false
                    if (isPremiumRoom) {
                        Analytics.track("click_return_room_by_minimize", "premium", "type")
                    } else {
                        Analytics.track("click_return_room_by_minimize", "live", "type")
                    }
                }
            }
        } else if (view === binding.layClose) {
            exitRoom()
        } else if (view === binding.llMore) {
            if (!LiMeDelegate.jumpNextRoom()) {
                closeRoomByMinimize()
            } else {
                ThreadUtils.runOnUiThread(UiDispatchRunnable(this, 5))
            }
        }
    }

    // 点击退出房间
    fun exitRoom() {
        Analytics.lastRoomData = LiMeDelegate.currLiMeData
        if (binding.rlBlock.isVisible) {
            closeRoomByMinimize()
        } else {
            if (LiMeDelegate.isMinimize || ticketFragment != null) {
                LiMeDelegate.closeRoomFragment()
                LiMeDelegate.currLiMeData?.let { data ->
                    if (data.isMulti) {
                        Analytics.track("click_close_room_by_minimize", "multi-beam", "type")
                    } else {
                        val isPremiumRoom = data.videoChatRoom?.isPremiumRoom ?: false
                        if (isPremiumRoom) {
                            Analytics.track("click_close_room_by_minimize", "premium", "type")
                        } else {
                            Analytics.track("click_close_room_by_minimize", "live", "type")
                        }
                    }
                }
            } else {
                LiMeDelegate.currLiMeData?.let { data ->
                    if (data.isMulti) {
                        Analytics.track("click_close_button", "multi-beam", "from")
                    } else {
                        val isPremiumRoom = data.videoChatRoom?.isPremiumRoom ?: false
                        if (isPremiumRoom) {
                            Analytics.track("click_close_button", "premium", "from")
                        } else {
                            Analytics.track("click_close_button", "live", "from")
                        }
                    }
                }
                onBackPressedSupport()
            }
        }
    }

    /**
     * Runs only while the fragment is added and its view is ready. Entering picture-in-picture
     * applies the minimized state and the full-size layout and hides controls, danmu, box view and
     * float window; leaving reverses these.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        if (this.isAdded && isViewReady()) {
            LogUtils.d("onPictureInPictureModeChanged-------$isInPictureInPictureMode")
            if (isInPictureInPictureMode) {
                // 进入画中画
                LiMeDelegate.isMinimize = true
                LiMeDelegate.setInPip(true)
                onResumeMinimize()
                multiFragment?.onMinimize()
                multiOpFragment?.onMinimize()
                videoFragment?.onMinimize()
                videoOpFragment?.onMinimize()
                multiOpFragment?.setOpsVisible(false)
                videoOpFragment?.setOpsVisible(false)

                binding.layClose.gone()

                // The float window state is read before hide(), since hide() would make it report
                // not showing.
                floatWindowShowing = FloatWindow.get().isShowing() || FloatWindowFlags.pendingShow
                FloatWindow.get().hide()
                binding.danmu.gone()
                binding.boxView.gone()
                EventBusHelper.post(EventMessage("EVENT_CLOSE_GAME_DIALOG"))
            } else {
                enteredPip = false
                LiMeDelegate.isMinimize = false
                LiMeDelegate.setInPip(false)
                multiOpFragment?.setOpsVisible(true)
                videoOpFragment?.setOpsVisible(true)
                binding.layClose.visible()
                if (floatWindowShowing) {
                    FloatWindow.get().show()
                }
                binding.danmu.visible()
                binding.boxView.visible()

                multiFragment?.onResumeMinimize()
                videoFragment?.onResumeMinimize()


                // After leaving picture-in-picture, the pager returns to page 0 after 200 ms; the
                // wait runs on IO and the page change on Main, within the view lifecycle scope
                // when a view exists.
                viewLifecycleOwnerLiveData.value?.let {
                    it.lifecycleScope.launch(Dispatchers.IO) {
                        delay(200L)
                        withContext(Dispatchers.Main) {
                            binding.limeOpVp.currentItem = 0
                        }
                    }
                }
            }

            // The PAG gift view is hidden in picture-in-picture and shown again after it, in the
            // video fragment and on the blank page.
            val video = videoFragment
            if (video != null && video.isViewReady()) {
                video.binding.pagGift.visibility =
                    if (isInPictureInPictureMode) View.GONE else View.VISIBLE
            }

            val blank = multiBlankFragment
            if (blank != null) {
                // Binding access on the blank page is wrapped, so a page whose view is not ready
                // is skipped without error.
                try {
                    if (!blank.isDetached) {
                        blank.binding.pagGift.visibility =
                            if (isInPictureInPictureMode) View.GONE else View.VISIBLE
                    }
                } catch (e2: Exception) {
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A successful join marks the source as broadcast and posts the open request with the
        // joined room data.
        viewModel.joinResult.observe(this) { mApiReqBus ->
            if (mApiReqBus.success) {
                (mApiReqBus.data as LiMeMultiPlayerData?)?.let {
                    LiMeDelegate.setFrom("broadcast")
                    EventBusHelper.post(
                        EventMessage(
                            "EVENT_TRY_OPEN_LIME",
                            it,
                        )
                    )
                }
            } else {

                val code = mApiReqBus.code
                val errMsg = mApiReqBus.message

                // For code −2 the message is parsed as a string resource id and that string is
                // shown; a message that is not a number throws and is caught. Other codes show the
                // message when present.
                if (code == -2) {
                    try {
                        val realCode: Int? = if (errMsg == null) null else errMsg.toInt()
                        if (realCode != null) {
                            ToastHelper.show(getString(realCode))
                        }

                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                } else {
                    if (errMsg != null) {
                        ToastHelper.show(errMsg)
                    }
                }
            }
        }
    }

    /**
     * Banners are dropped while the ticket panel is added. An empty queue restarts the view with
     * the new item; otherwise the item is appended, except that a multi-away gift is inserted
     * right after the current index so it plays next.
     */
    fun addDanmu(danmu: DanMuEntity) {
        val ticket = ticketFragment
        if (ticket == null || !ticket.isAdded) {
            val danmuView = binding.danmu
            val list = arrayListOf(danmu)
            val queue = danmuView.danmuList
            if (queue.isEmpty()) {
                danmuView.setData(list)
            } else {
                Analytics.trackEvent("queue_gift_broadcast", null)
                val entity = list.getOrNull(0)
                if (entity == null) {
                    queue.addAll(list)
                } else if (entity.danMuType == 1) {
                    if (entity.danmuGift?.isMultiAway == true) {
                        queue.addAll(danmuView.currentIndex + 1, list)
                    } else {
                        queue.addAll(list)
                    }
                } else {
                    queue.addAll(list)
                }
            }
            // with 3 or more waiting, jump running danmu animations towards their end
            if (queue.size - danmuView.currentIndex >= 3) {
                for ((_, animator) in danmuView.animators) {
                    if (animator.duration == 12000L && animator.currentPlayTime >= 3000L
                        && animator.animatedFraction <= 9850L
                    ) {
                        val interpolator = animator.interpolator
                        if (interpolator is SkippableInterpolator) {
                            if (!interpolator.skipped) {
                                interpolator.skipped = true
                                animator.currentPlayTime = 9850L
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Replace swaps out whatever is in rtcContainer; a null fragment does nothing.
     */
    fun showRoomFragment(fragment: Fragment?) {
        if (fragment != null) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(binding.rtcContainer.id, fragment)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * When minimized, the panel is not shown: the close button is clicked instead, which reaches
     * exitRoom and closes the room.
     */
    fun showTicket() {
        if (LiMeDelegate.isMinimize) {
            binding.layClose.performClick()
            return
        }

        // 门票
        this.currentData?.let { lime ->
            if (lime.videoChatRoom != null) {


                // A panel that is already added is kept, so repeated calls do not stack panels.
                if (ticketFragment != null && ticketFragment!!.isAdded) {
                    return@let
                }
                ticketFragment = LiMeVideoTicketFragment().also { fragment ->
                    fragment.arguments = Bundle().also {
                        it.putSerializable("LiMeVideoData", lime.videoChatRoom)
                    }
                }
                binding.limeTicket.visible()
                binding.layClose.gone()

                val replace = childFragmentManager.beginTransaction()
                replace.replace(binding.limeTicket.id, ticketFragment!!)
                replace.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Shared stores, the delegate, the layout animation, PAG state and the gift player are all
     * cleared before super tears down the view.
     */
    override fun onDestroyView() {
        RoomStateStore.clear()
        RoomEventStore.clear()
        LiMeDelegate.release()
        binding.layout.animation?.cancel()
        binding.layout.clearAnimation()
        EventBusHelper.post(EventMessage("EVENT_CLOSE_SECURE"))
        PagHelper.queue.clear()
        PagHelper.ready = false
        PagHelper.currentView = null

        animPlayer().release()

        Analytics.lastRoomData = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Only after picture-in-picture was entered while minimized does the delegate resume the
        // minimized room here; the flag is cleared first so this runs once.
        if (LiMeDelegate.isMinimize && enteredPip) {
            enteredPip = false
            LiMeDelegate.onResumeMinimize()
        }
    }

    /**
     * When the fragment is hidden, the box view is released and the gift player is told it is not
     * visible.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        binding.boxView.release()

        animPlayer().let {
            it.isVisible = false
            it.update()
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()

        // The flag is set back without update(), unlike the hide path.
        animPlayer().let {
            it.isVisible = true
        }
    }

}
