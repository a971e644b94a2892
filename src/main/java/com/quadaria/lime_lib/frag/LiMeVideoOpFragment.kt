/*
 * Runs the control overlay drawn over a single-host live video room: host header, audience strip,
 * follow button, three banner carousels, gift sending with combos, the spin wheel and the newer
 * wheel, the wish-gift widget, the go-private entry and recharge prompts. Room state lives in
 * videoData; room pushes (showVideo, onJoinRoom, onWheelUpdate, onReceiveSpinMsg) and EventBus
 * messages write into it and then call refresh methods, which read it back into views and any open
 * dialog. Dialogs are built lazily, kept in fields and closed together by dismissDialogs or
 * hideOperateLayout. Requests run through VideoOpViewModel as task and handler pairs, and their
 * results return through the LiveData observers registered in observeViewModel.
 */
package com.quadaria.lime_lib.frag

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import event.bus.EventBusHelper
import com.blankj.utilcode.util.SizeUtils
import app.live.BannerResultHandler
import app.live.FetchBannerTask
import app.live.FetchMemberCardTask
import app.live.FetchRoomMembersTask
import app.live.FetchVisitorCardTask
import app.live.MemberCardResultHandler
import app.live.RoomMembersResultHandler
import app.live.UnfollowErrorHandler
import app.live.UnfollowResultHandler
import app.live.UnfollowTask
import app.live.VideoOpViewModel
import app.live.VisitorCardResultHandler
import app.callbacks.EnterPrivateObserver
import app.callbacks.PrivateExperimentAction
import app.callbacks.WishProgressRunnable
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.activity.ValueDispatchLambda
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.DialogLiveSpinBinding
import com.quadaria.lime_lib.databinding.FragmentLiMeVideoOpBinding
import com.quadaria.lime_lib.databinding.LimeDialogVideoFollowBinding
import com.quadaria.lime_lib.dialog.BannerDetailsDialog
import com.quadaria.lime_lib.dialog.ComboDialog
import com.quadaria.lime_lib.dialog.LiMeAudienceDialog
import com.quadaria.lime_lib.dialog.LiMeGameDialog
import com.quadaria.lime_lib.dialog.LiMeMenuDialog
import com.quadaria.lime_lib.dialog.LiMeMultiPerfectMatchDialog
import com.quadaria.lime_lib.dialog.LiMeMultiTakeCountDownDialog
import com.quadaria.lime_lib.dialog.LiMeReportDialog
import com.quadaria.lime_lib.dialog.LiMeStreamSettingsDialog
import com.quadaria.lime_lib.dialog.LiMeVideoFollowDialog
import com.quadaria.lime_lib.dialog.LiMeVideoGoPrivateDialog
import com.quadaria.lime_lib.dialog.LiMeVideoHostInPrivateDialog
import com.quadaria.lime_lib.dialog.LiveSpinDialog
import com.quadaria.lime_lib.dialog.VideoPrivateExperimentDialog
import com.quadaria.lime_lib.dialog.WheelDialog
import com.quadaria.lime_lib.dialog.WishGiftConfirmDialog
import com.cytalix.toplib.top.TopApplication
import com.cytalix.toplib.view.MyTextView
import com.cytalix.uilib.dialog.RechargeDiscountDialog
import com.cytalix.uilib.dialog.SVipSubscriptionDialog
import com.cytalix.uselib.app.AppApplication
import com.cytalix.uselib.app.TopPmFragment
import com.cytalix.uselib.bianjava.CustomMessage
import com.cytalix.uselib.bianjava.LiveBannerInfo
import com.cytalix.uselib.bianjava.PP_EnterPriChaData
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.SpecialEffectsEntity
import com.cytalix.uselib.bianjava.SwitchPremiumEntity
import com.cytalix.uselib.bianjava.TurnTableBean
import com.cytalix.uselib.bianjava.UserRunTurntableResult
import com.cytalix.uselib.bianjava.WheelInfo
import com.cytalix.uselib.bianjava.WheelResultInfo
import com.cytalix.uselib.bianjava.multi.LiMeMultiPerfectMatchData
import com.cytalix.uselib.bianjava.multi.MultiPlayerChatRoomGoal
import com.cytalix.uselib.bianjava.video.LiMeMember
import com.cytalix.uselib.bianjava.video.LiMeVideoData
import com.cytalix.uselib.bianjava.video.LiMeVideoPrivateFlagChangeMsg
import com.cytalix.uselib.bianjava.video.WishGiftData
import com.cytalix.uselib.dialog.CommonGiftDialog
import com.cytalix.uselib.net.push.PP_SseDelegate
import com.zhpan.bannerview.BannerViewPager
import app.viewmodel3.ComboNumCallback
import app.viewmodel3.MenuItemCallback
import app.viewmodel3.WheelBuyCallback
import logging.Logger
import h1.ActivityBannerClickListener
import h1.NormalBannerClickListener
import event.bus.EventMessage
import ib.RechargeDialogs
import app.ui.gone
import app.ui.invisible
import app.ui.loadAvatar
import app.ui.loadImage
import app.ui.visible
import java.text.DecimalFormat
import java.text.Format
import jm.NetProperty
import jm.Tips
import app.actions.AudienceFollowAction
import app.actions.UserSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.dialog.GoPrivateAction
import app.dialog.QuickGiftClickListener
import app.rtm.RtmManager2
import app.medal.LightUpGiftEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGFile
import org.libpag.PAGFont
import org.libpag.PAGTextLayer
import com.cytalix.uilib.dialog.RechargeDialog
import app.util.DialogCleaner
import app.lime.AudienceItemAction
import app.lime.LiMeVideoManager
import app.lime.LiMeVideoDelegate
import app.lime.PkManager
import app.lime.JsonEventSender
import sc.GameFloatManager
import app.lime.audience.ActivityBannerAdapter
import app.lime.audience.AudienceListAdapter
import app.lime.audience.LiveBannerAdapter2
import app.base.model.BaseViewModel
import app.analytics.EventTracker2
import app.dialog2.AudienceClickListener
import app.dialog2.SpinStopRunnable
import app.banner.BannerResult
import app.usecase.block.HostFollowFlow
import app.live.ui.VideoBannerActivityPageListener as ActivityBannerPageListener
import app.live.ui.BannerClickHandler
import app.live.ui.BannerClickLambda
import app.live.ui.BarBannerClickListener
import app.live.ui.VideoBannerBarPageListener as BarBannerPageListener
import app.live.ui.ComboCallback
import app.live.ui.DefaultGameCallback
import app.live.ui.FollowDialogTask
import app.live.ui.FollowResultObserver
import app.live.ui.HideSpinResultTask
import app.live.ui.HostFollowCollector
import app.live.ui.HostInPrivateListener
import app.live.ui.MemberComparator
import app.live.ui.VideoBannerNormalPageListener as NormalBannerPageListener
import app.live.ui.PerfectMatchCallback
import app.live.ui.RechargeDiscountDismissListener
import app.live.ui.SpinDialogAction
import app.live.ui.SpinResultTask
import app.live.ui.TakeCountDownCallback
import app.live.ui.TaskOperateCallback
import app.live.ui.UserCardObserver
import app.webbridge.GiftPanelListener
import app.download.GiftConfigLookup
import app.download.ImageUploader
import app.download.LightUpTips
import app.download.PagHelper
import app.download.ToastUtil
import app.events.buffer.RoomGiftCache
import app.live.ui2.VideoRoomView

/**
 * VideoRoomView is the interface that LiMeVideoManager calls once initView stores this fragment in
 * LiMeVideoManager.videoOpView. ImageUploader.Callback is how an image upload reports back,
 * through isOktoUp on success and errorend on failure.
 */
class LiMeVideoOpFragment : TopPmFragment<BaseViewModel, FragmentLiMeVideoOpBinding>(), VideoRoomView, ImageUploader.Callback {

    /**
     * Set to true only after the take-countdown dialog is shown, and read back through
     * isTakenAway. Nothing in this class sets it back to false.
     */
    var isCountDownShown = false
    /**
     * The gift the quick-gift button sends. showVideo copies it from videoData.lovelyGift on every
     * matching push. While it is null, sendQuickGift does nothing once the connection check has
     * passed.
     */
    var lovelyGift: PP_GiftConfigData? = null
    /**
     * Start time passed with every gift send, so sends in one combo share it. sendGift resets it
     * when its combo dialog opens, to 0 for a blind-box gift. sendQuickGift resets it when a
     * non-combo tap starts the combo view. Sends that follow keep the stored value.
     */
    var comboStartTime: Long = 0L
    var audienceDialog: LiMeAudienceDialog? = null
    var rechargeDiscountShown = false
    var videoChatFragment: LiMeVideoChatFragment? = null
    var gameDialog: LiMeGameDialog? = null
    var followJob: Job? = null
    var followDialog: LiMeVideoFollowDialog? = null
    var giftDialog: CommonGiftDialog? = null
    var comboDialog: ComboDialog? = null
    /**
     * sendGift takes its gift, count and all-flag from these three fields rather than from
     * parameters. The gift panel, sendWishGift and the light-up event each set all three before
     * they call it.
     */
    var pendingGift: PP_GiftConfigData? = null
    var pendingGiftCount = 0
    var pendingGiftAll = false
    var goPrivateDialog: LiMeVideoGoPrivateDialog? = null
    var privateExperimentDialog: VideoPrivateExperimentDialog? = null
    var hostInPrivateDialog: LiMeVideoHostInPrivateDialog? = null
    var rechargeDialog: RechargeDialog? = null
    var reportDialog: LiMeReportDialog? = null
    var spinDialog: LiveSpinDialog? = null
    /**
     * Both jobs are cancelled before they are relaunched, so at most one result task and one hide
     * task run at a time.
     */
    var spinResultJob: Job? = null
    var spinResultHideJob: Job? = null
    /**
     * Copied into the TurnTableBean each time showSpinDialog builds it, and applied with
     * setSelectIndex.
     */
    var selectedSpinIndex = 0
    var wheelDialog: WheelDialog? = null
    var streamSettingsDialog: LiMeStreamSettingsDialog? = null
    var rechargeDiscountDialog: Dialog? = null
    /**
     * Most methods read this without a check, so calling them before initView assigns it throws
     * UninitializedPropertyAccessException. roomData() is the guarded accessor.
     */
    override lateinit var videoData: LiMeVideoData
    var wishGift: WishGiftData? = null
    /**
     * Starts from the NEED_WISH_TIPS_SHOW preference, which defaults to true, in initView. Tapping
     * the widget while its tips show, or tapping close, sets it and the preference to false.
     */
    var showWishTips = false
    var audienceAdapter: AudienceListAdapter? = null
    var menuDialog: LiMeMenuDialog? = null
    var wishConfirmDialog: WishGiftConfirmDialog? = null

