/*
 * Shows a swipe-refreshable two-column room grid, a horizontal strip of followed anchors and a
 * banner carousel, and opens a room or the game center when a grid item is tapped. Refreshes run
 * the followed-anchor request and the room-list request on the shared MultiPlayerViewModel, and
 * the two LiveData observers registered in observeViewModel put the results on screen. A refresh
 * can start from a swipe, from the first of initView or onSupportVisible, or from EventBus
 * messages. The refresh-on-join event filters the room list itself, appends a placeholder entry
 * when it is short and then opens the matching room.
 */
package com.quadaria.lime_lib.frag

import com.blankj.utilcode.util.SizeUtils
import adapter.CommitCallback
import app.lime.audience.FollowAnchorAdapter
import app.lime.audience.LimeRoomListAdapter
import app.analytics.EventTracker2
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.gift.BannerImageAdapter
import common.AccountManager
import listener.AnchorActionListener
import com.google.android.material.appbar.AppBarLayout
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.FragmentLimeListBinding
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.frag.GameCenterFragment
import com.cytalix.uselib.bianjava.BannerData
import com.cytalix.uselib.bianjava.JoinRoomEntity
import com.cytalix.uselib.bianjava.LiMeMultiPlayerData
import com.zhpan.bannerview.BannerViewPager
import androidx.core.content.ContextCompat as ColorCompat
import app.ui.dialog.DialogCallback
import app.live.ui.AnchorItemClickListener
import app.live.ui.EmptyPageChangeListener
import app.live.ui.ListAppBarOffsetListener
import app.live.ui.ListScrollTopListener
import app.live.FollowListCoroutine
import live.FollowListFailure
import live.FollowListSuccess
import live.LimeListFailure
import live.LimeListSuccess
import app.live.MultiPlayerViewModel
import app.live.roomListJoinCoroutine
import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.bianjava.LiMeMultiPlayerFollowingAnchor
import live.RoomListJoinFailure
import live.RoomListJoinSuccess
import logging.Logger
import event.bus.EventMessage
import app.base.model.BaseViewModel
import app.base.model.RequestResult
import app.call.CallAndFollowObserver
import app.call.MultiPlayerListObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.actions.UserSession
import app.download.ToastUtil

/**
 * Hosts the followed-anchor strip and the room grid. Loading is gated on multi or single
 * permission and is skipped while LiMeDelegate.isLiving.
 */
