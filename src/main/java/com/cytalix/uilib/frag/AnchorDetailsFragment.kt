/*
 * Shows one anchor's detail screen. It reads the anchor from the arguments, seeds the view model's
 * detail LiveData with that copy so the page fills at once, then refetches the details, the video
 * shows and a view record. Observers and EventBus messages keep the follow, block, gift-wall and
 * media state current, and taps lead to follow, call, multi-room, chat or report/block flows.
 * Joining a multi-person room takes two steps: joinMultiLive sets limeListRefreshPending and posts
 * EVENT_REFRESH_LIME_LIST, and the EVENT_LIME_LIST_HAS_REFRESHED branch clears that flag and opens
 * the matching room or falls back to a call request. A relaunch while the fragment is still in the
 * stack goes through onNewBundle, which rereads the arguments and reloads.
 */
package com.cytalix.uilib.frag

import me.yokeyword.fragmentation.SupportHelper
import com.cytalix.uselib.net.PP_NetManager
import androidx.core.graphics.Insets
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.live.MultiCallbackLambda
import app.live.PersonDataLambda
import app.callbacks.AnchorHonorFragmentFactory
import app.callbacks.AnchorMomentsFragmentFactory
import app.callbacks.AnchorProfileFragmentFactory
import app.callbacks.AnchorDetailsObserver
import app.callbacks.AnchorTabConfigurator
import app.callbacks.AppBarAlphaListener
import app.callbacks.EmptyTabSelectedListener
import app.callbacks.FragmentCallbackAdapter
import app.callbacks.HonorTabPageCallback
import app.callbacks.LiveDataObserver
import app.callbacks.RunnableDispatcher
import app.viewmodel3.BindResultLambda
import app.viewmodel3.cancelFollow
import app.viewmodel3.FollowResultLambda
import app.viewmodel3.hqVideoShow
import app.viewmodel3.LookAnchorSuspend
import app.viewmodel3.NoOpStringConsumer
import app.viewmodel3.PersonDetailCallback
import app.viewmodel3.PersonDetailViewModel
import app.viewmodel3.UnfollowSuccessLambda
import app.base.model.BaseViewModel
import app.base.model.RequestResult
import app.analytics.EventTracker2
import app.lime.JsonEventSender
import app.gift.TabPagerAdapter
import app.actions.UserSession
import app.player.PlayerHelper
import app.usecase.block.FollowUserCase
import app.adapter.VideoShowPagerAdapter2
import app.download.ToastUtil
import event.bus.EventBusHelper
import event.bus.EventMessage
import org.greenrobot.eventbus.Subscribe
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.quadaria.lime_lib.LiMeDelegate
import com.cytalix.agoralib.frag.DLFragment
import com.cytalix.agoralib.frag.RequestCallFragment
import com.cytalix.imlib.bianjava.LargeViewerEntity
import com.cytalix.imlib.frag.LargeViewerFragment
import com.cytalix.imlib.frag.MessageChatFragment
import com.cytalix.toplib.top.TopApplication
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.FragmentAnchorDetailsBinding
import com.cytalix.uselib.bianjava.MessageChatEnterParams
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.PP_VideoShowData
import com.cytalix.uselib.dialog.CZDialog
import com.cytalix.uselib.net.push.PP_SseDelegate
import androidx.core.os.BundleCompat
import jm.NetProperty
import jm.Tips
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.scope.SingleTask
import org.greenrobot.eventbus.ThreadMode

/**
 * With this launch mode, starting the fragment again while it is in the stack hands the new
 * arguments to onNewBundle instead of creating another instance.
 */
