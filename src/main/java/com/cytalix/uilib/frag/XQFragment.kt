/*
 * Shows the detail page of one account, a host or a regular user, inside a SupportFragment stack:
 * photos, profile, tags, a paged list of moments, and buttons to follow, chat, call, join a live
 * room or send a say-hi gift. initArguments and onNewBundle read the arguments into personData and
 * accountId, then call loadMoments, which resets paging, asks PersonDetailViewModel for the data
 * and binds what is already known. observeViewModel feeds the results back into the pager, the
 * moment adapter and the follow button, while onMessageEvent reacts to EventBus messages for
 * calls, blocks, moments and coin changes. Several flags (skipResume, pendingCallRequest,
 * waitingForCoins, blockedByAccount) link a request made in one method to its answer in another.
 */
package com.cytalix.uilib.frag

import me.yokeyword.fragmentation.SupportHelper
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.base.model.BaseViewModel
import app.adapter.TagAdapter
import app.adapter.VideoShowPagerAdapter2
import app.analytics.EventTracker2
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.callbacks.FlagResultObserver
import app.callbacks.LiveDataObserver
import app.callbacks.MomentListenerAdapter
import app.callbacks.ScrollSyncListener
import app.callbacks.XQListObserver
import cn.leancloud.im.v2.messages.LCIMTextMessage
import com.blankj.utilcode.util.SPUtils
import com.quadaria.lime_lib.LiMeDelegate
import com.cytalix.agoralib.frag.DLFragment
import com.cytalix.agoralib.frag.RequestCallFragment
import com.cytalix.imlib.bianjava.LargeViewerEntity
import com.cytalix.imlib.frag.LargeViewerFragment
import com.cytalix.imlib.frag.MessageChatFragment
import com.cytalix.toplib.top.TopApplication
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.FragmentXqBinding
import com.cytalix.uilib.dialog.SVipSubscriptionDialog
import com.cytalix.uselib.bianjava.MessageChatEnterParams
import com.cytalix.uselib.bianjava.MomentEntity
import com.cytalix.uselib.bianjava.MomentPageEntity
import com.cytalix.uselib.bianjava.PP_CommentTagData
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.PP_VideoShowData
import com.cytalix.uselib.dialog.CZDialog
import com.cytalix.uselib.dialog.LiMeWebDialog
import com.cytalix.uilib.dialog.RechargeDialog
import com.cytalix.uselib.dialog.SendHiConfirmDialog
import com.cytalix.uselib.net.push.PP_SseDelegate
import com.cytalix.uselib.view.UserLevelView
import dialog.CommentDialog
import com.blankj.utilcode.util.ScreenUtils
import app.dialog.ActionListener
import com.blankj.utilcode.util.BarUtils
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.usecase.block.FollowUserCase
import jm.NetProperty
import jm.Tips
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.language.LanguageUtils
import app.live.MultiCallbackLambda
import me.yokeyword.fragmentation.scope.SingleTask
import media.PlayerManager
import app.moment.ui.MomentListAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGScaleMode
import app.ui.dialog.DialogHost
import app.recharge.DialogArgs
import app.actions.UserSession
import app.lime.JsonEventSender
import app.ui.setGone
import app.ui.setVisible
import app.download.findMessageGift
import app.download.ToastUtil
import app.ui2.AutoPlayHelper
import app.viewmodel3.PersonDetailViewModel
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 详情 - 主播界面
 */
@SingleTask
class XQFragment : TopVMFragment<BaseViewModel, FragmentXqBinding>(), OnLoadMoreListener, ActionListener {

    /**
     * Profile of the viewed account, read from the "AnchorId" argument. bindPersonInfo and
     * updatePictures return early while it is null, and follow-change events write isFollowed into
     * this same object.
     */
    var personData: PP_PersonData? = null
    /**
     * The value 1 loads the account through loadUserInfo and hides the host-only sections. Any
     * other value takes the host path. Only 0 offers the block/unblock menu option and may
     * schedule the delayed dummy-hunting post.
     */
    var userType: Int = 0
    /**
     * Copied from personData. The value 0 means there is no usable account, and both initArguments
     * and onNewBundle pop the fragment in that case.
     */
    var accountId: Int = 0
    /**
     * Offset sent with each moment page request, and reset to 0 by loadMoments. On the isSh path
     * it grows by the number of moments received; on the other path it grows by data.pageCount.
     */
    var pageIndex = 0
    /**
     * True while the viewed account counts as blocked. It chooses between "Unblock" and "Block" in
     * the more menu, and between removeHMD and blackAnchor in onPickerSelected. It is set from
     * blacklistStatus, from followStatusLiveData and from the block and unblock events.
     */
    var blockedByAccount = false
    var fromSource: String = ""
    /**
     * Raised before leaving for chat, calls, live rooms or window fragments, and when the fragment
     * is hidden without a DLFragment in the stack. onSupportVisible clears it again.
     */
    var skipResume = false
    /** Seconds left before DummyHuntingStarter shows the fake incoming call. */
    var unusedCounter = 0
    /**
     * True when the page was opened from a live room. In that case back presses and
     * minimize-window events hand control back to LiMeDelegate. onNewBundle can turn it on but
     * never turns it off.
     */
    var fromLive: Boolean = false
    /**
     * Set when sendSayHiGift finds too few coins. A later coin-change event sends the greeting
     * only if this flag is still set and the balance now covers the price. Every such event clears
     * the flag.
     */
    var waitingForCoins: Boolean = false
    /**
     * Set by joinLiveRoom before it posts EVENT_REFRESH_LIME_LIST. The
     * EVENT_LIME_LIST_HAS_REFRESHED handler acts only while the flag is set and clears it, so each
     * request is answered by one refresh.
     */
    var pendingCallRequest: Boolean = false