    /**
     * Runs the banner refresh. onDestroyView clears every callback and message on it with
     * removeCallbacksAndMessages(null).
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One shared instance, because Handler.removeCallbacks matches the exact Runnable object.
     * workHandler.removeCallbacks is called with it when the discount dialog shows, when the
     * layout hides and in onDestroyView.
     */
    val rechargeDiscountRunnable = RechargeDiscountAction(this, 1)
    /**
     * Bound to the looper of the thread that constructs the fragment. The !! throws if that thread
     * has no looper.
     */
    val workHandler = Handler(Looper.myLooper()!!)
    /**
     * refreshAudience hands out these drawables in turn to members with no avatar, split by
     * gender.
     */
    val maleAvatars = arrayOf(
        R.drawable.avatar_man_1, R.drawable.avatar_man_2, R.drawable.avatar_man_3,
        R.drawable.avatar_man_4
    )
    val femaleAvatars = arrayOf(R.drawable.avatar_woman_1, R.drawable.avatar_woman_2, R.drawable.avatar_woman_3)

    /**
     * onRecharge opens the recharge dialog with the discount shown. onUserClick opens the person
     * page from a PP_PersonData in which only accountId is set.
     */
    val bannerDetailsListener = object : BannerDetailsDialog.Listener {
        override fun onRecharge() {
            showRechargeDialog(0, false, true)
        }

        override fun onUserClick(accountId: Int, from: Int) {
            val data = PP_PersonData()
            data.accountId = accountId
            LiMeDelegate.jumpPersonDetail(data, from)
        }

        override fun onGameClick() {
            showGameDialog()
        }
    }

    /**
     * onSendGift stages the chosen gift, count and all-flag, then calls sendGift with its
     * defaults, so panel sends always go through combo mode.
     */
    val giftListener = object : GiftPanelListener {
        override fun onRecharge() {
            showRechargeDialog(0, false, false)
            EventTracker2.trackRechargeClick(
                "gift_popup_recharge_click",
                if (videoData.isPremiumRoom) "premium" else "live"
            )
        }

        override fun onSendGift(giftConfigData: PP_GiftConfigData, count: Int, isAll: Boolean) {
            pendingGift = giftConfigData
            pendingGiftCount = count
            pendingGiftAll = isAll
            sendGift()
        }
    }

    val spinDialogListener = object : LiveSpinDialog.SpinListener {}

    /**
     * Inflated with a null parent, so it gets no layout params from a root; showSpinResult gives
     * it a 170dp-wide centred FrameLayout.LayoutParams each time it is added.
     */
    val resultView: View by lazy {
        LayoutInflater.from(_mActivity).inflate(R.layout.spin_result_lay, null)
    }

    /**
     * The cast holds because createViewModel builds a VideoOpViewModel. Any other type there would
     * throw ClassCastException on first use.
     */
    override val viewModel: VideoOpViewModel
        get() = mViewModel as VideoOpViewModel

    /**
     * When data names the current user, the countdown dialog opens and isCountDownShown becomes
     * true. In every other case, null data included, the host-in-private dialog is shown through
     * the dialog manager, but only while the activity is neither finishing nor destroyed.
     */
    fun showTakeCountDownDialog(data: PP_EnterPriChaData?) {
        if (data != null && data.userId == UserSession.accountId()) {
            logTag()
            Logger.d("showTakeCountDownDialog-- $data")
            val dialog = LiMeMultiTakeCountDownDialog(_mActivity)
            dialog.callback = TakeCountDownCallback(this, data)
            dialog.show()
            isCountDownShown = true
        } else if (!_mActivity.isFinishing && !_mActivity.isDestroyed) {
            hostInPrivateDialog = LiMeVideoHostInPrivateDialog(_mActivity, HostInPrivateListener())
            LiMeDelegate.getDialogManager().showDialog(hostInPrivateDialog, true)
        }
    }

    /**
     * Does nothing when NetProperty.isSh() is true or the first pay config has no products.
     */
    fun showRechargeDiscountDialog(source: Int) {
        if (!NetProperty.isSh()) {
            val products = UserSession.getGlobalConfig()?.gainPayConfigs()?.getOrNull(0)?.products
            if (!products.isNullOrEmpty()) {
                // The constructor is found by reflection with the parameter types Activity, int,
                // View and String. If no such constructor exists, getDeclaredConstructor throws
                // NoSuchMethodException at this call.
                val dialog = RechargeDiscountDialog::class.java
                    .getDeclaredConstructor(
                        Activity::class.java, Int::class.javaPrimitiveType, View::class.java, String::class.java
                    )
                    .newInstance(_mActivity, source, binding.ivRechargeDiscount, "live_popup") as Dialog
                rechargeDiscountDialog = dialog
                dialog.setOnDismissListener(RechargeDiscountDismissListener(this))
                // The dialog is built even while the room is minimized but only shown when it is
                // not. rechargeDiscountShown is set either way, which blocks the automatic popup
                // in onJoinRoom.
                if (!LiMeDelegate.isMinimize) {
                    rechargeDiscountDialog?.show()
                }
                workHandler.removeCallbacks(rechargeDiscountRunnable)
                rechargeDiscountShown = true
            }
        }
    }