@SingleTask
class AnchorDetailsFragment : TopVMFragment<BaseViewModel, FragmentAnchorDetailsBinding>() {
    /**
     * Copied from anchorInfo in readArguments. Every request in loadData uses it, and 0 means no
     * anchor, which makes readArguments pop the page.
     */
    var accountId = 0
    /**
     * The anchor from the arguments. Follow results write isFollowed into it in place, and it is
     * the object sent to the call and chat screens.
     */
    var anchorInfo: PP_PersonData? = null
    /**
     * Sticky: readArguments only overwrites it while it is false, so once set by any bundle it
     * stays true for back-press and minimize handling.
     */
    var isFromLive = false
    /**
     * Source tag sent with the enter-page event in loadData; an absent argument becomes an empty
     * string.
     */
    var from = ""
    /**
     * Chooses between the Block and Unblock labels in the More dialog. It is written by
     * followStatusLiveData and by the two block-related bus events.
     */
    var isBlocked = false
    /**
     * Kept so updateMediaList and the picture-click handler can reach the pager's list.
     */
    var mediaAdapter: VideoShowPagerAdapter2? = null
    /**
     * Video shows placed first in updateMediaList, ahead of the cover and the pictures.
     */
    var videoShows: List<PP_VideoShowData>? = null
    /**
     * Cancelled before each new launch, so at most one hunting job started here is alive at a
     * time.
     */
    var fakeHuntingJob: Job? = null
    /**
     * Set just before the job starts, from the app config or 5 when the config or field is absent.
     */
    var fakeHuntingDelay = 0
    /**
     * Set when leaving for chat or a multi-room, on the window-fragment event, or on going
     * invisible with no DLFragment in the stack; cleared whenever the page becomes visible again.
     */
    var needsRefresh = false
    /**
     * Marks a lime-list refresh that this page asked for, so the list-refreshed event is acted on
     * only once and only after joinMultiLive.
     */
    var limeListRefreshPending = false

    companion object {
        /**
         * The bundle keys must match the ones readArguments reads: "anchorInfo", "isFromLive" and
         * "from".
         */
        @JvmStatic
        fun newInstance(anchorInfo: PP_PersonData, isFromLive: Boolean, from: String): AnchorDetailsFragment {
            val bundle = Bundle().apply {
                putSerializable("anchorInfo", anchorInfo)
                putBoolean("isFromLive", isFromLive)
                putString("from", from)
            }
            return AnchorDetailsFragment().apply { arguments = bundle }
        }
    }

    // 创建 ViewModel
    override fun createViewModel(): BaseViewModel {
        // The concrete model is PersonDetailViewModel even though the declared type is
        // BaseViewModel; every use casts back to it.
        return ViewModelProvider(this).get(PersonDetailViewModel::class.java)
    }