    lateinit var layoutManager: LinearLayoutManager
    lateinit var momentAdapter: MomentListAdapter
    /**
     * Holds the CommentDialog created in initArguments, wired back to this fragment through
     * MultiCallbackLambda.
     */
    lateinit var gestureDetector: CommentDialog
    /**
     * Holds the delayed dummy-hunting job launched by loadMoments in the view lifecycle scope.
     */
    var refreshJob: Job? = null

    var tagAdapter: TagAdapter? = null
    var picAdapter: VideoShowPagerAdapter2? = null
    /**
     * updatePictures places these entries ahead of the cover and the profile pictures. loadMoments
     * clears the list for userType 1.
     */
    var videoList: ArrayList<PP_VideoShowData>? = null
    /**
     * Created on the first coin shortfall and then reused. Its action callback calls sendSayHiGift
     * again after a recharge.
     */
    var coinDialog: DialogHost? = null
    /**
     * Built on the first say-hi tap and reused afterwards. Its confirm action calls sendSayHiGift.
     */
    var sayHiDialog: SendHiConfirmDialog? = null
    /**
     * Looked up once from the sayHiGiftId in the global config. Its price is the coin threshold
     * for the say-hi flow, and its name goes into the greeting text.
     */
    var sayHiGift: PP_GiftConfigData? = null