    /**
     * resultView is a single lazy instance. It is detached from any earlier parent before it is
     * added again, because Android throws when a view that already has a parent is added.
     */
    fun showSpinResult(result: String) {
        // Nothing is shown while minimized. The view goes into the activity's content frame, so it
        // sits above the whole screen rather than inside this fragment's layout.
        if (!LiMeDelegate.isMinimize) {
            val group = _mActivity.findViewById<FrameLayout>(android.R.id.content)
            if (group != null) {
                val params = FrameLayout.LayoutParams(SizeUtils.dp2px(170f), ViewGroup.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.CENTER
                (resultView.parent as? ViewGroup)?.removeView(resultView)
                group.addView(resultView, params)
                resultView.findViewById<MyTextView>(R.id.tv_result).text = result
                resultView.findViewById<View>(R.id.lay_result).visible()
                spinResultHideJob?.cancel()
                // The earlier hide task is cancelled first, so each shown result has at most one
                // HideSpinResultTask running.
                spinResultHideJob = lifecycleScope.launch(block = HideSpinResultTask(this, null))
            }
        }
    }

    /**
     * The giftFrom default is worked out at call time from videoData.isPremiumRoom. Without a
     * connection the user gets the internet toast and EVENT_GIFT_COMBO_HIDE is posted, so an open
     * combo view learns the send did not happen.
     */
    fun sendGift(
        isCombo: Boolean = true,
        giftFrom: String = if (videoData.isPremiumRoom) "premium_live_tiket" else "live_gift",
        isWishGift: Boolean = false,
        isLightUp: Boolean = false
    ) {
        if (PP_SseDelegate.hasInterNet) {
            val gift = pendingGift
            if (gift != null) {
                // With too few coins for one unit of the gift, the recharge reminder opens, the
                // combo dialog closes and nothing is sent.
                if (!UserSession.hasEnoughCoins(gift.giftPrice)) {
                    showRemindRecharge()
                    comboDialog?.dismiss()
                    return
                }
                // In combo mode only the first send opens and fills the combo dialog and resets
                // comboStartTime. Later sends while it is showing only call startCombo, so a run
                // of taps keeps one start time.
                if (isCombo) {
                    if (!comboDialog!!.isShowing) {
                        comboDialog?.let {
                            val sendGift = pendingGift!!
                            it.giftCount = pendingGiftCount
                            it.giftPrice = sendGift.giftPrice
                            it.gift = sendGift
                            it.from = "live"
                            it.show()
                        }
                        comboStartTime = if (pendingGift?.isBlindBox == true) 0L else System.currentTimeMillis()
                    }
                    comboDialog?.startCombo()
                }
                // Every send, combo or not, goes out here with the staged count and all-flag and
                // is then tracked as a non-quick gift.
                LiMeVideoManager.sendGift(
                    pendingGift!!, pendingGiftCount,
                    isCombo = isCombo,
                    giftFrom = giftFrom,
                    isWishGift = isWishGift,
                    isAll = pendingGiftAll,
                    isLightUp = isLightUp,
                    comboStartTime = comboStartTime
                )
                EventTracker2.trackGiftSend(pendingGift!!, false, if (videoData.isPremiumRoom) "premium" else "live")
                return
            }
        }
        ToastUtil.show(Tips.e_internet)
        EventBus.getDefault().post(EventMessage("EVENT_GIFT_COMBO_HIDE"))
    }

    override fun clearRoomState() {
        LiMeVideoManager.release()
    }

    /**
     * Follows only when not followed yet, and tracks the follow under the "auto-message" source.
     */
    override fun autoFollowHost() {
        if (!videoData.isHostFollowed) {
            viewModel.followUser(videoData.hostAccountId)
            EventTracker2.trackFollow("live", "auto-message")
        }
    }

    /**
     * userType 0 fetches a member card and any other value a visitor card. The handler flag is
     * false here. The nickname-click event passes message.isMysteriousMan instead.
     */
    override fun showUserCard(roomId: Int, userType: Int, userId: Int) {
        val vm = viewModel
        if (userType == 0) {
            vm.launchRequest(
                FetchMemberCardTask(roomId, userId, null), MemberCardResultHandler(vm, false),
                showLoading = true, showErrorToast = true
            )
        } else {
            vm.launchRequest(
                FetchVisitorCardTask(roomId, userId, null), VisitorCardResultHandler(vm, false),
                showLoading = true, showErrorToast = true
            )
        }
    }

    override fun requireVideoData(): LiMeVideoData = videoData

    /**
     * Data for a different agoraRoomId is ignored. With update set, the incoming object takes
     * follow state, both turntables, stan info, game config, quick gift, host call price and the
     * low-price flag from the current data, so a push cannot reset what this screen already holds.
     */
    override fun showVideo(videoData: LiMeVideoData, update: Boolean) {
        if (this.videoData.agoraRoomId == videoData.agoraRoomId) {
            if (update) {
                videoData.isHostFollowed = this.videoData.isHostFollowed
                videoData.turntableFlag = this.videoData.turntableFlag
                videoData.turntableItems = this.videoData.turntableItems
                videoData.turntableTitle = this.videoData.turntableTitle
                videoData.turntableNewIsOpen = this.videoData.turntableNewIsOpen
                videoData.turntableNewCoin = this.videoData.turntableNewCoin
                videoData.turntableNewActivityItems = this.videoData.turntableNewActivityItems
                videoData.turntableNewSelfItems = this.videoData.turntableNewSelfItems
                videoData.turntableNewSystemItems = this.videoData.turntableNewSystemItems
                videoData.stanInfo = this.videoData.stanInfo
                videoData.gameConfig = this.videoData.gameConfig
                videoData.lovelyGift = this.videoData.lovelyGift
                videoData.hostCallPrice = this.videoData.hostCallPrice
                videoData.lowPriceTakeEffect = this.videoData.lowPriceTakeEffect
            }
            // A live room replaces the data, redraws the whole header through updateAnchorInfo and
            // closes the host-in-private dialog. Otherwise the data is replaced but the earlier
            // member list is carried over, and the header is not redrawn.
            if (videoData.isLiving) {
                this.videoData = videoData
                updateAnchorInfo()
                LiMeDelegate.getDialogManager().dismissDialog(hostInPrivateDialog)
            } else {
                val members = this.videoData.videoChatRoomMembers
                this.videoData = videoData
                videoData.videoChatRoomMembers = members
            }
            refreshPrivateView()
            videoChatFragment?.showVideo(videoData, update)
            lovelyGift = videoData.lovelyGift
            binding.ivQuickGift.loadImage(lovelyGift?.iconUrl)
        }
    }

    /**
     * Closes these three directly, then every dialog the dialog manager holds, then whatever
     * DialogCleaner.clear closes for this fragment.
     */
    fun dismissDialogs() {
        wishConfirmDialog?.dismiss()
        giftDialog?.dismiss()
        rechargeDiscountDialog?.dismiss()
        LiMeDelegate.getDialogManager().dismissAll()
        DialogCleaner.clear(this)
    }

    /**
     * Copies the wheel's open flag, items and coin price into videoData, then redraws the wheel
     * icon. An open wheel dialog gets the same values through applyUpdate.
     */
    override fun onWheelUpdate(info: WheelInfo) {
        videoData.turntableNewIsOpen = info.turnTableIsOpen
        videoData.turntableNewActivityItems = info.turnTableInfoList
        videoData.turntableNewCoin = info.turnTableCoin
        Log.d("wheel", "onWheelUpdate: $info")
        refreshWheel()
        wheelDialog?.applyUpdate(
            WheelDialog.WheelUpdate(info.turnTableInfoList, videoData.turntableNewCoin, videoData.turntableNewIsOpen)
        )
    }

    /**
     * ViewGroup.removeView does nothing when the view is not a child, so this is harmless when no
     * result is showing.
     */
    fun removeSpinResultView() {
        spinResultHideJob?.cancel()
        _mActivity.findViewById<FrameLayout>(android.R.id.content)?.removeView(resultView)
    }

    override fun showOperateLayout() {
        if (isAdded) {
            binding.layout.visible()
        }
    }

    fun dismissGoPrivateDialogs() {
        LiMeDelegate.getDialogManager().dismissDialog(goPrivateDialog)
        LiMeDelegate.getDialogManager().dismissDialog(privateExperimentDialog)
    }

    /**
     * A null goal leaves the task view showing whatever it had.
     */
    fun refreshRoomGoal() {
        val roomGoal = videoData.roomGoal
        if (roomGoal != null) {
            binding.taskView.setMoveText(roomGoal.goalDesc)
            binding.taskView.setProgressMax(roomGoal.goalIncome, binding.clickdismissView)
            binding.taskView.setCur(roomGoal.currentIncome)
        }
    }

    /**
     * Runs only while the fragment is added, because binding is read. Beyond what dismissDialogs
     * does, it hides the controls, closes each named dialog, cancels the pending discount runnable
     * and posts an event that closes the half-screen SVIP dialog.
     */
    override fun hideOperateLayout() {
        if (isAdded) {
            binding.layout.gone()
            giftDialog?.dismiss()
            wheelDialog?.dismiss()
            streamSettingsDialog?.dismiss()
            rechargeDialog?.dismiss()
            gameDialog?.dismiss()
            menuDialog?.dismiss()
            wishConfirmDialog?.dismiss()
            rechargeDiscountDialog?.dismiss()
            followDialog?.dismiss()
            workHandler.removeCallbacks(rechargeDiscountRunnable)
            LiMeDelegate.getDialogManager().dismissAll()
            DialogCleaner.clear(this)
            EventBusHelper.post(EventMessage("EVENT_CLOSE_HALF_SVIP_DIALOG"))
        }
    }

    /**
     * Sends one unit of lovelyGift. A non-combo tap with enough coins first shows the combo view
     * and starts a new combo time. A combo tap reuses the stored comboStartTime.
     */
    fun sendQuickGift(isCombo: Boolean) {
        if (!PP_SseDelegate.hasInterNet) {
            ToastUtil.show(Tips.e_internet)
            return
        }
        val gift = lovelyGift
        if (gift != null) {
            if (!isCombo && UserSession.hasEnoughCoins(gift.giftPrice)) {
                binding.comboView.showCombo(gift, "live")
                comboStartTime = System.currentTimeMillis()
            }
            LiMeVideoManager.sendGift(gift, 1, true, comboStartTime = comboStartTime)
            EventTracker2.trackGiftSend(gift, true, "live")
        }
    }

    /**
     * Switches to Main before it touches the loading view and the toast, because the callback
     * thread is not fixed here.
     */
    override fun errorend() {
        lifecycleScope.launch(Dispatchers.Main) {
            dismissLoading()
            ToastUtil.show(getString(R.string.f_room_multi_upload_fail))
        }
    }

    /**
     * Keeps the follow button and the follow dialog's icon in step with videoData. Once the host
     * is followed, the dialog has nothing left to offer and is dismissed.
     */
    fun refreshFollowState() {
        binding.followView.setSelect(videoData.isHostFollowed)
        val dialog = followDialog
        if (dialog != null) {
            val hostFollowed = videoData.isHostFollowed
            (dialog.viewBinding as LimeDialogVideoFollowBinding).ivFollow.isSelected = hostFollowed
            if (hostFollowed) {
                dialog.dismiss()
            }
        }
    }

    /**
     * Counters restart on each call and only avatar-less members move them, so one member order
     * always gives the same drawables. Example with three avatar-less members, male, female,
     * female: they get man_1 (index 0), woman_2 (index 1) and woman_3 (index 2). A fourth female
     * wraps to woman_1, since 3 % 3 = 0. A null or non-"male" gender takes the female list.
     */
    fun refreshAudience() {
        val members = videoData.videoChatRoomMembers
        if (members != null) {
            var maleIndex = 0
            var femaleIndex = 1
            // Members without an avatar get a default one by gender
            for (member in members) {
                val avatar = member.avatar
                if (!avatar.isNullOrEmpty()) {
                    continue
                }
                val gender = member.gender
                if (gender != null && gender.equals("male", ignoreCase = true)) {
                    member.avatarRes = maleAvatars[maleIndex % maleAvatars.size]
                    maleIndex++
                    continue
                }
                member.avatarRes = femaleAvatars[femaleIndex % femaleAvatars.size]
                femaleIndex++
            }
        }
        val shownMembers = videoData.videoChatRoomMembers
        if (shownMembers != null) {
            // The strip shows at most the first 20 members, through a subList view. The audience
            // dialog still gets the full list.
            if (shownMembers.size > 20) {
                audienceAdapter?.submitList(shownMembers.subList(0, 20))
            } else {
                audienceAdapter?.submitList(shownMembers)
            }
        }
        audienceDialog?.setMembers(videoData.videoChatRoomMembers)
    }

    fun refreshPrivateView() {
        // The entry shows only when the private flag is open, the host is live, no PK is running
        // and the room is not premium. Otherwise the animation stops, hides and both private
        // dialogs close.
        if (videoData.isPrivateFlagOpen && videoData.isLiving && !PkManager.pkActive && !videoData.isPremiumRoom) {
            binding.pagGoPrivate.visible()
            // The PAG view's repeat count and scale mode are set again each time the entry is
            // shown, before the composition for the current pricing is loaded.
            binding.pagGoPrivate.setRepeatCount(-1)
            binding.pagGoPrivate.setScaleMode(3)
            if (videoData.lowPriceTakeEffect) {
                val file = PAGFile.Load(context?.assets, "pag/lime_private_off.pag")
                val textLayer = file.getLayersByName("Text")?.getOrNull(0) as? PAGTextLayer
                textLayer?.setFont(PAGFont.RegisterFont(TopApplication.getApp().assets, "gilroy-Medium-2.otf"))
                textLayer?.setText(getString(R.string.private_string))
                val textData = file.getTextData(1)
                textData.fauxBold = true
                // Faux bold is applied to the composition's text data at index 1, and the modified
                // data is written back with replaceText.
                file.replaceText(1, textData)
                val discountLayer = file.getLayersByName("Discount")?.getOrNull(0) as? PAGTextLayer
                val gift = GiftConfigLookup.getGift(videoData.privateChatGiftId)
                if (gift != null) {
                    // The discount follows the private gift's price: 50 gives 50, 77 gives 68, 99
                    // gives 75 and any other price 30. The same mapping drives the "% OFF" labels
                    // in refreshPrivateDialogs. An unknown gift id leaves the Discount layer's
                    // template text.
                    val discount = when (gift.giftPrice) {
                        50 -> 50
                        77 -> 68
                        99 -> 75
                        else -> 30
                    }
                    discountLayer?.setText(String.format(getString(R.string.private_off_discount_string), discount))
                }
                binding.pagGoPrivate.setComposition(file)
            } else {
                val composition = PAGFile.Load(context?.assets, "pag/lime_private.pag")
                val textLayer = composition.getLayersByName("Text")?.getOrNull(0) as? PAGTextLayer
                textLayer?.setFont(PAGFont.RegisterFont(TopApplication.getApp().assets, "gilroy-Medium-2.otf"))
                textLayer?.setText(getString(R.string.private_string))
                binding.pagGoPrivate.setComposition(composition)
            }
            binding.pagGoPrivate.play()
            return
        }
        binding.pagGoPrivate.stop()
        binding.pagGoPrivate.gone()
        dismissGoPrivateDialogs()
    }

    /**
     * Only dialogs whose content is already inflated are updated. The other dialogs pick up the
     * current prices the next time this runs, for example right after the go-private click shows
     * them.
     */
    fun refreshPrivateDialogs() {
        val goDialog = goPrivateDialog
        if (goDialog != null) {
            val privateChatGiftId = videoData.privateChatGiftId
            val hostCallPrice = videoData.hostCallPrice
            if (goDialog.contentInflated) {
                val dialogBinding = goDialog.viewBinding
                goDialog.hostCallPrice = hostCallPrice
                dialogBinding.tvPriceDesc.text = String.format(Tips.video_private_price, 5, hostCallPrice)
                val gift = GiftConfigLookup.getGift(privateChatGiftId)
                if (gift != null) {
                    dialogBinding.tvPrice.text = gift.giftPrice.toString()
                    dialogBinding.ivGift.loadImage(gift.iconUrl, 52, 52)
                }
            }
        }
        val experimentDialog = privateExperimentDialog
        if (experimentDialog != null) {
            val privateChatGiftId = videoData.privateChatGiftId
            val hostCallPrice = videoData.hostCallPrice
            if (experimentDialog.contentInflated) {
                val dialogBinding = experimentDialog.viewBinding
                dialogBinding.vpeTvPrice.text =
                    experimentDialog.context.getString(R.string.private_experiment_tips, 5, hostCallPrice)
                val gift = GiftConfigLookup.getGift(privateChatGiftId)
                // The experiment price is 25 for gift prices 50, 77 and 99. For any other price it
                // is 70 percent, truncated: a price of 120 gives 84 with "30% OFF". An unknown
                // gift leaves the price labels alone and puts 0 in the tips string.
                var newPrice: Int
                if (gift != null) {
                    newPrice = 25
                    when (gift.giftPrice) {
                        50 -> {
                            dialogBinding.vpeTvPriceNew.text = "25"
                            dialogBinding.vpeTvDiscount.text = "50% OFF"
                        }
                        77 -> {
                            dialogBinding.vpeTvPriceNew.text = "25"
                            dialogBinding.vpeTvDiscount.text = "68% OFF"
                        }
                        99 -> {
                            dialogBinding.vpeTvPriceNew.text = "25"
                            dialogBinding.vpeTvDiscount.text = "75% OFF"
                        }
                        else -> {
                            newPrice = (gift.giftPrice * 0.7).toInt()
                            dialogBinding.vpeTvPriceNew.text = newPrice.toString()
                            dialogBinding.vpeTvDiscount.text = "30% OFF"
                        }
                    }
                    dialogBinding.vpeTvPriceOld.text = gift.giftPrice.toString()
                } else {
                    newPrice = 0
                }
                dialogBinding.vpeTvPrice.text =
                    experimentDialog.context.getString(R.string.private_experiment_tips, newPrice, hostCallPrice)
            }
        }
    }

    /**
     * Always hides the spin icon. The spin dialog is closed when the turntable is disabled or a PK
     * is running.
     */
    fun refreshSpinView() {
        binding.ivSpinFun.gone()
        if (!videoData.isTurntableEnable) {
            spinDialog?.dismiss()
        }
        if (PkManager.pkActive) {
            spinDialog?.dismiss()
        }
    }

    fun updateAnchorInfo() {
        binding.ivAnchorAvatar.loadAvatar(videoData.hostAvatar, 39, 39)
        binding.tvAnchorName.text = videoData.hostName
        // A premium room shows realMemberCount in both places. Otherwise the audience label shows
        // the raw memberCount and flmVideoNum shows an abbreviated one.
        val realMemberCount = if (videoData.isPremiumRoom) videoData.realMemberCount else videoData.memberCount
        binding.tvAudienceCount.text = realMemberCount.toString()
        val memberText: String = if (videoData.isPremiumRoom) {
            videoData.realMemberCount.toString()
        } else if (videoData.memberCount < 1000) {
            videoData.memberCount.toString()
        } else if (videoData.memberCount > 99999) {
            "99.9K"
        } else {
            val format: Format = DecimalFormat("#.#")
            format.format(videoData.memberCount / 1000.0) + "k"
        }
        binding.flmVideoNum.text = memberText
        binding.tvAnchorDisplayId.text = getString(R.string.id_format, videoData.hostDisplayAccountId ?: "")
        // Each refresh reads videoData, so this chain redraws the audience, follow state, private
        // prices, goal, spin and wheel from one source.
        refreshAudience()
        refreshFollowState()
        refreshPrivateDialogs()
        refreshRoomGoal()
        refreshSpinView()
        refreshWheel()
        // The discount icon shows only for users who have never recharged, outside isSh, with pay
        // products configured. The entrance event fires only on a GONE-to-VISIBLE change, so it
        // goes out once per appearance and not on every redraw.
        if (!UserSession.hasRecharged() && !NetProperty.isSh()) {
            val products = UserSession.getGlobalConfig()?.gainPayConfigs()?.getOrNull(0)?.products
            if (!products.isNullOrEmpty()) {
                if (binding.ivRechargeDiscount.visibility == View.GONE) {
                    JsonEventSender.sendJsonEvent("live_icon", "from", "from", "live_icon", "show_package_entrance")
                }
                binding.ivRechargeDiscount.visible()
            } else {
                binding.ivRechargeDiscount.gone()
            }
        } else {
            binding.ivRechargeDiscount.gone()
        }
        val gameConfig = videoData.gameConfig
        binding.ivVideoGame.visibility =
            if (gameConfig == null || !gameConfig.enable) View.GONE else View.VISIBLE
        binding.taskView.from = if (videoData.isPremiumRoom) "premium" else "live"
        if (videoData.isPremiumRoom) {
            binding.ivRoomType.visible()
        } else {
            binding.ivRoomType.gone()
        }
    }

    /**
     * A change for another room is ignored. Only privateChatFlag is updated before the entry is
     * redrawn.
     */
    override fun updatePrivateFlag(msg: LiMeVideoPrivateFlagChangeMsg) {
        if (videoData.roomId == msg.roomId) {
            videoData.privateChatFlag = msg.privateChatFlag
            refreshPrivateView()
        }
    }

    fun refreshWheel() {
        val turntableFeatureOn = UserSession.getGlobalConfig()?.videoChatRoomConfig?.isTurntableFeatureOn ?: false
        // The wheel icon needs the global feature switch and the room's wheel flag, with no PK
        // seen by either PkManager or videoData.
        if (turntableFeatureOn && videoData.turntableNewIsOpen && !PkManager.pkActive && !videoData.isPking) {
            binding.wheelView.visible()
            // The hint shows at most once: the show_wheel_hint preference is written the moment it
            // appears. It is skipped while minimized and hidden again 3000 ms later by a
            // lifecycleScope coroutine, which is cancelled with the lifecycle.
            if (binding.layoutWheelHint.visibility != View.VISIBLE
                && !SPUtils.getInstance("").getBoolean("show_wheel_hint")
                && !LiMeDelegate.isMinimize
            ) {
                binding.layoutWheelHint.visible()
                SPUtils.getInstance("").put("show_wheel_hint", true)
                lifecycleScope.launch {
                    delay(3000L)
                    binding.layoutWheelHint.gone()
                }
            }
        } else {
            binding.wheelView.gone()
        }
        val featureOn = UserSession.getGlobalConfig()?.videoChatRoomConfig?.isTurntableFeatureOn ?: false
        Log.d("Wheel", "refreshWheel: " + featureOn + "," + videoData.turntableNewIsOpen + "," + !PkManager.pkActive)
        // A closed wheel dismisses its dialog only when the dialog's isRunning is false. A PK
        // dismisses it in every case.
        if (!videoData.turntableNewIsOpen) {
            val dialog = wheelDialog
            if (dialog != null && !dialog.isRunning) {
                dialog.dismiss()
            }
        }
        if (PkManager.pkActive) {
            wheelDialog?.dismiss()
        }
    }

    override fun getCoroutineScope(): LifecycleCoroutineScope = lifecycleScope

    /**
     * During a PK the wish widget and its tips are hidden outright, without a refreshWishGift
     * pass.
     */
    override fun onLoadStartAfter() {
        refreshSpinView()
        if (PkManager.pkActive) {
            binding.fvoWgv.gone()
            binding.fvoLlTips.gone()
        } else {
            refreshWishGift()
        }
        refreshPrivateView()
        refreshWheel()
    }

    /**
     * An SVIP-only wish gift for a non-SVIP user shows a toast and the SVIP dialog and sends
     * nothing. That dialog is built through reflection, with its constructor looked up by the
     * parameter types Activity and int.
     */
    fun sendWishGift() {
        val gift = wishGift
        if (gift != null && gift.isSvipGift && !UserSession.isSvip()) {
            ToastUtil.show(requireContext().getString(R.string.toast_gift_only_svip))
            val dialog = SVipSubscriptionDialog::class.java
                .getConstructor(Activity::class.java, Int::class.javaPrimitiveType)
                .newInstance(requireActivity(), 4) as Dialog
            dialog.show()
            EventTracker2.trackSvipPopup("live_wishgift_widget", "half")
            return
        }
        // With enough coins, the wish gift's config is looked up by giftId and sent as one unit,
        // without combo and flagged as a wish gift. If the lookup fails, nothing is sent. Short of
        // coins, recharge opens with the gap: price 500 with 320 coins passes 180, from
        // "wishgift".
        if (UserSession.hasEnoughCoins(wishGift?.giftPrice ?: 0)) {
            pendingGift = GiftConfigLookup.getGift(wishGift?.giftId ?: 0)
            if (pendingGift != null) {
                pendingGiftCount = 1
                pendingGiftAll = false
                sendGift(isCombo = false, isWishGift = true)
                return
            }
        } else {
            showRechargeDialog((wishGift?.giftPrice ?: 0) - UserSession.coins, true, false)
        }
    }

    override fun onLoadEnd() {
        dismissGoPrivateDialogs()
    }

    /**
     * The widget shows only with a wish gift, no PK, and either no app config or wishGiftSwitch
     * on. Every other path ends in the hiding at the end of this method.
     */
    fun refreshWishGift() {
        if (wishGift != null && !PkManager.pkActive) {
            val appConfig = UserSession.appConfig
            if (appConfig == null || appConfig.wishGiftSwitch) {
                val gift = wishGift
                if (gift != null) {
                    if (gift.isShowGift) {
                        binding.fvoWgv.visible()
                        val width = binding.fvoView.width
                        val height = binding.fvoView.height
                        val wishView = binding.fvoWgv
                        val params = wishView.layoutParams as ConstraintLayout.LayoutParams
                        // posX and posY are percentages of fvoView's current size: posX 25 on a
                        // 400px-wide view gives marginStart 100. Before layout both sizes are 0,
                        // so the margins come out as 0.
                        params.marginStart = (gift.posX * width / 100.0f).toInt()
                        params.topMargin = (gift.posY * height / 100.0f).toInt()
                        wishView.layoutParams = params
                        if (showWishTips) {
                            binding.fvoLlTips.visible()
                            // Tips sit on the side of the widget that has more room
                            if (gift.posX > 50) {
                                val tipsParams = binding.fvoLlTips.layoutParams as ConstraintLayout.LayoutParams
                                tipsParams.rightToLeft = R.id.fvo_wgv
                                tipsParams.leftToLeft = -1
                                binding.fvoLlTips.layoutParams = tipsParams
                                binding.fvoLlTips.setBackgroundResource(R.drawable.icon_wish_tips_background2)
                            } else {
                                val tipsParams = binding.fvoLlTips.layoutParams as ConstraintLayout.LayoutParams
                                tipsParams.rightToLeft = -1
                                tipsParams.leftToLeft = R.id.fvo_wgv
                                binding.fvoLlTips.layoutParams = tipsParams
                                binding.fvoLlTips.setBackgroundResource(R.drawable.icon_wish_tips_background)
                            }
                        } else {
                            binding.fvoLlTips.gone()
                        }
                        val wishBinding = wishView.binding
                        wishBinding.vwgTvContent.text = gift.wishContent
                        wishBinding.vwgIvGift.loadImage(gift.giftIconUrl)
                        wishBinding.vwgTvCoin.text = gift.giftPrice.toString()
                        wishBinding.vwgPbSchedule.max = gift.totalProgress
                        wishBinding.vwgPbSchedule.progress = gift.currentProgress
                        wishBinding.vwgTvSchedule.text = "${gift.currentProgress}/${gift.totalProgress}"
                        wishBinding.vwgViewProgress.visibility =
                            if (gift.currentProgress == 0) View.GONE else View.VISIBLE
                        wishBinding.vwgViewProgress.post(WishProgressRunnable(1, wishView, gift))
                        val totalProgress = gift.totalProgress
                        val currentProgress = gift.currentProgress
                        // The progress animation starts only when progress is between 1 and the
                        // total and the animation is not already running. A message is also queued
                        // on the widget's progressHandler 2000 ms later.
                        if (currentProgress in 1..totalProgress) {
                            val animation = wishView.progressAnimation
                            if (animation != null && !animation.isRunning) {
                                wishView.progressAnimation?.start()
                                wishView.progressHandler.sendMessageDelayed(Message(), 2000L)
                            }
                        }
                        if (gift.isSvipGift) {
                            EventTracker2.trackSvipGiftShow("live_wishgift_widget")
                        }
                    } else {
                        binding.fvoWgv.gone()
                        binding.fvoLlTips.gone()
                    }
                }
                // Returns here so the hiding below runs only when the outer conditions fail. The
                // isShowGift=false case already hid both views above.
                return
            }
        }
        binding.fvoWgv.gone()
        binding.fvoLlTips.gone()
    }

    /**
     * The first call builds the dialog from the current gameConfig. Later calls push the latest
     * config and records into the same dialog, and notifyDataSetChanged forces a full redraw after
     * submitList.
     */
    fun showGameDialog() {
        val dialog = gameDialog
        if (dialog == null) {
            gameDialog = LiMeGameDialog(_mActivity, videoData.gameConfig, ValueDispatchLambda(this, 4))
        } else {
            val gameConfig = videoData.gameConfig
            dialog.gameConfig = gameConfig
            dialog.recordAdapter?.submitList(gameConfig?.recoreds)
            dialog.recordAdapter?.notifyDataSetChanged()
        }
        gameDialog?.show()
    }

    /**
     * A null goal or one for another room is ignored.
     */
    override fun onRoomGoalUpdate(goal: MultiPlayerChatRoomGoal?) {
        if (goal != null) {
            if (goal.roomId == videoData.roomId) {
                videoData.roomGoal = goal
                refreshRoomGoal()
            }
        }
    }

    /**
     * The dialog is built once. Every call reloads the gift list from RoomGiftCache, which
     * onJoinRoom fills, and the batch counts from a comma list, so "1,10,99" becomes
     * ["1","10","99"]. A missing config passes null.
     */
    override fun onCreateOrShowGift() {
        if (giftDialog == null) {
            giftDialog = CommonGiftDialog(requireActivity(), object : CommonGiftDialog.Listener {
                override fun onSend(giftEntity: PP_GiftConfigData, count: Int, isAll: Boolean) {
                    giftListener.onSendGift(giftEntity, count, isAll)
                }
            })
        }
        giftDialog?.setRoomGifts(RoomGiftCache.gifts)
        giftDialog?.setBatchCounts(UserSession.appConfig?.batchSendGiftConfig?.split(","))
        val showFrom = if (videoData.isPremiumRoom) CommonGiftDialog.ShowFrom.PREMIUM else CommonGiftDialog.ShowFrom.LIVE
        giftDialog?.showGifts(showFrom)
    }

    /**
     * The dialog and its callback are created once. Every call after that rebuilds the
     * TurnTableBean from videoData and rewrites the dialog's views, which is how onReceiveSpinMsg
     * refreshes an open dialog.
     */
    fun showSpinDialog() {
        if (spinDialog == null) {
            val dialog = LiveSpinDialog(_mActivity, false, spinDialogListener)
            spinDialog = dialog
            dialog.callback = SpinDialogAction(this, 1)
        }
        binding.ivSpinFun.gone()
        val dialog = spinDialog
        if (dialog != null) {
            val bean = TurnTableBean()
            bean.selectedIndex = selectedSpinIndex
            bean.turnTableInfoList = videoData.turntableItems
            bean.turnTableTitle = videoData.turntableTitle
            bean.turnTableIsOpen = videoData.turntableFlag
            if (!dialog.isShowing) {
                dialog.show()
                // Keep the wheel slowly rotating while the dialog is open
                val spinView = (dialog.viewBinding as DialogLiveSpinBinding).spinView
                // The animator is created only when the dialog goes from hidden to shown: a
                // linear, endless 0 to 360 degree turn every 25000 ms, with its start time stored
                // on the spin view.
                val animator = ObjectAnimator.ofFloat(spinView.binding.turnView, "rotation", 0.0f, 360.0f)
                spinView.rotateAnimator = animator
                animator?.interpolator = LinearInterpolator()
                spinView.rotateAnimator?.duration = 25000L
                spinView.rotateAnimator?.repeatCount = ValueAnimator.INFINITE
                spinView.rotateAnimator?.start()
                spinView.rotateStartTime = System.currentTimeMillis()
            }
            dialog.turnTableBean = bean
            val spinBinding = dialog.viewBinding as DialogLiveSpinBinding
            // The switch is on only when turntableFlag is 1, and spinning also needs
            // dialog.canTurn. initView sets the flag to 2, so the switch stays off until a spin
            // message brings a real value.
            spinBinding.spinSwitch.isChecked = bean.turnTableIsOpen == 1
            spinBinding.tvSpinTitle.text = bean.turnTableTitle ?: ""
            spinBinding.tvSpinTitle.isSelected = true
            spinBinding.spinView.setSpinItems(bean.turnTableInfoList)
            spinBinding.spinView.setSelectIndex(bean.selectedIndex)
            spinBinding.spinView.setTurnEnable(spinBinding.spinSwitch.isChecked && dialog.canTurn)
            spinBinding.spinView.setHookGoBtn(dialog::checkDataComplete)
        }
    }

    /**
     * Stores a copy sorted by MemberComparator. Any exception from the sort or the refresh is
     * caught and dropped, leaving whatever state was reached.
     */
    override fun onMembersChanged(members: List<LiMeMember>) {
        try {
            videoData.videoChatRoomMembers = members.sortedWith(MemberComparator())
            refreshAudience()
        } catch (e: Exception) {
        }
    }

    /**
     * The source is picked in order: a wish gift first, then a premium room, then live. The dialog
     * is created once with the first call's values. Every call then passes the current lackCoins,
     * source and discount flag through showRecharge.
     */
    fun showRechargeDialog(lackCoins: Int, isWishGift: Boolean, showDiscount: Boolean) {
        val from = if (isWishGift) {
            "wishgift"
        } else if (videoData.isPremiumRoom) {
            "premium"
        } else {
            "live"
        }
        if (rechargeDialog == null) {
            rechargeDialog = RechargeDialogs.create(_mActivity, from, lackCoins, 4)
        }
        LiMeDelegate.getDialogManager().showDialog(rechargeDialog?.getDialog(), true)
        rechargeDialog?.showRecharge(showDiscount, lackCoins, from)
    }

    /**
     * onViewClick matches these same binding views by identity. A view has a branch there only if
     * it is also in this list.
     */
    override fun getClickViews(): List<View> {
        return listOf(
            binding.followView,
            binding.ivRechargeDiscount,
            binding.ivAudience,
            binding.ivRoomMenu,
            binding.pagGoPrivate,
            binding.ivAnchorAvatar,
            binding.ivSpinFun,
            binding.ivVideoGame,
            binding.ivRecharge,
            binding.fvoWgv,
            binding.fvoViewClose,
            binding.wheelView
        )
    }

    /**
     * The gift dialog closes even when the controls are being shown. The visibility changes only
     * once the binding is ready.
     */
    override fun setControlsVisible(visible: Boolean) {
        giftDialog?.dismiss()
        if (isBindingReady()) {
            binding.layout.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The go-private dialog closes even while minimized. The match dialog opens only when the room
     * is not minimized.
     */
    override fun onPerfectMatch(perfectMatchData: LiMeMultiPerfectMatchData, data: PP_EnterPriChaData?) {
        logTag()
        Logger.d("onPerfectMatch-- $perfectMatchData")
        LiMeDelegate.getDialogManager().dismissDialog(goPrivateDialog)
        if (LiMeDelegate.isMinimize) {
            return
        }
        val dialog = LiMeMultiPerfectMatchDialog(_mActivity, perfectMatchData)
        dialog.callback = PerfectMatchCallback(this, data)
        dialog.show()
    }

    /**
     * Toggles the follow. A followed host gets an unfollow request, whose handlers carry the host
     * id. Otherwise the viewmodel follows and the tap is tracked under the given source.
     */
    fun followHost(from: String) {
        if (videoData.isHostFollowed) {
            val vm = viewModel
            val hostAccountId = videoData.hostAccountId
            vm.launchRequest(
                UnfollowTask(hostAccountId, null), UnfollowResultHandler(vm, hostAccountId),
                UnfollowErrorHandler(hostAccountId, 0, vm), true
            )
        } else {
            viewModel.followUser(videoData.hostAccountId)
            EventTracker2.trackFollow(from, null)
        }
    }

    override fun initView() {
        // From here on LiMeVideoManager's room calls reach this fragment, and upload results come
        // back through this fragment as the uploader callback.
        LiMeVideoManager.videoOpView = this
        binding.rcAudience.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        audienceAdapter = AudienceListAdapter(requireContext(), AudienceClickListener(this, 1))
        binding.rcAudience.adapter = audienceAdapter
        binding.layQuickGift.setOnClickListener(QuickGiftClickListener(this, 4))
        getImageUploader().callback = this
        // All three carousels share one click handler and one indicator style. They differ in
        // adapter, click and page listener, and interval: 4000 ms for normal and bar, 10000 ms for
        // activity. Each needs create() last, after its setters.
        val bannerClickHandler = BannerClickLambda(this)

        @Suppress("UNCHECKED_CAST")
        val bannerNormal = binding.bannerNormal as BannerViewPager<LiveBannerInfo>
        bannerNormal.setAdapter(LiveBannerAdapter2())
        bannerNormal.setOnPageClickListener(NormalBannerClickListener(bannerClickHandler, bannerNormal))
        bannerNormal.setPageMargin(SizeUtils.dp2px(10f))
        bannerNormal.setAutoPlay(true)
        bannerNormal.setInterval(4000)
        bannerNormal.x()
        bannerNormal.setIndicatorVisibility(View.VISIBLE)
        bannerNormal.p()
        bannerNormal.setIndicatorSliderColor(
            ContextCompat.getColor(bannerNormal.context, R.color.color_w_20),
            ContextCompat.getColor(bannerNormal.context, R.color.color_w)
        )
        bannerNormal.setIndicatorSliderRadius(SizeUtils.dp2px(2f))
        bannerNormal.setIndicatorSliderGap(SizeUtils.dp2px(4f))
        bannerNormal.setIndicatorSliderWidth(SizeUtils.dp2px(6f))
        bannerNormal.m()
        bannerNormal.setIndicatorHeight(SizeUtils.dp2px(3f))
        bannerNormal.setLifecycleRegistry(lifecycle)
        bannerNormal.y()
        bannerNormal.registerOnPageChangeCallback(NormalBannerPageListener(this, bannerNormal))
        bannerNormal.create()

        @Suppress("UNCHECKED_CAST")
        val bannerBar = binding.bannerBar as BannerViewPager<LiveBannerInfo>
        bannerBar.setAdapter(LiveBannerAdapter2())
        bannerBar.setOnPageClickListener(BarBannerClickListener(bannerClickHandler, bannerBar))
        bannerBar.setPageMargin(SizeUtils.dp2px(10f))
        bannerBar.setAutoPlay(true)
        bannerBar.setInterval(4000)
        bannerBar.x()
        bannerBar.setIndicatorVisibility(View.VISIBLE)
        bannerBar.p()
        bannerBar.setIndicatorSliderColor(
            ContextCompat.getColor(bannerBar.context, R.color.color_w_20),
            ContextCompat.getColor(bannerBar.context, R.color.color_w)
        )
        bannerBar.setIndicatorSliderRadius(SizeUtils.dp2px(2f))
        bannerBar.setIndicatorSliderGap(SizeUtils.dp2px(4f))
        bannerBar.setIndicatorSliderWidth(SizeUtils.dp2px(6f))
        bannerBar.m()
        bannerBar.setIndicatorHeight(SizeUtils.dp2px(3f))
        bannerBar.y()
        bannerBar.setLifecycleRegistry(lifecycle)
        bannerBar.registerOnPageChangeCallback(BarBannerPageListener(this, bannerBar))
        bannerBar.create()

        @Suppress("UNCHECKED_CAST")
        val bannerActivity = binding.bannerActivity as BannerViewPager<LiveBannerInfo>
        bannerActivity.setAdapter(ActivityBannerAdapter())
        bannerActivity.setOnPageClickListener(ActivityBannerClickListener(bannerClickHandler, bannerActivity))
        bannerActivity.setPageMargin(SizeUtils.dp2px(10f))
        bannerActivity.setAutoPlay(true)
        bannerActivity.setInterval(10000)
        bannerActivity.x()
        bannerActivity.setIndicatorVisibility(View.VISIBLE)
        bannerActivity.p()
        bannerActivity.setIndicatorSliderColor(
            ContextCompat.getColor(bannerActivity.context, R.color.color_w_20),
            ContextCompat.getColor(bannerActivity.context, R.color.color_w)
        )
        bannerActivity.setIndicatorSliderRadius(SizeUtils.dp2px(2f))
        bannerActivity.setIndicatorSliderGap(SizeUtils.dp2px(4f))
        bannerActivity.setIndicatorSliderWidth(SizeUtils.dp2px(6f))
        bannerActivity.m()
        bannerActivity.setIndicatorHeight(SizeUtils.dp2px(3f))
        bannerActivity.y()
        bannerActivity.setLifecycleRegistry(lifecycle)
        bannerActivity.registerOnPageChangeCallback(ActivityBannerPageListener(this, bannerActivity))
        bannerActivity.create()

        // The task view, combo view, menu and combo dialogs get their callbacks here. sendGift
        // reads comboDialog with !!, so gifts can only be sent after initView.
        binding.taskView.onModifyClick = TaskOperateCallback(this)
        binding.comboView.setNumChangeCallback(ComboNumCallback(this, 2))
        menuDialog = LiMeMenuDialog(requireContext(), MenuItemCallback(this, 4))
        comboDialog = ComboDialog(_mActivity, ComboCallback(this))
        // Observed with viewLifecycleOwner, so the collector stops when the view is destroyed.
        HostFollowFlow.observe(viewLifecycleOwner, HostFollowCollector(this, null))
        logTag()
        // Reads the room from the "LiMeVideoData" argument. The banner request below reads
        // videoData in every case, so the argument has to be present.
        val data = arguments?.getSerializable("LiMeVideoData") as LiMeVideoData?
        if (data != null) {
            logTag()
            Logger.d("initShiTu-- \u83b7\u53d6\u5230\u623f\u95f4\u4fe1\u606f $data")
            videoData = data
            // Overwritten to 2 so the spin switch starts unchecked; see showSpinDialog, which
            // checks for 1.
            data.turntableFlag = 2
            updateAnchorInfo()
        }
        showWishTips = SPUtils.getInstance("").getBoolean("NEED_WISH_TIPS_SHOW", true)
        val vm = viewModel
        // The result lands in the bannerInfo observer, which also schedules the next refresh.
        vm.launchRequest(
            FetchBannerTask(videoData.hostAccountId, null), BannerResultHandler(vm, false),
            showErrorToast = false
        )
    }

    /**
     * Leaving premium clears the flag both in LiMeDelegate's current data and locally, then
     * redraws. Entering premium posts an event when joining is not allowed, or a ticket event when
     * no ticket is bought. Only with both allowed does it set the flag, pass the mysterious-man
     * state and redraw.
     */
    override fun onSwitchPremium(switchPremiumEntity: SwitchPremiumEntity) {
        LogUtils.d(switchPremiumEntity.toString())
        if (!switchPremiumEntity.isPremiumRoom) {
            LiMeDelegate.currLiMeData?.videoChatRoom?.isPremiumRoom = false
            videoData.isPremiumRoom = false
            updateAnchorInfo()
            refreshPrivateView()
        } else if (!switchPremiumEntity.canJoinPremiumLive) {
            EventBusHelper.post(EventMessage("EVENT_LIVE_SWITCH_PREMIUM_AND_CANNOT_JOIN"))
        } else if (!switchPremiumEntity.buyEntryTicket) {
            EventBusHelper.post(EventMessage("EVENT_SHOW_TICKET_GIFT"))
        } else {
            LiMeDelegate.currLiMeData?.videoChatRoom?.isPremiumRoom = true
            videoData.isPremiumRoom = true
            LiMeDelegate.liveMyDate?.setMysteriousMan(switchPremiumEntity.isMysteriousMan)
            updateAnchorInfo()
            refreshPrivateView()
        }
        // Every switch towards premium closes the private dialogs, including the blocked cases
        // above.
        if (switchPremiumEntity.isPremiumRoom) {
            dismissGoPrivateDialogs()
        }
    }

    override fun onViewClick(view: View) {
        when (view) {
            binding.followView -> {
                followHost("live_follow_button")
                binding.followView.playFollowAnim()
            }
            // The dialog shows the cached members at once, then a fresh member fetch runs quietly
            // with no loading view or error toast.
            binding.ivAudience -> {
                if (audienceDialog == null) {
                    audienceDialog = LiMeAudienceDialog(
                        requireContext(), AudienceItemAction(this, 2), AudienceFollowAction(this, 1)
                    )
                }
                LiMeDelegate.getDialogManager().showDialog(audienceDialog, true)
                audienceDialog?.setMembers(videoData.videoChatRoomMembers)
                val vm = viewModel
                vm.launchRequest(
                    FetchRoomMembersTask(videoData.roomId, null), RoomMembersResultHandler.INSTANCE,
                    showLoading = false, showErrorToast = false
                )
                EventTracker2.trackEvent("click_audience_list", if (!videoData.isPremiumRoom) "live" else "premium", "from")
            }
            binding.ivRoomMenu -> {
                menuDialog?.show()
                EventTracker2.trackEvent("more_button_click", if (!videoData.isPremiumRoom) "live" else "premium", "from")
            }
            // A blocked or banned user gets a toast. Otherwise the low-price flag picks the
            // experiment dialog or the normal one. The experiment dialog is created only while
            // that flag is on. Both dialogs are built once with the price of that moment, so
            // refreshPrivateDialogs rewrites prices after showing.
            binding.pagGoPrivate -> {
                if (!RtmManager2.isUserBlocked(UserSession.accountId()) && !RtmManager2.isBanned) {
                    if (goPrivateDialog == null) {
                        goPrivateDialog = LiMeVideoGoPrivateDialog(
                            requireContext(), UserSession.avatar, videoData.hostAvatar,
                            videoData.hostCallPrice, GoPrivateAction(this, 2)
                        )
                    }
                    if (videoData.lowPriceTakeEffect && privateExperimentDialog == null) {
                        privateExperimentDialog = VideoPrivateExperimentDialog(
                            requireContext(), UserSession.avatar, videoData.hostAvatar,
                            videoData.hostCallPrice, PrivateExperimentAction(this, 2)
                        )
                    }
                    if (videoData.lowPriceTakeEffect) {
                        LiMeDelegate.getDialogManager().showDialog(privateExperimentDialog, true)
                    } else {
                        LiMeDelegate.getDialogManager().showDialog(goPrivateDialog, true)
                    }
                    EventTracker2.trackEvent("private_popup_view", "live", "from")
                    refreshPrivateDialogs()
                } else {
                    ToastUtil.show(Tips.e_banned)
                }
                EventTracker2.track("click_private_button_in_live", null)
            }
            binding.ivAnchorAvatar -> {
                showUserCard(videoData.roomId, 0, videoData.hostAccountId)
                EventTracker2.track("click_host_avatar_in_live", null)
            }
            binding.ivSpinFun -> showSpinDialog()
            // An open wheel dialog only takes the update. In any other case a new WheelDialog
            // replaces the field, so a dismissed dialog is never shown again.
            binding.wheelView -> {
                val wheelUpdate = WheelDialog.WheelUpdate(
                    videoData.turntableNewActivityItems, videoData.turntableNewCoin,
                    videoData.turntableNewIsOpen
                )
                val shownDialog = wheelDialog
                if (shownDialog != null && shownDialog.isShowing) {
                    if (!shownDialog.isShowing) {
                        shownDialog.show()
                    }
                    shownDialog.applyUpdate(wheelUpdate)
                } else {
                    val dialog = WheelDialog(requireContext(), WheelStartCallback(this), WheelBuyCallback(this, 3))
                    wheelDialog = dialog
                    if (!dialog.isShowing) {
                        dialog.show()
                    }
                    dialog.applyUpdate(wheelUpdate)
                }
                EventTracker2.track("click_wheel_icon_in_live", null)
            }
            binding.ivVideoGame -> {
                showGameDialog()
                val from = if (videoData.isPremiumRoom) "premium" else "live"
                JsonEventSender.sendJsonEvent(from, "from", "from", from, "game_button_click")
            }
            binding.ivRecharge -> {
                showRechargeDialog(0, false, false)
                EventTracker2.trackEvent("recharge_button_click", if (!videoData.isPremiumRoom) "live" else "premium", "from")
            }
            // The first tap while tips show turns them off for good. The confirmation dialog is
            // skipped when this account's ignoreRemindWishGift preference is set.
            binding.fvoWgv -> {
                if (binding.fvoLlTips.visibility == View.VISIBLE) {
                    showWishTips = false
                    SPUtils.getInstance().put("NEED_WISH_TIPS_SHOW", false)
                    binding.fvoLlTips.gone()
                }
                EventTracker2.track("click_wishgift_widget_in_live", null)
                if (!SPUtils.getInstance("").getBoolean("ignoreRemindWishGift" + UserSession.accountId())) {
                    val dialog = WishGiftConfirmDialog(_mActivity) { sendWishGift() }
                    wishConfirmDialog = dialog
                    dialog.show()
                } else {
                    sendWishGift()
                }
            }
            binding.fvoViewClose -> {
                showWishTips = false
                SPUtils.getInstance().put("NEED_WISH_TIPS_SHOW", false)
                binding.fvoLlTips.gone()
            }
            // Sets popup state 2. onJoinRoom shows the automatic popup only at state 0 and sets 1
            // itself, so both a manual tap and an earlier automatic popup stop it.
            binding.ivRechargeDiscount -> {
                JsonEventSender.sendJsonEvent("live_icon", "from", "from", "live_icon", "click_live_package_icon")
                binding.ivRechargeDiscount.post(RechargeDiscountAction(this, 1))
                UserSession.rechargeDiscountPopupState = 2
            }
        }
    }

    /**
     * Also reached from sendGift when coins run short. The toast is skipped once the fragment has
     * no context.
     */
    override fun showRemindRecharge() {
        logTag()
        showRechargeDialog(0, false, false)
        val context = context
        if (context != null) {
            ToastUtil.show(context.getString(com.cytalix.agoralib.R.string.coins_not_error))
        }
    }

    override fun onBarVisibility(height: Int) {
        val root = binding.root
        // A height at or above SizeUtils.dp2px(15f) loses SizeUtils.dp2px(10f) of bottom padding. Smaller heights are
        // applied as they are, so the padding never goes negative from this subtraction.
        val bottom = if (height >= SizeUtils.dp2px(15f)) height - SizeUtils.dp2px(10f) else height
        root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, bottom)
    }

    /**
     * Once the host is followed, followJob is cancelled, so the follow prompt task scheduled by
     * onJoinRoom does not run.
     */
    override fun setFollowState(isFollowed: Boolean) {
        binding.followView.setSelect(isFollowed)
        videoData.isHostFollowed = isFollowed
        refreshFollowState()
        if (videoData.isHostFollowed) {
            followJob?.cancel()
        }
    }

    override fun onJoinRoom(videoData: LiMeVideoData) {
        logTag()
        Logger.d("onJoinRoom--  videoData=$videoData")
        // The new-wheel fields are copied before the room check, so they apply even when
        // agoraRoomId differs.
        this.videoData.turntableNewIsOpen = videoData.turntableNewIsOpen
        this.videoData.turntableNewCoin = videoData.turntableNewCoin
        this.videoData.turntableNewActivityItems = videoData.turntableNewActivityItems
        this.videoData.turntableNewSelfItems = videoData.turntableNewSelfItems
        this.videoData.turntableNewSystemItems = videoData.turntableNewSystemItems
        if (this.videoData.agoraRoomId == videoData.agoraRoomId) {
            // For the same room, any earlier follow task is cancelled and a new one starts only
            // while the host is unfollowed.
            followJob?.cancel()
            if (!this.videoData.isHostFollowed) {
                followJob = lifecycleScope.launch(block = FollowDialogTask(this, null))
            }
            // The chat fragment is added once, when the container is empty.
            // commitAllowingStateLoss lets the transaction run after state is saved, at the cost
            // that it can be lost if the activity is later restored.
            if (binding.chatContainer.childCount == 0) {
                val fragment = LiMeVideoChatFragment()
                val bundle = Bundle()
                bundle.putSerializable("LiMeVideoData", this.videoData)
                fragment.arguments = bundle
                videoChatFragment = fragment
                childFragmentManager.beginTransaction()
                    .replace(R.id.chat_container, videoChatFragment!!)
                    .commitAllowingStateLoss()
            }
            val gifts = videoData.gifts
            // The shared gift cache is replaced only by a non-empty list. An empty or null list
            // keeps the previous room's gifts.
            if (!gifts.isNullOrEmpty()) {
                RoomGiftCache.gifts.clear()
                RoomGiftCache.gifts.addAll(gifts)
            }
        }
        try {
            val gameConfig = videoData.gameConfig
            // The game float shows only when the game is enabled, the float is not already showing
            // and the app is in the foreground. The first record with defaultGame 1 becomes the
            // default. Exceptions here are printed and do not stop the rest of the join.
            if (gameConfig != null && gameConfig.enable && !GameFloatManager.getInstance().isShowing()
                && !TopApplication.isBackground
            ) {
                GameFloatManager.getInstance().show()
                val recored = videoData.gameConfig?.recoreds?.firstOrNull { it.defaultGame == 1 }
                if (recored != null) {
                    AppApplication.defaultGame = recored
                    GameFloatManager.getInstance().setOnGameSelect(DefaultGameCallback(recored))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        wishGift = videoData.wishGift
        PagHelper.reset()
        LiMeDelegate.changeInitUiSuccess()
        refreshWishGift()
        refreshSpinView()
        refreshWheel()
        if (!UserSession.hasRecharged() && !NetProperty.isSh()) {
            val products = UserSession.getGlobalConfig()?.gainPayConfigs()?.getOrNull(0)?.products
            if (!products.isNullOrEmpty()) {
                if (binding.ivRechargeDiscount.visibility == View.GONE) {
                    JsonEventSender.sendJsonEvent("live_icon", "from", "from", "live_icon", "show_package_entrance")
                }
                binding.ivRechargeDiscount.visible()
            } else {
                binding.ivRechargeDiscount.gone()
            }
        } else {
            binding.ivRechargeDiscount.gone()
        }
        if (wishGift?.isShowGift == true) {
            EventTracker2.track("view_wishgift_widget", null)
        }
        if (videoData.isPremiumRoom) {
            binding.ivRoomType.visible()
        } else {
            binding.ivRoomType.gone()
        }
        // The automatic discount popup needs no earlier recharge, no popup this session, a
        // non-premium room, popup state 0, isSh off, products present, the room not minimized and
        // a positive roomId.
        if (!UserSession.hasRecharged() && !rechargeDiscountShown && !videoData.isPremiumRoom
            && UserSession.rechargeDiscountPopupState == 0 && !NetProperty.isSh()
        ) {
            val products = UserSession.getGlobalConfig()?.gainPayConfigs()?.getOrNull(0)?.products
            if (!products.isNullOrEmpty() && !LiMeDelegate.isMinimize && videoData.roomId > 0) {
                binding.ivRechargeDiscount.post(RechargeDiscountAction(this, 1))
                UserSession.rechargeDiscountPopupState = 1
            }
        }
    }

    override fun onDestroyView() {
        // Dialogs, the follow job and both handlers are cleared before super.onDestroyView. The
        // result view is attached to the activity's content frame, so removeSpinResultView still
        // finds it after the fragment's view is gone.
        dismissDialogs()
        followJob?.cancel()
        workHandler.removeCallbacks(rechargeDiscountRunnable)
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        removeSpinResultView()
    }

    /**
     * Delivered on the main thread, so views are touched directly. Each key expects its own type
     * in data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        val data = event.data
        when (event.key) {
            "EVENT_LIGHT_UP_GIFT_FOR_LIVE" -> {
                val lightUp = data as? LightUpGiftEvent
                // Only a light-up for this room's host sends: one unit, no combo, flagged as
                // light-up.
                if (lightUp != null && videoData.hostAccountId == lightUp.hostAccountId) {
                    pendingGift = lightUp.gift
                    pendingGiftCount = 1
                    pendingGiftAll = false
                    sendGift(isCombo = false, isLightUp = true)
                }
            }
            "EVENT_VIDEO_SHOW_SOFT_INPUT" -> {
                // data must be a Boolean, or the cast throws. true hides the visible banners as
                // INVISIBLE, keeping their space. false restores only the INVISIBLE ones, so a
                // banner that was GONE stays hidden.
                if (data as Boolean) {
                    if (binding.bannerBar.visibility == View.VISIBLE) {
                        binding.bannerBar.invisible()
                    }
                    if (binding.bannerActivity.visibility == View.VISIBLE) {
                        binding.bannerActivity.invisible()
                    }
                    if (binding.bannerNormal.visibility == View.VISIBLE) {
                        binding.bannerNormal.invisible()
                    }
                    return
                }
                if (binding.bannerBar.visibility == View.INVISIBLE) {
                    binding.bannerBar.visible()
                }
                if (binding.bannerActivity.visibility == View.INVISIBLE) {
                    binding.bannerActivity.visible()
                }
                if (binding.bannerNormal.visibility == View.INVISIBLE) {
                    binding.bannerNormal.visible()
                }
            }
            "EVENT_LIVE_BE_BLOCK", "EVENT_LIVE_BE_REMOVE" -> {
                // Being blocked or removed closes the spin, gift, wish, menu, settings and combo
                // dialogs, then the managed dialogs.
                spinDialog?.dismiss()
                giftDialog?.dismiss()
                wishConfirmDialog?.dismiss()
                menuDialog?.dismiss()
                streamSettingsDialog?.dismiss()
                comboDialog?.dismiss()
                LiMeDelegate.getDialogManager().dismissAll()
                DialogCleaner.clear(this)
            }
            "EVENT_VIDEO_WISH_GIFT" -> {
                val gift = data as? WishGiftData
                if (gift != null) {
                    wishGift = gift
                    refreshWishGift()
                    // When the host hides the wish, the confirmation dialog closes and the user is
                    // told the wish was removed.
                    if (!gift.isShowGift) {
                        wishConfirmDialog?.dismiss()
                        ToastUtil.show(Tips.tips_anchor_delete_wish)
                    }
                }
            }
            "EVENT_GOOGLE_RECHARGE_AMOUNT_CHANGE" -> {
                // The icon hides only for a user who has now recharged. The discount dialog closes
                // in every case.
                if (UserSession.hasRecharged()) {
                    binding.ivRechargeDiscount.gone()
                }
                rechargeDiscountDialog?.dismiss()
            }
            "EVENT_VIDEO_ENTRY_SPECIAL_EFFECTS" -> {
                val appConfig = UserSession.appConfig
                if (appConfig != null) {
                    val effectConfig = appConfig.effectConfig
                    if (effectConfig != null && effectConfig.open) {
                        val entity = data as? SpecialEffectsEntity
                        if (entity != null) {
                            val roomId = entity.roomId
                            // Effects play only when the effect config is open and the entity's
                            // roomId matches. A null roomId is dropped too.
                            if (roomId == null || roomId != videoData.roomId) {
                                return
                            }
                            PagHelper.playEntryEffect(binding.videoPagEnter, entity)
                        }
                    }
                }
            }
            "EVENT_VIDEO_DANMU_NICAKNAME_CLICKED" -> {
                // The same card requests as showUserCard, except that the handlers get the
                // message's mysterious-man flag.
                val message = data as CustomMessage
                val vm = viewModel
                if (message.userType == 0) {
                    vm.launchRequest(
                        FetchMemberCardTask(videoData.roomId, message.userId, null),
                        MemberCardResultHandler(vm, message.isMysteriousMan),
                        showLoading = true, showErrorToast = true
                    )
                    return
                }
                vm.launchRequest(
                    FetchVisitorCardTask(videoData.roomId, message.userId, null),
                    VisitorCardResultHandler(vm, message.isMysteriousMan),
                    showLoading = true, showErrorToast = true
                )
            }
            "EVENT_PK_MATCH_SUCCESS" -> {
                // The normal banner is set GONE, also when the soft-input handler left it INVISIBLE,
                // so closing the keyboard does not bring it back during PK.
                binding.bannerNormal.gone()
                val barBannerInfo = viewModel.bannerInfo.value?.info?.barBannerInfo
                if (!barBannerInfo.isNullOrEmpty()) {
                    binding.bannerBar.visible()
                }
            }
            "EVENT_CALL_UPDATE_ROOM_MEMBERS" -> {
                val vm = viewModel
                vm.launchRequest(
                    FetchRoomMembersTask(videoData.roomId, null), RoomMembersResultHandler.INSTANCE,
                    showLoading = false, showErrorToast = false
                )
            }
            "EVENT_GIFT_COMBO_HIDE" -> {
                // A null payload counts as false.
                val hide = data as Boolean?
                if (binding.comboView.visibility == View.VISIBLE) {
                    binding.comboView.hideCombo(hide == true)
                }
            }
            "EVENT_LIGHT_UP_SUCCESS_LIVE" -> {
                val activity = activity
                if (activity != null) {
                    LightUpTips.show(activity, videoData.hostName ?: "")
                }
            }
            "EVENT_PK_END" -> {
                // Mirrors the PK start case: the bar banner is set GONE, also when the soft-input
                // handler left it INVISIBLE, so the keyboard closing cannot restore it.
                binding.bannerBar.gone()
                val normalBannerInfo = viewModel.bannerInfo.value?.info?.normalBannerInfo
                if (!normalBannerInfo.isNullOrEmpty()) {
                    binding.bannerNormal.visible()
                }
            }
            "EVENT_VIDEO_ROOM_MEMBERS_CHANGED" -> {
                @Suppress("UNCHECKED_CAST")
                val members = data as? List<LiMeMember>
                if (members != null) {
                    onMembersChanged(members)
                }
            }
        }
    }

    /**
     * Only a non-null path is uploaded. The result arrives in isOktoUp or errorend.
     */
    override fun onCompressResult(path: String?, error: Throwable?, success: Boolean) {
        super.onCompressResult(path, error, success)
        if (path != null) {
            logTag()
            Logger.d("\u9009\u62e9\u538b\u7f29\u7684\u56fe\u7247--path$path")
            getImageUploader().upload(path, false)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The observers are registered with the fragment itself as lifecycle owner.
        viewModel.userCard.observe(this, UserCardObserver())
        viewModel.followResult.observe(this, FollowResultObserver(this))
        viewModel.enterPrivateChat.observe(this, EnterPrivateObserver(this, 2))
        viewModel.privateChatState.observe(this) { }
        viewModel.turntableResult.observe(this) { result: UserRunTurntableResult ->
            val wheelResult = result.wheelResult
            if (wheelResult != null) {
                // GsonUtils.toJson must return a non-null string here, or the !! throws. The coin balance is
                // set from leftDiamond before the result message is sent.
                val json = GsonUtils.toJson(WheelResultInfo(wheelResult, videoData.turntableNewCoin))
                UserSession.setCoins(result.leftDiamond)
                RtmManager2.sendMessage(CustomMessage.WHEEL_RESULT, json!!)
            }
        }
        // The activity carousel shows only with event banners. The normal one shows outside PK and
        // the bar one only during PK, matching the PK event handlers. A null result hides all
        // three.
        viewModel.bannerInfo.observe(this) { state: BannerResult? ->
            val info = state?.info
            if (state != null && info != null) {
                if (!info.eventBannerInfo.isNullOrEmpty()) {
                    binding.bannerActivity.visible()
                    binding.bannerActivity.refreshData(info.eventBannerInfo)
                } else {
                    binding.bannerActivity.gone()
                }
                if (!info.normalBannerInfo.isNullOrEmpty()) {
                    binding.bannerNormal.refreshData(info.normalBannerInfo)
                    if (PkManager.pkActive) {
                        binding.bannerNormal.gone()
                    } else {
                        binding.bannerNormal.visible()
                    }
                } else {
                    binding.bannerNormal.gone()
                }
                if (!info.barBannerInfo.isNullOrEmpty()) {
                    binding.bannerBar.refreshData(info.barBannerInfo)
                    if (PkManager.pkActive) {
                        binding.bannerBar.visible()
                    } else {
                        binding.bannerBar.gone()
                    }
                } else {
                    binding.bannerBar.gone()
                }
                // Each delivered result schedules one more BannerRefreshRunnable after
                // bannerRefreshInterval seconds, so 60 gives 60000 ms. Pending ones are dropped in
                // onDestroyView.
                if (info.bannerRefreshEnable) {
                    mainHandler.postDelayed(BannerRefreshRunnable(this), info.bannerRefreshInterval * 1000L)
                }
            } else {
                binding.bannerNormal.gone()
                binding.bannerBar.gone()
                binding.bannerActivity.gone()
            }
        }
    }

    override fun createViewModel(): BaseViewModel {
        // The viewmodel is scoped to this fragment's own viewModelStore.
        return ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            .get(VideoOpViewModel::class.java)
    }

    override fun start() {
        setFullScreen(true)
    }

    /**
     * The uploaded path goes to the front of the report dialog's image list. It is dropped when no
     * report dialog or adapter exists.
     */
    override fun isOktoUp(avatarPath: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            dismissLoading()
            logTag()
            val dialog = reportDialog
            if (dialog != null) {
                val adapter = dialog.imageAdapter
                if (adapter != null) {
                    LogUtils.d(avatarPath)
                    adapter.images.add(0, avatarPath)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onReceiveSpinMsg(turnTableBean: TurnTableBean) {
        logTag()
        Logger.d("onReceiveSpinMsg-- $turnTableBean")
        // Only the old-turntable fields are updated. An open spin dialog is redrawn with them
        // through showSpinDialog.
        val data = videoData
        data.turntableItems = turnTableBean.turnTableInfoList
        data.turntableTitle = turnTableBean.turnTableTitle
        data.turntableFlag = turnTableBean.turnTableIsOpen
        refreshSpinView()
        if (spinDialog?.isShowing == true) {
            showSpinDialog()
        }
        // An index of -1 carries no result. For any other index, the stop is posted to the spin
        // view so it runs after the redraw above.
        if (turnTableBean.selectedIndex != -1) {
            if (spinDialog?.isShowing == true) {
                val dialog = spinDialog
                if (dialog != null) {
                    val selectedIndex = turnTableBean.selectedIndex
                    (dialog.viewBinding as DialogLiveSpinBinding).spinView
                        .post(SpinStopRunnable(dialog, selectedIndex))
                }
            }
            val turnTableInfoList = turnTableBean.turnTableInfoList
            if (turnTableInfoList != null) {
                val selectedIndex = turnTableBean.selectedIndex
                // A result task starts only for an index inside the list. With 6 items, index 6 is
                // skipped. Any earlier result task is cancelled first.
                if (selectedIndex >= 0 && selectedIndex < turnTableInfoList.size) {
                    val result = turnTableInfoList[turnTableBean.selectedIndex]
                    val resultIndex = turnTableBean.selectedIndex
                    spinResultJob?.cancel()
                    spinResultJob = lifecycleScope.launch(block = SpinResultTask(this, result, resultIndex, null))
                }
            }
        }
    }

    // The room view's other names for what this screen does.

    fun getImageUploader(): ImageUploader = imageUploader()

    /**
     * Turn data takes the same path as a spin message.
     */
    override fun showTurnTable(turnData: TurnTableBean) = onReceiveSpinMsg(turnData)

    override fun clearPanels() = dismissDialogs()

    override fun showPremiumSwitch(switchCall: SwitchPremiumEntity) = onSwitchPremium(switchCall)

    override fun showPerfectMatch(memberData: LiMeMultiPerfectMatchData, enterEffectData: PP_EnterPriChaData?) =
        onPerfectMatch(memberData, enterEffectData)

    override fun showMembers(members: MutableList<LiMeMember>) = onMembersChanged(members)

    /** The chat's gift hint was tapped (LiMeVideoChatFragment's hint listener): the gift panel opens. */
    override fun onRetry() = onCreateOrShowGift()

    override fun showGoal(success: MultiPlayerChatRoomGoal?) = onRoomGoalUpdate(success)

    /**
     * Same steps as onLoadStartAfter: spin, wish, private entry and wheel redraws.
     */
    override fun onLoadStart() = onLoadStartAfter()

    override fun showWheel(wheelInfo: WheelInfo) = onWheelUpdate(wheelInfo)

    /** The single-host room shows no mic timer. */
    override fun showTimer(index: Int, total: Int, duration: Int) {}

    /** The chat's follow hint was tapped (LiMeVideoChatFragment's hint listener): the host is followed. */
    override fun onRoomReady() = autoFollowHost()

    /**
     * Always merges, so the push keeps the local follow, turntable and pricing fields described in
     * showVideo.
     */
    override fun updateVideoData(data: LiMeVideoData) = showVideo(data, true)

    /**
     * Delegates to clearRoomState, which only calls LiMeVideoManager.release().
     */
    override fun release() = clearRoomState()

    /**
     * Runs the full header redraw chain of updateAnchorInfo.
     */
    override fun refresh() = updateAnchorInfo()

    /** The room's banners, asked again (the banner refresh). */
    fun requestBanners() {
        // The same request initView makes. Its result passes through the bannerInfo observer,
        // which can schedule the next refresh.
        val vm = viewModel
        vm.launchRequest(
            FetchBannerTask(videoData.hostAccountId, null), BannerResultHandler(vm, false),
            showErrorToast = false
        )
    }

    // What the room's container (LiMeFragment) and the room's actions call.

    /** Room data pushed for this room (see showVideo). */
    fun updateRoom(data: LiMeVideoData, update: Boolean) = showVideo(data, update)

    /** The room shrinks to picture-in-picture: its dialogs close. */
    fun onMinimize() = dismissDialogs()

    /**
     * Closes the gift dialog even when showing the controls; see setControlsVisible.
     */
    fun setOpsVisible(visible: Boolean) = setControlsVisible(visible)

    /** The user is taking the host into a private call (the countdown is showing). */
    val isTakenAway: Boolean
        get() = isCountDownShown

    /** The room shown, once it is known. */
    fun roomData(): LiMeVideoData? = if (::videoData.isInitialized) videoData else null

    fun releaseDialogs() = dismissDialogs()

    /** A spin or wheel result, shown over the room. */
    fun showResultToast(result: String) = showSpinResult(result)

    /** The banner details dialog's listener: its game-center entry opens the game list. */
    val bannerCallback = object : BannerDetailsDialog.BannerDetailsListener {
        override fun onScrolled(dx: Int, dy: Int) {}

        override fun onClose() {}

        // Only the game-center entry does something. Scroll and close are ignored.
        override fun onGameCenter() {
            showGameDialog()
        }
    }
}