class LiMeListFragment : TopVMFragment<BaseViewModel, FragmentLimeListBinding>(), SwipeRefreshLayout.OnRefreshListener, AnchorActionListener,
    DialogCallback {
    /**
     * Grid adapter; its currentList is the source for click handling and view tracking, so an
     * index outside it is ignored.
     */
    var limeAdapter: LimeRoomListAdapter? = null
    var anchorAdapter: FollowAnchorAdapter? = null
    /**
     * Adapter position of the first completely visible item, recorded when a drag starts and read
     * again when scrolling stops.
     */
    var firstVisiblePosition = 0
    var lastVisiblePosition = 0
    var refreshing: Boolean = false
    /**
     * Cleared by whichever of initView or onSupportVisible runs first, so only one of them starts
     * the first automatic refresh.
     */
    var isFirstLoad = true
    val itemClickListener = AnchorItemClickListener(this)

    /**
     * Reports the refreshing flag directly; ScrollToTopAction also reads this flag and skips its
     * scroll while it is true.
     */
    override fun isDismissable(): Boolean {
        return refreshing
    }

    /**
     * Starts the followed-anchor request and the room-list request on the same view model; the
     * second cast refers to the same instance as the first.
     */
    override fun onRefresh() {
        val viewModel = mViewModel as MultiPlayerViewModel
        viewModel.launchRequest({ FollowListCoroutine()(this) as RequestRsp<List<LiMeMultiPlayerFollowingAnchor>> }, FollowListSuccess(viewModel), FollowListFailure(viewModel))
        val listViewModel = mViewModel as MultiPlayerViewModel
        listViewModel.launchRequest({ roomListJoinCoroutine() as RequestRsp<List<LiMeMultiPlayerData>> }, LimeListSuccess(listViewModel), LimeListFailure(listViewModel), true)
    }

    override fun initView() {
        val layoutManager = GridLayoutManager(activity, 2)
        binding.rcLime.layoutManager = layoutManager
        limeAdapter = LimeRoomListAdapter(this)
        binding.rcLime.adapter = limeAdapter

        binding.rcFollowAnchor.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // Turns off the strip's item animations so that updates to the followed-anchor list appear
        // without animating.
        binding.rcFollowAnchor.itemAnimator!!.changeDuration = 0
        (binding.rcFollowAnchor.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rcFollowAnchor.itemAnimator!!.addDuration = 0
        binding.rcFollowAnchor.itemAnimator!!.moveDuration = 0
        binding.rcFollowAnchor.itemAnimator!!.removeDuration = 0
        binding.rcFollowAnchor.itemAnimator!!.changeDuration = 0

        anchorAdapter = FollowAnchorAdapter(requireActivity(), itemClickListener)
        binding.rcFollowAnchor.adapter = anchorAdapter

        binding.smartLayout.setOnRefreshListener(this)
        binding.appbarLayout.addOnOffsetChangedListener(ListAppBarOffsetListener(this))

        val globalConfig = UserSession.globalConfig()
        // The banner list is null when there is no global config or no banner info, and the
        // carousel is then hidden further down.
        val bannerList = if (globalConfig == null) null else globalConfig.bannerInfoList?.bannerInfo

        // 设置轮播图
        (binding.bannerView as BannerViewPager<BannerData>).run {
            setAdapter(BannerImageAdapter(_mActivity))
            setAutoPlay(true)
            setInterval(5000)
            setPageMargin(SizeUtils.dp2px(10f))
            setIndicatorVisibility(View.INVISIBLE)
            p()
            setIndicatorSliderColor(ColorCompat.getColor(context, R.color.color_bla_30), ColorCompat.getColor(context, R.color.color_w))
            setLifecycleRegistry(viewLifecycleOwner.lifecycle)
            registerOnPageChangeCallback(EmptyPageChangeListener())
            // create() runs before the visibility check, so the pager is set up even when it ends
            // up hidden.
            create()
            if (bannerList.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                refreshData(bannerList)
            }
        }

        binding.rcLime.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Refers to the grid manager from initView, because RecyclerView.OnScrollListener
                // has no layoutManager of its own.
                val layoutManager = layoutManager
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    }

                    RecyclerView.SCROLL_STATE_IDLE -> {
                        lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()

                        // Orders the two recorded positions so the range always ascends; for
                        // example, a drag starting at 6 and stopping at 2 gives 2..6, and each of
                        // 2, 3, 4, 5 and 6 is checked.
                        val rangeTo = if (lastVisiblePosition > this@LiMeListFragment.firstVisiblePosition) {
                            this@LiMeListFragment.firstVisiblePosition..lastVisiblePosition
                        } else lastVisiblePosition..this@LiMeListFragment.firstVisiblePosition
                        Logger.d("rangeTo = " + rangeTo)
                        try {
                            for (i in (rangeTo)) {
                                val multiPlayerList = limeAdapter?.currentList
                                // getOrNull skips indexes outside the list, including -1
                                // (RecyclerView.NO_POSITION) when no item is completely visible.
                                val multiPlayerData = multiPlayerList?.getOrNull(i)
                                multiPlayerData?.let {
                                    if (it.isGame()) {
                                        EventTracker2.track("home_game_center_view", null)
                                    } else {
                                        // Entries with roomType -1 are the placeholder appended to
                                        // short lists, and no cover-view event is sent for them.
                                        if (it.roomType != -1) {
                                            EventTracker2.trackOrderedTabEvent(i, "view_cover", "Live")
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        })
        binding.appbarLayout.addOnOffsetChangedListener(ListScrollTopListener(this))
        if (isFirstLoad) {
            // Swipe-to-refresh stays disabled unless the session allows multi or single rooms.
            binding.smartLayout.isEnabled = UserSession.isMultiAllowed() || UserSession.isSingleAllowed()
            //第一次进入首页触发刷新、判断有权限加载、判断在直播中不请求
            if ((UserSession.isMultiAllowed() || UserSession.isSingleAllowed()) && !LiMeDelegate.isLiving) {
                autoRefresh("")
            }
            isFirstLoad = false
        }
    }

    /**
     * 手动触发刷新
     */
    fun autoRefresh(via: String) {
        // Shows the refresh spinner before starting the requests; via is used only in the log
        // line.
        binding.smartLayout.isRefreshing = true
        onRefresh()
        Logger.d("autoRefresh $via")
    }

    override fun createViewModel(): BaseViewModel {
        // Creates the view model as MultiPlayerViewModel, which is the concrete type every cast of
        // mViewModel in this class expects.
        return ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[MultiPlayerViewModel::class]
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (mViewModel as MultiPlayerViewModel).apply {
            // The anchor strip and the grid take their data only from these observers, so no
            // result reaches the screen before this method runs.
            followingAnchorList.observe(
                this@LiMeListFragment, CallAndFollowObserver(this@LiMeListFragment, 1)
            )
            multiPlayerList.observe(
                this@LiMeListFragment, MultiPlayerListObserver(this@LiMeListFragment, 1)
            )
        }
    }

    /**
     * 点击Item，进入游戏中心或直播间
     * @param position Int
     */
    override fun onItemClick(position: Int) {
        limeAdapter?.run {
            currentList.getOrNull(position)?.run {
                // isFastClick throttles repeated taps, so a second tap soon after the first opens
                // nothing.
                if (!AccountManager.isFastClick()) {
                    if(isGame()) {
                        val gameCenterUrl = UserSession.appConfig?.gameCenterUrl
                        // Without a game-center URL no page opens, but the game-center click event
                        // below is still tracked.
                        if (gameCenterUrl != null) {
                            val gameCenterFragment = GameCenterFragment()
                            val bundle = Bundle()
                            bundle.putString("params_url", gameCenterUrl)
                            bundle.putInt("params_from", 1)
                            gameCenterFragment.arguments = bundle
                            _mActivity.startRootFragment(gameCenterFragment)
                        }
                        EventTracker2.track("home_game_center_click", null)
                    } else {
                        openLiMeRoom()
                    }
                }
            }
        }
        // Runs outside the adapter lookup, so the click is tracked even for fast clicks and
        // positions not in the list.
        EventTracker2.trackOrderedTabEvent(position, "click_cover", "Live")
    }

    /**
     * 打开直播间
     */
    private fun LiMeMultiPlayerData.openLiMeRoom() {
        // The source tag must be set before openLiMe so that the room being opened receives it.
        LiMeDelegate.from = "home-list"
        Logger.d("点击进入房间  $this")
        LiMeDelegate.openLiMe(this)
    }

    /**
     * 列表滚动到顶部并展开AppBar
     */
    override fun onDismissed() {
        // Guards against touching binding after the fragment has been detached.
        if (!isAdded) return
        binding.rcLime.scrollToPosition(0)

        val params = binding.appbarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior is AppBarLayout.Behavior) {
            val topAndBottomOffset = 0
            val callAndFlag = true
            // Resets the behavior's offset to 0 first and then animates the app bar to expanded,
            // so the bar ends fully open however far it had collapsed.
            behavior.setTopAndBottomOffset(topAndBottomOffset)
            binding.appbarLayout.setExpanded(callAndFlag, true)
        }
    }

    /**
     * 滚动到顶部逻辑
     */
    private class ScrollToTopAction(private val fragment: LiMeListFragment) : () -> Unit {
        override operator fun invoke() {
            // Does not jump to the top while a refresh is in progress.
            if (!fragment.refreshing) {
                fragment.binding.rcLime.scrollToPosition(0)
            }
        }
    }

    /**
     * Handles messages on the main thread; priority 10 orders this subscriber ahead of
     * lower-priority subscribers to the same event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 10)
    fun onMessageEvent(event: EventMessage) {
        when (event.what) {
            "EVENT_MINIMIZE_WINDOW_CHANGE" -> {
                Logger.d("${LiMeDelegate.isMinimize}," + "${LiMeDelegate.isInPip}")
                //1.最小化没有画中画或2.手动关闭画中画,但状态为最小化
                if (LiMeDelegate.isMinimize && !LiMeDelegate.isInPip) {
                    //最小化最大化，触发刷新列表
                    autoRefresh("PP_EventBusCons.EVENT_MINIMIZE_WINDOW_CHANGE")
                }
            }
            "EVENT_REFRESH_LIME_LIST_AND_JOIN_ROOM" -> {
                // A missing payload, or one that is not a JoinRoomEntity, makes the run block
                // below skip both requests.
                val joinRoomEntity = event.payload as? JoinRoomEntity
                //刷新关注列表 & 列表，并进入对应房间
                joinRoomEntity?.run {
                    val viewModel = mViewModel as MultiPlayerViewModel
                    viewModel.launchRequest({ FollowListCoroutine()(this) as RequestRsp<List<LiMeMultiPlayerFollowingAnchor>> }, FollowListSuccess(viewModel), FollowListFailure(viewModel))
                    val listViewModel = mViewModel as MultiPlayerViewModel
                    // The same callback goes to both the success and the failure wrapper, and it
                    // does nothing unless success is true.
                    val onResult: (RequestResult<List<LiMeMultiPlayerData>>) -> Unit = { requestLimeList ->
                        requestLimeList.apply {
                            val list = arrayListOf<LiMeMultiPlayerData>()
                            if (success) {
                                data?.forEach {
                                    // Keeps multi rooms only if multi is allowed and single rooms
                                    // only if single is allowed, so a type the session does not
                                    // allow is dropped.
                                    if (it.isMulti() && UserSession.isMultiAllowed()) {
                                        list.add(it)
                                    } else if (!it.isMulti() && UserSession.isSingleAllowed()) {
                                        list.add(it)
                                    }
                                }
                                // Pads a short list with one placeholder of roomType -1; for
                                // example, 3 kept rooms become 4 entries and an empty result
                                // becomes 1.
                                if (list.size < 4) {
                                    val d = LiMeMultiPlayerData()
                                    d.roomType = -1
                                    list.add(d)
                                }
                                limeAdapter?.submitList(list, CommitCallback(ScrollToTopAction(this@LiMeListFragment)))

                                // Only roomType 1 or 2 entries are passed to LiMeDelegate, so the
                                // placeholder is never a candidate for joining.
                                LiMeDelegate.refreshLiMeList(list.filter { it.roomType == 1 || it.roomType == 2 })
                                LiMeDelegate.liMeList.find { data ->
                                    if (joinRoomEntity.roomType == 1) {
                                        data.voiceChatRoom?.roomId == joinRoomEntity.roomId
                                    } else {
                                        data.videoChatRoom?.roomId == joinRoomEntity.roomId
                                    }
                                }?.run {
                                    // Without this extra, LiMeDelegate.from keeps whatever value
                                    // it already had.
                                    if (event.extra == "message_broadcast_label") {
                                        LiMeDelegate.from = "message_broadcast_label"
                                    }
                                    LiMeDelegate.openLiMe(this)
                                } ?: ToastUtil.show(getString(R.string.uilib_f_xq6))
                            }
                        }
                    }
                    listViewModel.launchRequest({ roomListJoinCoroutine() as RequestRsp<List<LiMeMultiPlayerData>> }, RoomListJoinSuccess(onResult, listViewModel), RoomListJoinFailure(onResult, listViewModel), true, true)
                }
            }
            "EVENT_REFRESH_LIME_LIST" -> {
                onRefresh()
            }
            "EVENT_ERROR_LIME_ROOM" -> {
                autoRefresh("PP_EventBusCons.EVENT_ERROR_LIME_ROOM")
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Applies the same first-load rules as initView, so whichever of the two runs first does
        // the single automatic refresh.
        if (isFirstLoad) {
            binding.smartLayout.isEnabled = UserSession.isMultiAllowed() || UserSession.isSingleAllowed()
            if ((UserSession.isMultiAllowed() || UserSession.isSingleAllowed()) && !LiMeDelegate.isLiving) {
                autoRefresh("initShiTu")
            }
            isFirstLoad = false
        }
    }

}