    /**
     * Keeps the "n/total" counter in step with swipes. It is registered on vp2Pic in initArguments
     * and again in onNewBundle.
     */
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updatePicCounter()
        }
    }

    /**
     * Reads the arguments first. If accountId is 0, the fragment pops before any adapter or
     * listener is created, which is why onSupportInvisible must check whether momentAdapter was
     * initialized.
     */
    override fun initArguments() = (binding as FragmentXqBinding).run {
        fxUlv.setOnClickListener {
            EventTracker2.logUserLevelClick("private")
            LiMeWebDialog(
                _mActivity,
                UserSession.getGlobalConfig()?.userLevelInfoUrlForUserCenter ?: "",
                "private",
                null
            ).show()
        }
        // The safe cast turns a missing or wrong-typed argument into null, which leads to
        // accountId 0 and a pop.
        personData = arguments?.getSerializable("AnchorId") as? PP_PersonData
        accountId = personData?.accountId ?: 0
        userType = arguments?.getInt("UserType") ?: 0
        fromSource = arguments?.getString("from", "") ?: ""
        fromLive = arguments?.getBoolean("IsJumpFromLive") ?: false
        if (accountId == 0) {
            pop()
            return@run
        }
        // Height is the screen height minus 100dp. For example, a 2400px screen at 3x density
        // gives 2400 - 300 = 2100. The value is kept in an IntRef so ScrollSyncListener reads the
        // same mutable value.
        val headerHeight = Ref.IntRef()
        headerHeight.element = ScreenUtils.getScreenHeight() - com.blankj.utilcode.util.SizeUtils.dp2px(100f)
        // Reaching the list bottom calls this fragment's onLoadMore, which requests the next page
        // at pageIndex.
        srl.setOnLoadMoreListener(this@XQFragment)
        picAdapter = VideoShowPagerAdapter2(this@XQFragment)
        vp2Pic.adapter = picAdapter
        vp2Pic.registerOnPageChangeCallback(pageChangeCallback)
        // Keeps the pager out of nested scrolling, so vertical drags move the surrounding scroll
        // view.
        vp2Pic.isNestedScrollingEnabled = false
        gestureDetector = CommentDialog(requireContext(), MultiCallbackLambda(this@XQFragment, 1))
        layoutManager = LinearLayoutManager(requireContext())
        momentAdapter = MomentListAdapter(
            requireContext(), false, false, false, 0, null, "host_detail",
            MomentListenerAdapter(this@XQFragment)
        )
        rvMoment.layoutManager = layoutManager
        rvMoment.adapter = momentAdapter
        // Must come after momentAdapter is assigned, because loadMoments clears that adapter
        // first.
        loadMoments()

        // 添加滚动监听，实现视频自动播放
        val autoPlayHelper = AutoPlayHelper(R.id.video, BarUtils.getStatusBarHeight())
        // These refs are mutable state shared with ScrollSyncListener. They keep the last scroll
        // offset, the playing item position and the top-bar alpha between scroll callbacks.
        val lastScrollY = Ref.IntRef()
        val playingPosition = Ref.IntRef()
        val topBarAlpha = Ref.FloatRef()
        scrollView.setOnVerticalScrollChangeListener(
            ScrollSyncListener(
                headerHeight,
                topBarAlpha,
                lastScrollY,
                this,
                this@XQFragment,
                playingPosition,
                autoPlayHelper
            )
        )
        sayHiGift = findMessageGift(UserSession.globalConfig()?.sayHiGiftId ?: 0)
        ivSendGift.setGone()

        // Posted so rlCall has been laid out and has its real size before that size is copied onto
        // the animation view.
        rlCall.post {
            pagCall.updateLayoutParams {
                width = rlCall.width
                height = rlCall.height
            }
        }

        // 初始化PAG视图
        pagCall.setPath("assets://pag/bowen.pag")
        pagCall.setScaleMode(PAGScaleMode.Zoom)
        // A repeat count of 0 loops the animation without end. It keeps playing while invisible,
        // and bindPersonInfo makes it visible for line status 0 or 1.
        pagCall.setRepeatCount(0)
        pagCall.play()
        pagCall.visibility = View.INVISIBLE
    }

    /**
     * Footer inset and bottom spacer are 70dp plus the navigation bar height, and the call button
     * sits 15dp above the bar. For example, a 48px bar at 3x density gives 210 + 48 = 258px of
     * space and a 93px margin.
     */
    override fun adjustBottomSpace(navigationBarHeight: Int) = (binding as FragmentXqBinding).run {
        val space = com.blankj.utilcode.util.SizeUtils.dp2px(70f) + navigationBarHeight
        srl.setFooterInsetStartPx(space)
        viewBottom.updateLayoutParams { this.height = space }
        rlCall.updateLayoutParams<ConstraintLayout.LayoutParams> {
            bottomMargin = com.blankj.utilcode.util.SizeUtils.dp2px(15f) + navigationBarHeight
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // When the page was opened from a live room that is now minimized, a back press restores
        // that room instead of closing this page.
        if (fromLive && LiMeDelegate.isMinimize) {
            LiMeDelegate.onResumeMinimize()
            return true
        }
        return super.onBackPressedSupport()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // NetProperty.isSh picks the endpoint. Results arrive on momentListLiveData or on
        // momentPageLiveData, and each observer checks the same flag before acting.
        if (NetProperty.isSh) {
            (mViewModel as PersonDetailViewModel).getMoment(accountId, pageIndex)
        } else {
            (mViewModel as PersonDetailViewModel).getMomentListByAccountId(accountId, pageIndex)
        }
    }

    /**
     * Delivered on the main thread, so every branch can touch views and adapters directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        val what = event.what
        val payload = event.payload
        when (what) {
            "EVENT_CLICK_DETAIL_PIC" -> {
                // 点击详情图片
                val list = (picAdapter?.videoShowList ?: emptyList<PP_VideoShowData>()).map {
                    if (it.video.isNullOrEmpty()) {
                        LargeViewerEntity.LargePicture(it.thumb ?: "", 1)
                    } else {
                        LargeViewerEntity.LargeVideo(it.video!!, it.thumb ?: "", 1)
                    }
                }
                // The page shown in the pager becomes the start position in the full-screen
                // viewer.
                val index = (binding as FragmentXqBinding).vp2Pic.currentItem
                startActRootFragment(LargeViewerFragment().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList("data", ArrayList(list))
                        putInt("position", index)
                    }
                })
            }
            "EVENT_MINIMIZE_WINDOW_CHANGE" -> {
                // 最小化窗口变化
                if (fromLive && LiMeDelegate.isLiving && !LiMeDelegate.isMinimize) {
                    pop()
                }
            }
            "EVENT_LIME_LIST_HAS_REFRESHED" -> {
                // LiMe列表已刷新
                if (pendingCallRequest) {
                    // This is the answer to joinLiveRoom, so the flag and the loading indicator
                    // are cleared before the room lookup.
                    pendingCallRequest = false
                    dismissLoading()
                    val pd = personData ?: return
                    val multi = pd.multipleLive
                    if (multi != null) {
                        // Finds the room in the refreshed list. Type 1 matches on the voice room
                        // id and type 3 on the video room id. Any other type never matches.
                        val target = LiMeDelegate.liMeList.firstOrNull { data ->
                            when {
                                multi.type == 1 && data.voiceChatRoom?.roomId == multi.roomId -> true
                                multi.type == 3 -> {
                                    val vc = data.videoChatRoom
                                    vc != null && vc.roomId == multi.roomId
                                }
                                else -> false
                            }
                        }
                        // A match opens the room and stops here. With no multipleLive or no match,
                        // control falls through to the call request page.
                        if (target != null) {
                            LiMeDelegate.apply {
                                setFrom("detail")
                                openLiMe(target)
                            }
                            return
                        }
                    }
                    startActRootFragmentWithoutHide(RequestCallFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("PP_PersonData", pd)
                            putString("From", "detail")
                        }
                    })
                }
            }
            "MOMENT_LIKE", "MOMENT_UNLIKE" -> {
                // The second argument is true only while this fragment is visible and also on top
                // of the stack.
                momentAdapter.toggleLike((payload as Int), isSupportVisible && SupportHelper.getTopFragment(parentFragmentManager) == this)
            }
            "EVENT_MOMENT_COMMENTS_CHANGE" -> {
                // The payload must be a map holding Int values under "momentId" and
                // "commentCount". Any other shape throws at these casts.
                payload as HashMap<String, Any>
                momentAdapter.updateCommentCount(payload["momentId"] as Int, payload["commentCount"] as Int)
            }
            "EVENT_MOMENT_NOT_EXIST" -> {
                momentAdapter.removeByMomentId(payload as Int)
            }
            "EVENT_DISMISS_MOMENT_DIALOG" -> {
                momentAdapter.dismissDialog()
                momentAdapter.releaseResources()
            }
            "EVENT_MOMENT_REPORT" -> {
                momentAdapter.removeByMomentId(payload as Int)
            }
            "EVENT_ACCOUNT_BLOCK" -> {
                // If the blocked account is the one shown and this page is on top, the page
                // closes. Otherwise it is only marked as blocked, so the menu will offer unblock.
                if (payload as Int == personData?.accountId && SupportHelper.getTopFragment(parentFragmentManager) == this) {
                    pop()
                } else if (payload == personData?.accountId) {
                    blockedByAccount = true
                }
            }
            "RemoveAccountBlock" -> {
                if (payload as Int == personData?.accountId) {
                    blockedByAccount = false
                }
            }
            "DummyHuntingCall" -> {
                // Posted by the delayed job in loadMoments. It needs network access and
                // personData, and does nothing when multipleLive is null.
                if (!PP_SseDelegate.hasInterNet) {
                    ToastUtil.show(Tips.tips_no_network)
                    return
                }
                val pd = personData ?: return
                val commentDown = pd.commentDown
                if (pd.commentUp + commentDown >= 50 && pd.commentUp != 0) {
                    BigDecimal(pd.commentDown * 1.0 / pd.commentUp).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                }
                val multi = pd.multipleLive
                if (multi != null) {
                    // Type 0 opens the call request page. Type 1 shows the voice badge, then joins
                    // the room if this account is its host and otherwise opens the call request
                    // page. Every other type joins the room.
                    when (multi.type) {
                        0 -> {
                            startActRootFragment(RequestCallFragment().apply {
                                arguments = Bundle().apply {
                                    putSerializable("PP_PersonData", pd)
                                    putString("From", "dummyHunting")
                                }
                            })
                        }
                        1 -> {
                            (binding as FragmentXqBinding).ivYlf.setVisible()
                            if (multi.hostAccountId == pd.accountId) {
                                joinLiveRoom()
                            } else {
                                startActRootFragment(RequestCallFragment().apply {
                                    arguments = Bundle().apply {
                                        putSerializable("PP_PersonData", pd)
                                        putString("From", "dummyHunting")
                                    }
                                })
                            }
                        }
                        else -> {
                            joinLiveRoom()
                        }
                    }
                }
            }
            "EVENT_ADD_DIAMOND", "EVENT_GOOGLE_RECHARGE_AMOUNT_CHANGE" -> {
                // Runs on every coin change, but sends only when waitingForCoins is set and the
                // balance covers the gift price. For example, with a price of 20 and 15 coins the
                // flag is cleared and nothing is sent.
                val gift = findMessageGift(UserSession.globalConfig()?.sayHiGiftId ?: 0)
                val enough = (UserSession.getPersonData()?.coins ?: 0) >= (gift?.giftPrice ?: 0)
                if (!enough || !waitingForCoins) {
                    waitingForCoins = false
                    return
                }
                // Cleared before sending, so a second coin event cannot send the greeting again.
                waitingForCoins = false
                (mViewModel as PersonDetailViewModel).sendGreetingMessage(accountId, { userInfo, usrExist, userData ->
                    if (usrExist) {
                        (viewModel as PersonDetailViewModel).sendGift(
                            accountId,
                            UserSession.getGlobalConfig()?.sayHiGiftId ?: 0,
                            RechargeSayHiCallback(this, userData)
                        )
                    }
                }, LCIMTextMessage().apply { text = "You received ${gift?.giftName ?: ""} x1" })
            }
            "EVENT_START_WINDOW_FRAGMENT" -> {
                // A window fragment is opening, so dialogs, moment playback and app playback all
                // stop, and the resume step is marked to be skipped.
                skipResume = true
                momentAdapter.dismissDialog()
                momentAdapter.releaseResources()
                TopApplication.stopPlayback()
            }
            "EVENT_PAID_MOMENT_UNLOCKED" -> {
                // Payloads of any other type are ignored.
                if (payload is MomentEntity) {
                    momentAdapter.updateMoment(payload)
                }
            }
        }
    }

    override fun onNewBundle(args: Bundle?) {
        super.onNewBundle(args)
        userType = args?.getInt("UserType") ?: 0
        personData = args?.getSerializable("AnchorId") as? PP_PersonData
        accountId = personData?.accountId ?: 0
        if (!fromLive) {
            fromLive = args?.getBoolean("IsJumpFromLive") ?: false
        }
        if (accountId == 0) {
            pop()
            return
        }
        picAdapter = VideoShowPagerAdapter2(this)
        (binding as FragmentXqBinding).vp2Pic.apply {
            adapter = picAdapter
            registerOnPageChangeCallback(pageChangeCallback)
            (children.firstOrNull { it is RecyclerView } as RecyclerView?)?.isNestedScrollingEnabled = false
        }
        loadMoments()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()

        // If the page is hidden and no DLFragment is in the stack, the resume step is marked to be
        // skipped.
        if (SupportHelper.findFragment(parentFragmentManager, DLFragment::class.java) == null) {
            skipResume = true
        }

        // Needed because momentAdapter is lateinit and stays unset when initArguments popped
        // early.
        if (::momentAdapter.isInitialized) {
            momentAdapter.dismissDialog()
            momentAdapter.releaseResources()
        }

        // Every time the page is hidden, the shared player is stopped and released and app
        // playback stops.
        PlayerManager.stop()
        PlayerManager.release(requireContext())
        TopApplication.stopPlayback()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        skipResume = false
    }

    override fun onPickerSelected(position: Int) {
        // The position is an index into the CZDialog list built in onViewClick. 0 means report,
        // and 1 means block or unblock, which is offered only when userType is 0.
        when (position) {
            0 -> if (PP_SseDelegate.hasInterNet) {
                val data = personData ?: return
                // For userType 1 the report is only stored locally. The account id is added to
                // "AccountBlackSet" in this user's preferences, and EVENT_ACCOUNT_BLOCK is posted,
                // the same event onMessageEvent handles. Hosts are reported through blackAnchor.
                if (userType == 1) {
                    val blackSet = SPUtils.getInstance("${UserSession.getAccountId()}USER_REPORT")
                        .getStringSet("AccountBlackSet").toMutableSet()
                    blackSet.add(data.accountId.toString())
                    SPUtils.getInstance("${UserSession.getAccountId()}USER_REPORT").put("AccountBlackSet", blackSet)
                    EventBus.getDefault().post(EventMessage("EVENT_ACCOUNT_BLOCK", data.accountId))
                    ToastUtil.show(getString(R.string.uilib_report_success))
                } else {
                    (mViewModel as PersonDetailViewModel).blackAnchor(data.accountId)
                }
            } else {
                ToastUtil.show(Tips.tips_no_network)
            }
            1 -> {
                val data = personData ?: return
                // blockedByAccount decides whether the action removes the block or adds one.
                if (blockedByAccount) {
                    (mViewModel as PersonDetailViewModel).removeHMD(data.accountId)
                } else {
                    (mViewModel as PersonDetailViewModel).blackAnchor(data.accountId)
                }
            }
        }
    }

    /**
     * Lists the views that onViewClick branches on.
     */
    override fun getIgnoredViews(): List<View> = (binding as FragmentXqBinding).run {
        arrayListOf<View>(viewFollow, ivBack, ivMore, rlCall, tvMessage, ivYlf, ivZbj, ivPremium, ivSendGift)
    }

    override fun onViewClick(v: View) {
        (binding as FragmentXqBinding).run {
            when (v) {
                viewFollow -> {
                    val data = personData ?: return
                    // Stays disabled until collectFollowChange reports the result for this account
                    // and enables it again.
                    viewFollow.isEnabled = false
                    if (data.isFollowed) {
                        (viewModel as PersonDetailViewModel).unfollow(data.accountId)
                    } else {
                        (mViewModel as PersonDetailViewModel).followAnchor(data.accountId)
                        EventTracker2.logFollow("detail", null)
                    }
                }
                ivBack -> {
                    // Goes through the activity, so onBackPressedSupport still decides about
                    // restoring a minimized live room.
                    _mActivity.onBackPressed()
                }
                ivMore -> {
                    // userType 0 gets two options, report and block or unblock. Others get report
                    // only. The choice comes back through onPickerSelected.
                    CZDialog(
                        _mActivity, if (userType == 0) {
                            arrayListOf(
                                getString(R.string.cz_ReportViolation),
                                if (blockedByAccount) {
                                    getString(com.cytalix.imlib.R.string.cz_UnblockUser)
                                } else {
                                    getString(com.cytalix.imlib.R.string.cz_BlockUser)
                                }
                            )
                        } else {
                            arrayListOf(getString(R.string.cz_ReportViolation))
                        }, this@XQFragment
                    ).show()
                }
                rlCall -> {
                    startCall()
                }
                tvMessage -> {
                    personData?.let {
                        skipResume = true
                        startActRootFragment(MessageChatFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable(
                                    "COMMON_PARAMS",
                                    MessageChatEnterParams(it, sp_from = "detail")
                                )
                            }
                        })
                    }
                    EventTracker2.logEvent("click_message_from_detail", null)
                }
                // These badges are shown by bindPersonInfo for live rooms, and tapping one behaves
                // like the call button.
                ivPremium, ivYlf, ivZbj -> {
                    startCall()
                }
                ivSendGift -> {
                    EventTracker2.logEvent("detail_sayhi_button_click", null)
                    skipResume = true
                    // Per-pair flag in the default preferences. When it is set, or when
                    // canSendSayHiGift is not true, the tap opens the chat with its input focused
                    // instead of sending a gift.
                    val sentKey = "user_details_sayHi${UserSession.getAccountId()}$accountId${UserSession.getAccountId()}"
                    if (!SPUtils.getInstance("").getBoolean(sentKey, false)) {
                        if (personData?.canSendSayHiGift == true) {
                            if (sayHiDialog == null) {
                                sayHiDialog = SendHiConfirmDialog(
                                    requireActivity(),
                                    sayHiGift?.giftPrice ?: 0,
                                    "userDetails"
                                ) { sendSayHiGift() }
                            }
                            // When this preference is set, the confirm dialog is skipped and the
                            // gift is sent at once.
                            if (SPUtils.getInstance("").getBoolean("ignoreReminduserDetails${UserSession.getAccountId()}")) {
                                sendSayHiGift()
                            } else {
                                sayHiDialog?.show()
                            }
                            return
                        }
                    }
                    personData?.let {
                        startActRootFragment(MessageChatFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable(
                                    "COMMON_PARAMS",
                                    MessageChatEnterParams(it, sp_from = "detail", openInputFirst = true)
                                )
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Compares the user's coins with the gift price. If no gift was found, the price counts as 0,
     * so the check always passes. A shortfall sets waitingForCoins and opens the recharge dialog.
     */
    fun sendSayHiGift() {
        if ((UserSession.getPersonData()?.coins ?: 0) < (sayHiGift?.giftPrice ?: 0)) {
            waitingForCoins = true
            ToastUtil.show(getString(R.string.coins_not_error))
            if (coinDialog == null) {
                coinDialog = DialogArgs.create(_mActivity, "detail")
                coinDialog?.let {
                    (it.dialog as RechargeDialog).actionCallback = {
                        sendSayHiGift()
                    }
                }
            }
            coinDialog?.dialog?.show()
            return
        }
        (mViewModel as PersonDetailViewModel).sendGreetingMessage(accountId, { userInfo, usrExist, userData ->
            if (usrExist) {
                (viewModel as PersonDetailViewModel).sendGift(
                    accountId,
                    UserSession.getGlobalConfig()?.sayHiGiftId ?: 0,
                    SayHiGiftCallback(this, userData)
                )
            }
        }, LCIMTextMessage().apply { text = "You received ${sayHiGift?.giftName ?: ""} x1" })
    }

    /**
     * Uses this fragment's own ViewModelStore, so the PersonDetailViewModel lives as long as this
     * fragment rather than the activity.
     */
    override fun createViewModel(): BaseViewModel {
        val mViewModelStore = viewModelStore;
        val factory = defaultViewModelProviderFactory;
        val creationExtras = defaultViewModelCreationExtras;
        return ViewModelProvider(mViewModelStore, factory, creationExtras)[PersonDetailViewModel::class.java];
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as PersonDetailViewModel).apply {
            // Profile results go to LiveDataObserver and the video-show list goes to
            // XQListObserver, both of which receive this fragment.
            personDetailLiveData.observe(this@XQFragment, LiveDataObserver(this@XQFragment, 1))
            giftWallLiveData.observe(this@XQFragment, FlagResultObserver())
            videoShowListLiveData.observe(this@XQFragment, XQListObserver(this@XQFragment))
            // The Boolean from followStatusLiveData is stored directly as blockedByAccount.
            followStatusLiveData.observe(this@XQFragment) {
                blockedByAccount = it
            }
            // Acts only in isSh mode. pageIndex grows by the raw count, including moments filtered
            // out below, so the next request starts after them.
            momentListLiveData.observe(this@XQFragment) { requestResult ->
                if (NetProperty.isSh) {
                    val binding = binding as FragmentXqBinding
                    binding.srl.finishLoadMore(true)
                    if (requestResult.success) {
                        val moments = requestResult.data as List<MomentEntity>?
                        // 记录当前页码
                        pageIndex += moments?.size ?: 0
                        val data = ArrayList<MomentEntity>()
                        // Moments whose id is in "MomentReportSet" are dropped. Entries are parsed
                        // with toInt, so a non-numeric entry throws.
                        val reportSet = SPUtils.getInstance("${UserSession.getAccountId()}USER_REPORT")
                            .getStringSet("MomentReportSet").map {
                                it.toInt()
                            }
                        moments?.forEach {
                            if (!reportSet.contains(it.momentId)) {
                                data.add(it)
                            }
                        }
                        momentAdapter.appendMoments(data, null)
                        // 没有更多数据
                        if ((moments?.size ?: 0) < 30) {
                            binding.srl.setNoMoreData(true)
                        }
                    }
                    // The empty image depends on what the adapter holds, so it also shows after a
                    // failed first load.
                    binding.ivEmpty.visibility =
                        if (momentAdapter.getMoments().isEmpty()) View.VISIBLE else View.GONE
                }
            }
            momentPageLiveData.observe(this@XQFragment) {
                // Acts only outside isSh mode. isInit replaces the list and any other page appends
                // to it. If no moments arrived, refreshAction runs directly.
                if (!NetProperty.isSh) {
                    val binding = binding as FragmentXqBinding
                    val data = it.data as MomentPageEntity?
                    val filterMoments = data?.filterMoments
                    val refreshAction = XqRefreshAction(this@XQFragment, it)
                    if (data != null && filterMoments != null) {
                        if (data.isInit) {
                            momentAdapter.replaceMoments(filterMoments, refreshAction)
                        } else {
                            momentAdapter.appendMoments(filterMoments, refreshAction)
                        }
                    } else {
                        refreshAction.invoke()
                    }
                    if (data != null) {
                        (binding).run {
                            srl.setNoMoreData(data.noMoreData)
                            srl.setEnableLoadMore(!data.noMoreData)
                            srl.setEnableAutoLoadMore(!data.noMoreData)
                        }
                        pageIndex += data.pageCount
                    }
                    (binding).rvMoment.post {
                        if (layoutManager.findLastVisibleItemPosition() != RecyclerView.NO_POSITION) {
                            layoutManager.requestLayout()
                        }
                    }
                }
            }
        }
        // Updates personData and the follow button only for this account, then enables the button
        // again after the tap disabled it.
        FollowUserCase.collectFollowChange(viewLifecycleOwner) { event ->
            dismissLoading()
            personData?.let { e ->
                if (event.accountId == e.accountId) {
                    e.isFollowed = event.isFollowed
                    (binding as FragmentXqBinding).viewFollow.apply {
                        setFollowed(event.isFollowed)
                        isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * Checks run in this order: network, personData, blacklist status 2, 3 or 4, removal from the
     * room, then multipleLive. With no multipleLive it returns silently. For type 0, a line status
     * of 2 shows a notice instead of calling.
     */
    fun startCall() {
        if (!PP_SseDelegate.hasInterNet) {
            ToastUtil.show(Tips.tips_no_network)
            return
        }
        val pd = personData ?: return
        if (pd.blacklistStatus == 2 || pd.blacklistStatus == 4 || pd.blacklistStatus == 3) {
            ToastUtil.show(getString(R.string.living_been_blocked) ?: "")
            return
        }
        if (pd.multipleLive?.isKickedOut == true) {
            ToastUtil.show(getString(R.string.live_be_remove) ?: "")
            return
        }
        val multi = pd.multipleLive ?: return
        if (multi.type == 0) {
            // 一对一
            val lineStatus = pd.lineStatus
            if (lineStatus == 2) {
                ToastUtil.show(getString(R.string.f_room_remind4) ?: "")
                return
            }
            startActRootFragmentWithoutHide(RequestCallFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("PP_PersonData", pd)
                    putString("From", "detail")
                }
            })
            EventTracker2.logCallRequest("detail", null, null)
        } else if (multi.type == 1) {
            (binding as FragmentXqBinding).ivYlf.setVisible()
            joinLiveRoom()
        } else {
            joinLiveRoom()
        }
    }

    /**
     * If a live room is already running and matches by room id or host id, that room is restored.
     * Otherwise the method asks for a fresh room list and waits. The answer arrives as
     * EVENT_LIME_LIST_HAS_REFRESHED and is handled in onMessageEvent.
     */
    fun joinLiveRoom() {
        val pd = personData ?: return
        val multi = pd.multipleLive ?: return
        if (LiMeDelegate.isLiving) {
            val currentData = LiMeDelegate.currLiMeData
            if ((currentData?.voiceChatRoom?.roomId == multi.roomId)
                || (currentData?.videoChatRoom?.roomId == multi.roomId)
                || (currentData?.voiceChatRoom?.hostAccountId == multi.hostAccountId)
                || (currentData?.videoChatRoom?.hostAccountId == multi.hostAccountId)
            ) {
                LiMeDelegate.onResumeMinimize()
                return
            }
        }
        skipResume = true
        pendingCallRequest = true
        showLoading()
        EventBusHelper.post(EventMessage("EVENT_REFRESH_LIME_LIST"))
    }

    /**
     * Resets paging and the moment list, requests data according to userType, binds what
     * personData already holds, and may schedule the dummy-hunting post.
     */
    fun loadMoments() = (binding as FragmentXqBinding).run {
        pageIndex = 0
        momentAdapter.submitList(emptyList())

        if (userType != 1) {
            // 请求主播详情
            if (personData?.corver?.isNotEmpty() == true) {
                (viewModel as PersonDetailViewModel).loadAnchorInfo(accountId)
            } else {
                (viewModel as PersonDetailViewModel).loadAnchorDetail(accountId)
            }
            // 请求美图
            (viewModel as PersonDetailViewModel).loadVideoShows(accountId)
            (viewModel as PersonDetailViewModel).reportVisit(accountId)
            JsonEventSender.send(fromSource, "from", "from", fromSource, "enter_host_detail_page")
        } else {
            // userType 1 drops the video-show entries and hides the call, profile, impressions,
            // moment and follow sections.
            videoList?.clear()
            (viewModel as PersonDetailViewModel).loadUserInfo(accountId)
            groupBtm.setGone()
            pagCall.setGone()
            clProfile.setGone()
            clImpressions.setGone()
            clMoment.setGone()
            viewFollow.setGone()
        }
        bindPersonInfo()
        // Dummy hunting is considered only for userType 0, and only when no live room is running
        // or the running one is minimized.
        if (isAdded && userType == 0 && (!LiMeDelegate.isLiving || LiMeDelegate.isMinimize)) {
            // The key is the account id followed by the yyyyMMdd date, so the count starts over
            // each day.
            val countKey = "${UserSession.getAccountId()}" +
                SimpleDateFormat("yyyyMMdd").format(Date(System.currentTimeMillis())) +
                "DummyHuntingNumber"
            var count = SPUtils.getInstance("").getInt(countKey, 0)
            // The daily count must stay below the cap from appConfig, so a missing or 0 cap blocks
            // it. It is also skipped in isSh mode and when UserSession disables it.
            if (count < (UserSession.appConfig?.anchor_page_fake_hunting_times ?: 0) && !NetProperty.isSh && !UserSession.isFakeHuntingDisabled()) {
                // Organic用户不用虚拟hunting
                if (SPUtils.getInstance("").getString("af_status", "Organic") != "Organic") {
                    // Any earlier job is cancelled, and a new one is launched only while
                    // refreshJob has never been assigned.
                    refreshJob?.cancel()
                    if (refreshJob == null) {
                        refreshJob = viewLifecycleOwner.lifecycleScope.launch {
                            // 虚拟hunting
                            delay(1500)
                            // The count is raised only when the job fires after 1.5 s, so
                            // cancelling before then leaves it unchanged.
                            count++
                            SPUtils.getInstance("").put(countKey, count)
                            EventBusHelper.post(EventMessage("DummyHuntingCall"))
                        }
                    }
                }
            }
        }
        // The trailing Unit makes the expression body return Unit rather than the value of the
        // last if.
        Unit
    }

    @SuppressLint("SimpleDateFormat")
    fun bindPersonInfo() {
        val pd = personData ?: return
        val binding = binding as FragmentXqBinding
        // Here only blacklist status 2 or 4 counts as blocked, while startCall refuses status 2, 3
        // and 4.
        blockedByAccount = pd.blacklistStatus == 2 || pd.blacklistStatus == 4
        binding.run {
            tvUserMood.text = UserSession.formatMood(pd.mood)
            tvCoins.text = pd.callFee.toString()
            tvLikeCount.text = pd.commentUp.toString()
            tvDislikeCount.text = pd.commentDown.toString()
            if (LanguageUtils.isRtl()) {
                ivLikeRateIcon.rotationY = 180f
                context?.let {
                    liProgress.setProgressColors(it.resources.getIntArray(R.array.progress_like_rate_rtl))
                }
            } else {
                ivLikeRateIcon.rotationY = 0f
                context?.let {
                    liProgress.setProgressColors(it.resources.getIntArray(R.array.progress_like_rate))
                }
            }
            val commentTotal = pd.commentUp + pd.commentDown
            // With no votes the percentage is 100. Otherwise it is truncated: 7 up and 3 down give
            // 70, and 2 up and 1 down give 66.
            val likePercentage = if (commentTotal == 0) 100 else (pd.commentUp.toFloat() / commentTotal * 100).toInt()
            tvLikeRateNum.text = "$likePercentage%"
            liProgress.setProgress(likePercentage)

            // Each bind creates a new grid layout manager and a new TagAdapter. Tags from
            // commentUpTagList are all marked true.
            rcTag.layoutManager = GridLayoutManager(context, 2)
            tagAdapter = TagAdapter(requireContext()).apply {
                rcTag.adapter = this
            }
            tagAdapter?.setData(pd.commentUpTagList?.commentTag?.map {
                PP_CommentTagData(it.tag, it.tagCount, true)
            })
            rcTag.overScrollMode = View.OVER_SCROLL_NEVER

            // Defaults are reset first, so badges and animations from an earlier bind do not stay
            // visible.
            tvCallLineStatus.text = getString(R.string.uilib_f_xq2)
            ivCallLineStatusBg.setImageLevel(2)
            ivCallLineStatus.setImageLevel(2)
            var bottomMargin = com.blankj.utilcode.util.SizeUtils.dp2px(15f)
            ivZbj.setGone()
            ivPremium.setGone()
            ivYlf.setGone()
            pagCall.visibility = View.INVISIBLE
            pagLineStatus.visibility = View.GONE

            val multipleLive = pd.multipleLive
            val currentLineStatus = pd.lineStatus
            // No multipleLive gives the one-to-one look. Type 1 shows the voice badge. Type 3
            // shows the premium or the plain video badge. Every other type follows lineStatus.
            if (multipleLive == null) {
                // 一对一
                tvCallLineStatus.text = getString(R.string.uilib_f_xq2)
                ivCallLineStatusBg.setImageLevel(2)
                pagLineStatus.visibility = View.GONE
                ivCallLineStatus.visibility = View.VISIBLE
                ivCallLineStatus.setImageLevel(2)
            } else if (multipleLive.type == 1) { // 1代表语音房: 语音房显示Live PAG
                ivYlf.setVisible()
                bottomMargin = com.blankj.utilcode.util.SizeUtils.dp2px(20f)
                tvCallLineStatus.text = getString(R.string.uilib_f_xq15)
                ivCallLineStatusBg.setImageLevel(101)
                ivCallLineStatus.visibility = View.GONE
                pagLineStatus.visibility = View.VISIBLE
                pagLineStatus.setPath("assets://pag/liveing_icon.pag")
                pagLineStatus.setRepeatCount(0)
                pagLineStatus.play()
            } else if (multipleLive.type == 3) {
                // 视频房
                if (multipleLive.isPremiumRoom) {
                    ivPremium.setVisible()
                    bottomMargin = com.blankj.utilcode.util.SizeUtils.dp2px(20f)
                    tvCallLineStatus.text = getString(R.string.premium)
                    ivCallLineStatusBg.setImageLevel(102)
                } else {
                    ivZbj.setVisible()
                    bottomMargin = com.blankj.utilcode.util.SizeUtils.dp2px(20f)
                    tvCallLineStatus.text = getString(R.string.uilib_f_xq15)
                    ivCallLineStatusBg.setImageLevel(101)
                }
                ivCallLineStatus.visibility = View.GONE
                pagLineStatus.visibility = View.VISIBLE
                pagLineStatus.setPath("assets://pag/liveing_icon.pag")
                pagLineStatus.setRepeatCount(0)
                pagLineStatus.play()
            } else {
                // Line status 0 or 1 shows the calling animation, 2 shows the second text, and any
                // other value shows the third. Both images use lineStatus as their level.
                if (currentLineStatus in 0..1) {
                    tvCallLineStatus.text = getString(R.string.uilib_f_xq1)
                    pagCall.visibility = View.VISIBLE
                } else if (currentLineStatus == 2) {
                    tvCallLineStatus.text = getString(R.string.uilib_f_xq2)
                } else {
                    tvCallLineStatus.text = getString(R.string.uilib_f_xq3)
                }
                ivCallLineStatusBg.setImageLevel(currentLineStatus)
                pagLineStatus.visibility = View.GONE
                if (pagLineStatus.isPlaying) {
                    pagLineStatus.stop()
                }
                ivCallLineStatus.visibility = View.VISIBLE
                ivCallLineStatus.setImageLevel(currentLineStatus)
            }
            // The margin is 15dp by default and 20dp when a live badge is shown above the follow
            // button.
            viewFollow.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.bottomMargin = bottomMargin
            }

            // Shown when there are at least 50 votes and the down/up ratio, rounded half up to two
            // places, is at most 0.08. For example, 93 up and 7 down give 0.0753, which rounds to
            // 0.08, so it is shown. 92 up and 8 down give 0.09, so it is not.
            val isNapperShow = (pd.commentDown + pd.commentUp) >= 50 && pd.commentUp != 0 &&
                BigDecimal(pd.commentDown * 1.0 / pd.commentUp).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble() <= 0.08
            viewLinestatus.visibility = if (pd.isVerified) View.VISIBLE else View.GONE
            if (isNapperShow) {
                viewLinestatus.setVisible()
            } else {
                viewLinestatus.setGone()
            }
            tvXqName.text = pd.nickName
            sexView.bind(pd.age, pd.gender)
            // A null displayAccountId shows only "ID:".
            tvXqId.text = "ID:" + (pd.displayAccountId ?: "")
            tvXqFollower.text = pd.followers.toString()
            viewFollow.setFollowed(pd.isFollowed)
            groupTop.setVisible()
            updatePictures()
            tvTopName.text = pd.nickName
            // The follow button appears only for hosts. For userType 1, viewing your own account
            // hides the more menu.
            if (userType != 1) {
                viewFollow.setVisible()
            } else {
                if (UserSession.getAccountId() == pd.accountId) {
                    ivMore.setGone()
                }
            }
            // The level badge and the SVIP tag appear only for userType 1. A level of 0 keeps the
            // level badge hidden.
            if (userType != 1) {
                ivSvipTag.setGone()
                (binding).fxUlv.setGone()
            } else {
                val level = pd.userLevelDetails?.currentLevel ?: 0
                if (level == 0) {
                    (binding).fxUlv.setGone()
                } else {
                    UserLevelView.setLevel((binding).fxUlv, level)
                    (binding).fxUlv.setVisible()
                }
                ivSvipTag.setVisible()
                // Image level 1 marks an SVIP account and 0 any other. Tapping the tag opens the
                // subscription offer.
                ivSvipTag.setImageLevel(if (pd.isSVip) 1 else 0)
                ivSvipTag.setOnClickListener {
                    showSvipSubscription(this@XQFragment)
                }
                EventTracker2.logSvipTagShow("user_detail")
            }
        }
    }

    fun updatePicCounter() {
        val binding = binding as FragmentXqBinding
        // Shows a 1-based position. For example, item 0 of 5 reads "1/5", and an empty adapter
        // reads "1/0".
        binding.tvPicCount.text = "${binding.vp2Pic.currentItem + 1}/${picAdapter?.videoShowList?.size ?: 0}"
    }

    /**
     * Rebuilds the pager list in this order: videoList entries, the cover, then the profile
     * pictures. The adapter's own list is refilled in place, the pager returns to the first page,
     * and the offscreen limit equals the list size, with a minimum of 1.
     */
    fun updatePictures() {
        if (personData == null) {
            return
        }
        // 更新照片列表
        val list = ArrayList<PP_VideoShowData>()
        videoList?.let(list::addAll)
        personData?.corver?.let {
            list.add(PP_VideoShowData(it))
        }
        personData?.pictures?.picture?.forEach {
            list.add(PP_VideoShowData(it))
        }
        picAdapter?.apply {
            val listT = videoShowList
            listT.clear()
            listT.addAll(list)
            notifyDataSetChanged()
        }
        (binding as FragmentXqBinding).vp2Pic.setCurrentItem(0)
        (binding as FragmentXqBinding).vp2Pic.offscreenPageLimit = Math.max(list.size, 1)
        updatePicCounter()
    }

    companion object {
        /**
         * The S-VIP offer that the SVip tag opens, only for users without S-VIP. The dialog is
         * built by reflection, so the (Activity, Int) constructor must exist or newInstance throws.
         */
        @JvmStatic
        fun showSvipSubscription(fragment: XQFragment) {
            if (!UserSession.isSvip()) {
                (SVipSubscriptionDialog::class.java
                    .getConstructor(Activity::class.java, Int::class.java)
                    .newInstance(fragment._mActivity, 1) as Dialog).show()
                EventTracker2.logSvipDialogShow("user_detail", "half")
            }
        }
    }
}