    // 初始化 View
    override fun initView() {
        // Must run first, because the LiveData seeding below needs anchorInfo, and a bundle
        // without an account id pops the page.
        readArguments(arguments)
        with(requireBinding() as FragmentAnchorDetailsBinding) {
            tabLayout.addOnTabSelectedListener(EmptyTabSelectedListener())

            vpContent.apply {
                // Profile and moments are always added and honor only when NetProperty.isSh is
                // false, so there are 2 or 3 tabs. A limit of 2 keeps all of them alive from the
                // first page.
                adapter = TabPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle).apply {
                    addPage(AnchorProfileFragmentFactory)
                    addPage(AnchorMomentsFragmentFactory)
                    if (!NetProperty.isSh) addPage(AnchorHonorFragmentFactory)
                }
                offscreenPageLimit = 2
                (getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
                registerOnPageChangeCallback(HonorTabPageCallback())
            }
            // Attached after the adapter is set, because the mediator builds one tab per adapter
            // page.
            TabLayoutMediator(tabLayout, vpContent, AnchorTabConfigurator(this@AnchorDetailsFragment)).attach()

            vpAnchorMedia.apply {
                mediaAdapter = VideoShowPagerAdapter2(this@AnchorDetailsFragment)
                adapter = mediaAdapter
                // Keeps the "current/total" label in step with swipes on the media pager.
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        updateMediaIndicator()
                    }
                })
                (getChildAt(0) as? RecyclerView)?.isNestedScrollingEnabled = false
            }

            appBarLayout.addOnOffsetChangedListener(AppBarAlphaListener(this@AnchorDetailsFragment))

            pagCall.apply {
                setPath("assets://pag/bowen.pag")
                setScaleMode(3)
                setRepeatCount(0)
            }
            // Posted so that it runs after layoutBtnCall has been laid out.
            layoutBtnCall.post(RunnableDispatcher(0, this@AnchorDetailsFragment, this))

            pagLineStatus.apply {
                setPath("assets://pag/liveing_icon.pag")
                setRepeatCount(0)
            }
        }

        (mViewModel as PersonDetailViewModel).personDetailLiveData.setValue(BaseViewModel.success(anchorInfo) as RequestResult<PP_PersonData>)

        // Runs after the seeding, so the argument data shows while the fresh requests are in
        // flight.
        loadData()
    }

    // 点击事件监听
    override fun getClickViews(): List<View> = listOf(
        (requireBinding() as FragmentAnchorDetailsBinding).ivBack,
        (requireBinding() as FragmentAnchorDetailsBinding).ivMore,
        (requireBinding() as FragmentAnchorDetailsBinding).viewFollow,
        (requireBinding() as FragmentAnchorDetailsBinding).layoutBtnCall,
        (requireBinding() as FragmentAnchorDetailsBinding).ivLiveStatus,
        (requireBinding() as FragmentAnchorDetailsBinding).tvMessage
    )

    // 处理点击事件
    override fun onClick(view: View?) {
        when (view) {
            (requireBinding() as FragmentAnchorDetailsBinding).ivBack -> {
                _mActivity.onBackPressed()
            }

            (requireBinding() as FragmentAnchorDetailsBinding).ivMore -> {
                // Report always comes first. The second entry flips between block and unblock
                // according to isBlocked.
                val options = arrayListOf(
                    getString(R.string.cz_ReportViolation),
                    if (isBlocked) getString(com.cytalix.imlib.R.string.cz_UnblockUser)
                    else getString(com.cytalix.imlib.R.string.cz_BlockUser)
                )
                CZDialog(_mActivity, options, FragmentCallbackAdapter(this)).show()
            }

            (requireBinding() as FragmentAnchorDetailsBinding).viewFollow -> {
                // The button stays disabled until followResultLiveData or a FollowUserCase event
                // turns it back on, so repeated taps can't send overlapping requests. With no
                // anchor, nothing happens.
                anchorInfo?.let { anchor ->
                    (requireBinding() as FragmentAnchorDetailsBinding).viewFollow.isEnabled = false
                    // A followed anchor is unfollowed through cancelFollow with success and result
                    // callbacks; otherwise followAnchor is called.
                    if (anchor.isFollowed) {
                        with(viewModel as PersonDetailViewModel) {
                            // Shadows the field with the anchor's own id for the request lambdas.
                            val accountId = anchor.accountId
                            launchRequest(
                                { cancelFollow(accountId) },
                                UnfollowSuccessLambda(
                                    this,
                                    accountId
                                ),
                                FollowResultLambda(this, accountId),
                                true
                            )
                        }
                    } else {
                        (viewModel as PersonDetailViewModel).followAnchor(anchor.accountId)
                        // Tracked as soon as the follow request is started, before any answer
                        // arrives.
                        EventTracker2.trackFollowSuccess("detail", null)
                    }
                }
            }

            (requireBinding() as FragmentAnchorDetailsBinding).ivLiveStatus,
            (requireBinding() as FragmentAnchorDetailsBinding).layoutBtnCall -> {
                // The return leaves onClick entirely, so no branch below runs while offline.
                if (!PP_SseDelegate.hasInterNet) {
                    ToastUtil.show(Tips.tips_no_network)
                    return
                }
                anchorInfo?.let { anchor ->
                    val multipleLive = anchor.multipleLive
                    when {
                        // Checked in order: blacklist status 2, 3 or 4, then being kicked out of
                        // the multi-room, then the room type. The first match wins.
                        anchor.blacklistStatus == 2 || anchor.blacklistStatus == 4 || anchor.blacklistStatus == 3 -> {
                            ToastUtil.show(getString(R.string.living_been_blocked))
                        }

                        multipleLive != null && multipleLive.isKickedOut -> {
                            ToastUtil.show(getString(R.string.live_be_remove))
                        }

                        // When multipleLive is null, the line status decides as for other room types.
                        else -> {
                            // Type 1 is matched against voice rooms and type 3 against video rooms
                            // in the list-refreshed handler. Any other type, or no multi-room,
                            // falls to the line status. For example, multipleLive null with
                            // lineStatus 1 opens the call request screen.
                            when (multipleLive?.type) {
                                1, 3 -> joinMultiLive()
                                else -> {
                                    when (anchor.lineStatus) {
                                        2 -> {
                                            ToastUtil.show(getString(R.string.f_room_remind4))
                                        }

                                        3 -> {
                                            ToastUtil.show(getString(R.string.f_room_remind3))
                                        }

                                        else -> {
                                            // Uses the same argument keys ("PP_PersonData",
                                            // "From") as the fallback in the list-refreshed
                                            // handler.
                                            val fragment = RequestCallFragment()
                                            val bundle = Bundle()
                                            bundle.putSerializable("PP_PersonData", anchor)
                                            bundle.putString("From", "detail")
                                            fragment.arguments = bundle
                                            startActRootFragmentWithoutHide(fragment)
                                            EventTracker2.trackClickCallButton("detail", null, null)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            (requireBinding() as FragmentAnchorDetailsBinding).tvMessage -> {
                // needsRefresh is set before leaving for the chat. The tracking call below runs
                // even when there is no anchor.
                anchorInfo?.let {
                    val params = MessageChatEnterParams(it, from = "detail")
                    needsRefresh = true
                    val fragment = MessageChatFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("COMMON_PARAMS", params)
                    fragment.arguments = bundle
                    startActRootFragment(fragment)
                }
                EventTracker2.trackEvent("click_message_from_detail", null)
            }
        }
    }

    // 处理事件总线消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessageEvent(event: EventMessage) {
        // The block and unblock branches cast payload to Int, so a payload of any other type
        // throws there.
        when (event.what) {
            "EVENT_START_WINDOW_FRAGMENT" -> needsRefresh = true

            "RemoveAccountBlock" -> {
                // Only this anchor's unblock clears the flag; other accounts are ignored.
                if (event.payload as Int == anchorInfo?.accountId) isBlocked = false
            }

            "EVENT_ACCOUNT_BLOCK" -> {
                if (event.payload as Int == anchorInfo?.accountId) {
                    // If this page is on top, it closes; if it is buried, it only records the
                    // block, so the More menu offers Unblock when the user comes back.
                    if (SupportHelper.getTopFragment(parentFragmentManager) === this) {
                        pop()
                    } else {
                        isBlocked = true
                    }
                }
            }

            "EVENT_MINIMIZE_WINDOW_CHANGE" -> {
                // Only pages opened from a live room react: they close once the live room is
                // running and no longer minimized.
                if (isFromLive) {
                    if (LiMeDelegate.isLiving && !LiMeDelegate.isMinimize) {
                        pop()
                    }
                }
            }

            "EVENT_CLICK_DETAIL_PIC" -> {
                // Each media item becomes a picture when its video is null or empty, otherwise a
                // video. A null thumb becomes an empty string, and the viewer opens at the pager's
                // current index.
                val largeSourceList = mediaAdapter?.videoShowList?.map {
                    if (it.video.isNullOrEmpty()) {
                        LargeViewerEntity.LargePicture(it.thumb ?: "", 1)
                    } else {
                        LargeViewerEntity.LargeVideo(it.video!!, it.thumb ?: "", 1)
                    }
                } ?: emptyList()
                val currentItem = (requireBinding() as FragmentAnchorDetailsBinding).vpAnchorMedia.currentItem
                val bundle = Bundle()
                bundle.putParcelableArrayList("data", ArrayList(largeSourceList))
                bundle.putInt("position", currentItem)
                val fragment = LargeViewerFragment()
                fragment.arguments = bundle
                startActRootFragment(fragment)
            }

            "EVENT_LIGHT_UP_SUCCESS_LIVE",
            "EVENT_LIGHT_UP_SUCCESS_MB",
            "EVENT_LIGHT_UP_SUCCESS_MESSAGE" -> {
                // Increments the lit count on the object already in the LiveData and sets it again
                // so observers redraw. With no current value, success(null) is posted instead.
                with((viewModel as PersonDetailViewModel).personDetailLiveData) {
                    val person: PP_PersonData? =
                        ((value as RequestResult<*>?)?.data as PP_PersonData?)?.also {
                            it.giftWallLightedCount += 1
                        }
                    setValue(BaseViewModel.success(person) as RequestResult<PP_PersonData>)
                }
            }

            "EVENT_LIME_LIST_HAS_REFRESHED" -> {
                // Ignores refreshes this page did not request and consumes the flag, so a later
                // refresh does nothing.
                if (!limeListRefreshPending) return
                limeListRefreshPending = false

                // Ends the loading shown by joinMultiLive.
                dismissLoading()
                anchorInfo?.let { anchorData ->
                    anchorData.multipleLive?.let { ml ->
                        LiMeDelegate.liMeList.find { item ->
                            (ml.type == 1 && item.voiceChatRoom?.roomId == ml.roomId) ||
                                    (ml.type == 3 && item.videoChatRoom?.roomId == ml.roomId)
                        }?.let { target ->
                            LiMeDelegate.from = "detail"
                            LiMeDelegate.openLiMe(target)
                            return
                        }
                    }
                }

                anchorInfo?.let { anchor ->
                    val fragment = RequestCallFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("PP_PersonData", anchor)
                    bundle.putString("From", "detail")
                    fragment.arguments = bundle
                    startActRootFragmentWithoutHide(fragment)
                }
            }
        }
    }

    // 观察 LiveData 变化
    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as PersonDetailViewModel).apply {
            // The detail and video-show observers redraw through helper classes, and both are
            // bound to the view's lifecycle.
            personDetailLiveData.observe(viewLifecycleOwner, AnchorDetailsObserver(this@AnchorDetailsFragment))
            videoShowListLiveData.observe(viewLifecycleOwner, LiveDataObserver(this@AnchorDetailsFragment, 0))
            // Unlike the others, this observer is bound to the fragment's lifecycle rather than
            // the view's.
            followStatusLiveData.observe(this@AnchorDetailsFragment) { isBlocked = it as Boolean }
            // A follow or unfollow answered (refused ones too): the button shows the state it left and takes taps again
            followResultLiveData.observe(viewLifecycleOwner) { result ->
                anchorInfo?.isFollowed = result.data
                (requireBinding() as FragmentAnchorDetailsBinding).viewFollow.setFollowState(result.data)
                (requireBinding() as FragmentAnchorDetailsBinding).viewFollow.isEnabled = true
            }
        }

        // Follow changes made anywhere in the app reach this page; only this anchor's id is
        // applied, and the follow button is enabled again.
        FollowUserCase.collectFollowChange(viewLifecycleOwner) { event ->
            if (anchorInfo?.accountId == event.accountId) {
                anchorInfo?.isFollowed = event.isFollowed
                (requireBinding() as FragmentAnchorDetailsBinding).viewFollow.setFollowState(event.isFollowed)
                (requireBinding() as FragmentAnchorDetailsBinding).viewFollow.isEnabled = true
            }
        }
    }

    // 返回键拦截
    override fun onBackPressedSupport(): Boolean {
        // When opened from a minimized live room, back restores that room instead of leaving, and
        // returning true consumes the press.
        if (isFromLive && LiMeDelegate.isMinimize) {
            LiMeDelegate.onResumeMinimize()
            return true
        }
        return super.onBackPressedSupport()
    }

    /**
     * Both top spacers take the status-bar height as a top margin, and the bottom spacer takes the
     * navigation-bar height. With a 24px top inset, for example, both top spacers move down 24px.
     */
    override fun onSystemInsets(insets: Insets) {
        super.onSystemInsets(insets)
        with((requireBinding() as FragmentAnchorDetailsBinding)) {
            spaceTopBarContent.layoutParams =
                (spaceTopBarContent.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = insets.top
                }
            spaceTopBarHeight.layoutParams = (spaceTopBarHeight.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = insets.top
            }
            spaceNavigationBar.layoutParams =
                (spaceNavigationBar.layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = insets.bottom
                }
        }
    }

    // 以 SingleTask 方式再次启动时读取新参数并重新加载
    override fun onNewBundle(bundle: Bundle?) {
        // Rereads the new arguments, which may pop on a missing id, then repeats every request
        // with the new accountId.
        super.onNewBundle(bundle)
        readArguments(bundle)
        loadData()
    }

    // 处理 Fragment 被切换到后台时的方法
    override fun onSupportInvisible() {
        // needsRefresh is set only when no DLFragment is in the parent stack. Playback is stopped
        // and released each time the page is hidden.
        super.onSupportInvisible()
        if (SupportHelper.findFragment(parentFragmentManager, DLFragment::class.java) == null) {
            needsRefresh = true
        }
        PlayerHelper.stop()
        PlayerHelper.release(requireContext())
        TopApplication.AppUtils.clear()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        needsRefresh = false
    }

    // 加载数据
    fun loadData() {
        (viewModel as PersonDetailViewModel).apply {
            // A non-empty cover in the arguments selects the AnchorInfoCoroutine2 request;
            // otherwise launchRequest with the full callbacks is used.
            if (!anchorInfo?.corver.isNullOrEmpty()) {
                launchRequest(
                    { PP_NetManager.getApi().hqAnchorInfo(userId = accountId) },
                    PersonDetailCallback(this, 0),
                    showLoading = true
                )
            } else {
                launchRequest(
                    { PP_NetManager.getApi().hqAnchorInfo(userId = accountId) },
                    PersonDataLambda(this, 1)::invoke,
                    BindResultLambda(this),
                    true,
                    true
                )
            }

            // Fetches the video shows for the media pager.
            launchRequest(
                { hqVideoShow(accountId) },
                MultiCallbackLambda(this, 3)
            )

            // Records the view of this anchor; the string result is discarded.
            launchRequest({ LookAnchorSuspend(accountId)() }, NoOpStringConsumer)
        }

        JsonEventSender.sendJsonEvent(from, "from", "from", from, "enter_host_detail_page")

        // The hunting branch runs only while the page is attached and no live room is in the
        // foreground; a minimized one is allowed.
        if (isAdded && (!LiMeDelegate.isLiving || LiMeDelegate.isMinimize)) {
            val dateFormat: DateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
            val userId = UserSession.currentAccountId()
            // Keyed by user and day, so the counter restarts every day. User 42, for example, gets
            // "42" + the yyyyMMdd date + "DummyHuntingNumber".
            val sessionKey = "$userId${dateFormat.format(Date(System.currentTimeMillis()))}DummyHuntingNumber"
            val sp = SPUtils.getInstance("")
            // Wrapped in an IntRef so the coroutine shares the same count with this method.
            val ref = Ref.IntRef()
            ref.element = sp.getInt(sessionKey, 0)
            // 非自然量用户且当天次数未达配置上限时启动 fake hunting 任务
            if (ref.element < (UserSession.appConfig?.anchor_page_fake_hunting_times ?: 0) &&
                !NetProperty.isSh && !UserSession.isFakeHuntingDisabled()
            ) {
                // A missing af_status reads as "Organic", which starts no job. With a configured
                // limit of 3, for example, a stored count of 1 gets here and a count of 3 does
                // not.
                val afStatus = sp.getString("af_status", "Organic")
                if (afStatus != "Organic") {
                    // Cancels any job from an earlier loadData call, such as one made before
                    // onNewBundle, before starting the next.
                    fakeHuntingJob?.cancel(null)
                    fakeHuntingDelay = UserSession.appConfig?.anchor_page_fake_hunting_delay ?: 5
                    // Launched in the view's lifecycle scope, so it is cancelled when the view is
                    // destroyed.
                    fakeHuntingJob = viewLifecycleOwner.lifecycleScope.launch(
                        block = StartHuntingTaskCoroutine(this@AnchorDetailsFragment, ref, sessionKey, null)
                    )
                }
            }
        }
    }

    /**
     * Hides the view and pauses it only if it is playing.
     */
    fun hideCallAnimation() {
        (requireBinding() as FragmentAnchorDetailsBinding).pagCall.visibility = View.GONE
        if ((requireBinding() as FragmentAnchorDetailsBinding).pagCall.isPlaying) {
            (requireBinding() as FragmentAnchorDetailsBinding).pagCall.pause()
        }
    }

    /**
     * Plays only when not already playing, so repeated calls don't restart the animation.
     */
    fun showLineStatusAnimation() {
        (requireBinding() as FragmentAnchorDetailsBinding).pagLineStatus.visibility = View.VISIBLE
        if (!(requireBinding() as FragmentAnchorDetailsBinding).pagLineStatus.isPlaying) {
            (requireBinding() as FragmentAnchorDetailsBinding).pagLineStatus.play()
        }
    }

    /**
     * Counterpart of showLineStatusAnimation: hides the view and pauses only a running animation.
     */
    fun hideLineStatusAnimation() {
        (requireBinding() as FragmentAnchorDetailsBinding).pagLineStatus.visibility = View.GONE
        if ((requireBinding() as FragmentAnchorDetailsBinding).pagLineStatus.isPlaying) {
            (requireBinding() as FragmentAnchorDetailsBinding).pagLineStatus.pause()
        }
    }

    /**
     * A null bundle leaves the current values as they are. A bundle without anchorInfo makes
     * accountId 0, and the check at the end then pops the page.
     */
    fun readArguments(bundle: Bundle?) {
        if (bundle != null) {
            anchorInfo = BundleCompat.getSerializable(bundle, "anchorInfo", PP_PersonData::class.java)
            accountId = anchorInfo?.accountId ?: 0
            from = bundle.getString("from").orEmpty()
            // Never resets the flag to false, so a relaunch without the flag keeps the live-room
            // behavior.
            if (!isFromLive) {
                isFromLive = bundle.getBoolean("isFromLive")
            }
        }
        if (accountId == 0) pop()
    }

    /**
     * Builds the list as video shows, then the cover, then each picture. Two shows, a cover and
     * three pictures give 6 items.
     */
    fun updateMediaList() {
        val list = mutableListOf<PP_VideoShowData>()
        videoShows?.let {
            list.addAll(it)
        }
        anchorInfo?.corver?.let {
            list.add(PP_VideoShowData(it))
        }
        anchorInfo?.pictures?.picture?.forEach { thumb ->
            list.add(PP_VideoShowData(thumb))
        }
        // Replaces the adapter's list in place. Nothing changes when the adapter or its list is
        // null.
        mediaAdapter?.videoShowList?.apply {
            clear()
            addAll(list)
            mediaAdapter?.notifyDataSetChanged()
        }
        // Skipped when there is no view, since requireBinding would fail. The 6-item example gives
        // an offscreen limit of 5, and an empty list gives 1, because ViewPager2 refuses 0.
        if (view != null) {
            (requireBinding() as FragmentAnchorDetailsBinding).vpAnchorMedia.setCurrentItem(0, false)
            (requireBinding() as FragmentAnchorDetailsBinding).vpAnchorMedia.offscreenPageLimit =
                (list.size - 1).coerceAtLeast(1)
        }
        // Also called from the page-change callback in initView.
        updateMediaIndicator()
    }

    /**
     * Shows a 1-based position: item 0 of 6 reads "1/6", and an empty list still reads "1/0".
     */
    fun updateMediaIndicator() {
        if (view != null) {
            val currentIndex = (requireBinding() as FragmentAnchorDetailsBinding).vpAnchorMedia.currentItem + 1
            val totalCount = mediaAdapter?.videoShowList.orEmpty().size
            (requireBinding() as FragmentAnchorDetailsBinding).tvMediaIndicator.text =
                "${currentIndex}/${totalCount}"
        }
    }

    // 点击“加入多人房”
    fun joinMultiLive() {
        // If the user is already in this room (same voice or video room id) or with this host, the
        // minimized room is restored and nothing else happens.
        anchorInfo?.multipleLive?.let { ml ->
            if (LiMeDelegate.isLiving) {
                val currLiMeData = LiMeDelegate.currLiMeData
                if (currLiMeData != null) {
                    if (currLiMeData.voiceChatRoom?.roomId == ml.roomId) {
                        LiMeDelegate.onResumeMinimize()
                        return
                    }
                    if (currLiMeData.videoChatRoom?.roomId == ml.roomId) {
                        LiMeDelegate.onResumeMinimize()
                        return
                    }
                    if (currLiMeData.voiceChatRoom?.hostAccountId == ml.hostAccountId) {
                        LiMeDelegate.onResumeMinimize()
                        return
                    }
                    if (currLiMeData.videoChatRoom?.hostAccountId == ml.hostAccountId) {
                        LiMeDelegate.onResumeMinimize()
                        return
                    }
                }
            }
            // Otherwise a fresh lime list is requested. Opening the room, or falling back to a
            // call request, happens in the EVENT_LIME_LIST_HAS_REFRESHED branch, which this flag
            // arms.
            needsRefresh = true
            limeListRefreshPending = true
            showLoading()
            EventBusHelper.post(EventMessage("EVENT_REFRESH_LIME_LIST"))
        }
    }
}
