/*
 * Runs the control layer of a multi-person live room: host header, member strip, chat list and
 * input, gift, quick-gift and boss buttons, banners and the room's dialogs. Room state sits in
 * multiData. It is set from the fragment arguments in initView and replaced by refreshMultiData
 * when data for the same room arrives; refreshUi then redraws from it. Gifts flow from the gift
 * dialog or a light-up event through the pending* fields into sendGift, which checks network and
 * coins, drives the combo dialog and hands recipients to MultiBeamDelegate. Results come back
 * through LiveData observers, EventBus messages and the forwarding overrides at the end.
 */
package com.quadaria.lime_lib.frag

import app.actions.UserSession
import com.blankj.utilcode.util.LogUtils
import app.analytics.EventTracker2
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import bossconfig.BossConfig
import app.viewmodel3.MultiCaseHandler2
import app.callbacks.SearchCallbacks
import app.listeners.MultiActionClickListener2
import app.listeners.ViewerActionClickListener
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.DialogMultiAudienceBinding
import com.quadaria.lime_lib.databinding.DialogMultiNoticeBinding
import com.quadaria.lime_lib.databinding.FragmentLiMeMultiOpBinding
import com.quadaria.lime_lib.dialog.BannerDetailsDialog
import com.quadaria.lime_lib.dialog.ComboDialog
import com.quadaria.lime_lib.dialog.LiMeBossDialog
import com.quadaria.lime_lib.dialog.LiMeGameDialog
import com.quadaria.lime_lib.dialog.LiMeMetalListDialog
import com.quadaria.lime_lib.dialog.LiMeMultiAudienceDialog
import com.quadaria.lime_lib.dialog.LiMeMultiGiftDialog
import com.quadaria.lime_lib.dialog.LiMeMultiGoPriChaDialog
import com.quadaria.lime_lib.dialog.LiMeMultiMenuDialog
import com.quadaria.lime_lib.dialog.LiMeMultiNoticeDialog
import com.quadaria.lime_lib.dialog.LiMeMultiPerfectMatchDialog
import com.quadaria.lime_lib.dialog.LiMeMultiTakeCountDownDialog
import com.quadaria.lime_lib.dialog.LiMeReportDialog
import com.quadaria.lime_lib.dialog.LiMeStreamSettingsDialog
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.app.AppApplication
import com.cytalix.uselib.app.TopPmFragment
import com.cytalix.uselib.bianjava.DanmuGift
import com.cytalix.uselib.bianjava.EventLabel
import com.cytalix.uselib.bianjava.LiMeMultiPlayerData
import com.cytalix.uselib.bianjava.LiveBannerInfo
import com.cytalix.uselib.bianjava.PP_EnterPriChaData
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.SpecialEffectsEntity
import com.cytalix.uselib.bianjava.VoiceRoomMemberRsp
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchor
import com.cytalix.uselib.bianjava.multi.LiMeMultiBoss
import com.cytalix.uselib.bianjava.multi.LiMeMultiData
import com.cytalix.uselib.bianjava.multi.LiMeMultiMemberUpdateMsg
import com.cytalix.uselib.bianjava.multi.LiMeMultiPerfectMatchData
import com.cytalix.uselib.bianjava.multi.LiMeMultiTextData
import com.cytalix.uselib.bianjava.multi.MultiPlayerChatRoomGoal
import com.cytalix.uselib.bianjava.video.LiMeMember
import com.cytalix.uselib.dialog.CommonGiftDialog
import com.cytalix.uselib.net.push.PP_SseDelegate
import com.zhpan.bannerview.BannerViewPager
import dialoghelper.FragmentDialogHelper
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.ui.gone
import ext.loadIcon
import app.ui.loadImage
import ext.setBottomMargin
import ext.updateBottomSpace
import app.ui.visible
import gamefloat.GameFloatWindow
import giftcache.MultiGiftCache
import app.webbridge.MultiAnchorListener
import giftshow.GiftShowData
import jm.Tips
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lightup.LightUpGiftEvent
import logging.Logger
import app.lime.audience.ChatMessageAdapter
import app.lime.audience.LiveBannerAdapter2
import app.lime.audience.MemberAdapter2
import multibeam.ApplyBossFail
import multibeam.ApplyBossRequest
import multibeam.ApplyBossSuccess
import multibeam.FollowFail
import multibeam.FollowRequest
import multibeam.FollowSuccess
import multibeam.JoinRoomCoroutine
import app.lime.MultiBeamDelegate
import multibeam.MultiBeamRequests
import multibeam.PutOffMicFail
import multibeam.PutOffMicRequest
import multibeam.PutOffMicSuccess
import multibeam.TakeAnchorFail
import multibeam.TakeAnchorRequest
import multibeam.TakeAnchorSuccess
import multibeam.UnfollowRequest
import multibeam.UnfollowSuccess
import multiop.AnchorActionListener
import app.live.BannerInfoCoroutine
import app.live.BannerInfoLambda
import app.live.EventLabelListCoroutine
import multiop.EventLabelResultLambda
import app.live.GetMultiAnchorInfoCoroutine
import app.live.GetMultiUserInfoCoroutine
import app.live.ListUpdateLambda
import multiop.MemberAdapterListener
import app.live.RoomActionLambda
import app.live.MultiResultHandler
import multiop.ShowViewModel
import manager.LiMeMultiManager
import multiop.UserInfoActionLambda
import multiop.UserInfoFailLambda
import app.live.VoiceRoomMembersCoroutine
import app.live.VoiceRoomMembersRefreshLambda
import multiopui.ActivityBannerClickListener
import app.live.ui.ActivityBannerPageListener
import app.live.ui.AdAudienceLambda
import multiopui.AdjustBottomRunnable
import app.live.ui.BannerClickHandler
import multiopui.BarBannerClickListener
import app.live.ui.BarBannerPageListener
import app.live.ui.RoomCloseClickListener
import app.live.ui.CloseRoomClickListener
import app.live.ui.ComboDialogLambda
import app.live.ui.DelayedActionRunnable
import app.live.ui.DismissDispatcher
import multiopui.MemberComparator
import app.live.ui.MetalIconTarget
import app.live.ui.MultiMenuActionHandler
import app.live.ui.MultiOpEditorListener
import app.live.MultiOpPostAction
import app.live.ui.MultiOpResetLambda
import app.live.ui.MultiOpScrollListener
import multiopui.MultiOpTitleHandler
import multiopui.NormalBannerClickListener
import app.live.ui.NormalBannerPageListener
import app.live.ui.PriChaDismissListener
import app.live.ui.RecordPictureBinder
import multiopui.TakeCountDownCallback
import multiview.MultiOpUi
import app.viewmodel.ListObserver
import app.viewmodel.ViewerObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.libpag.PAGFile
import popup.PriChaCallback
import app.dialog2.TextTranslatePopup
import recharge.RechargePanelFactory
import app.ui.dialog.DialogHost
import user.UserManager
import util.ActionRecorder
import util.EntryEffectHelper
import util.KeyboardHeightHelper
import util.LightUpToast
import util.SensitiveWords
import app.download.ToastUtil
import vm.TopViewModel
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Implements four callback interfaces. The overrides grouped at the end of the class mostly
 * forward one-to-one to methods defined above, so each behaviour lives in one method whichever
 * interface triggers it.
 */
class LiMeMultiOpFragment : TopPmFragment<ShowViewModel, FragmentLiMeMultiOpBinding>(), MultiOpUi,
    KeyboardHeightHelper.Listener, app.live.ui2.MultiChatRoomView, LiMeMultiManager.OuterListener {

    var noticeDialog: LiMeMultiNoticeDialog? = null           //多人连麦公告界面
    /**
     * Set to true by showTakeCountDownDialog once the take countdown dialog has been handed to the
     * dialog manager. Read back through isTakenAway.
     */
    var privateSuccess = false
    /**
     * The quick-gift button's gift. refreshUi replaces it with the room data's lovelyGift on every
     * redraw. While it is null, sendQuickGift sends nothing.
     */
    var lovelyGift: PP_GiftConfigData? = null
    var counter = 0
    /**
     * Start time in milliseconds of the current combo, passed as comboTime on every send so that
     * each tap of one combo carries the same start. sendGift sets it to 0 for blind-box gifts.
     */
    var lastGiftTime = 0L
    var bottomHeight = 0                                      //底部剩余高度
    /**
     * Set by onNavigationBarHeightChanged. It becomes the root view's bottom padding and is
     * subtracted in adjustBottomHeight.
     */
    var navigationBarHeight = 0
    var audienceDialog: LiMeMultiAudienceDialog? = null       //多人连麦观众列表
    var reportDialog: LiMeReportDialog? = null                //多人连麦举报
    /**
     * Names the action waiting on the camera and mic permission: onPermissionGranted runs
     * toggleBoss for 0 and requestTakeAnchor for 1. It must be set before checkPermission so that
     * a later grant resumes the right action.
     */
    var clickAction = 0
    var giftDialog: LiMeMultiGiftDialog? = null               //多人连麦礼物
    var comboDialog: ComboDialog? = null                      //多人连麦连击
    /**
     * pendingGift, pendingGiftCount and pendingMultiSelect are written by the gift dialog's send
     * callback or by the light-up event, then read by sendGift. Keeping them in fields lets combo
     * taps (updateCombo) resend the same gift and count.
     */
    var pendingGift: PP_GiftConfigData? = null
    var pendingGiftCount = 0
    var pendingMultiSelect = false
    /**
     * Sole recipient of a light-up gift. The EVENT_LIGHT_UP_SUCCESS_MB message uses its name for
     * the toast and then clears it.
     */
    var pendingAnchor: LiMeMultiAnchor? = null
    /**
     * Anchor that requestTakeAnchor tries to take into a private call. While it is null,
     * requestTakeAnchor does nothing.
     */
    var takeAnchor: LiMeMultiAnchor? = null
    /**
     * Result stored by onTakeAnchor. showTakeCountDownDialog does nothing while it is null.
     */
    var takeAnchorData: PP_EnterPriChaData? = null
    /**
     * Recharge panel, created on first use by showRechargeDialog and reused afterwards.
     */
    var dialogHost: DialogHost? = null
    var metalDialog: LiMeMetalListDialog? = null              //多人连麦奖牌
    var streamSettingsDialog: LiMeStreamSettingsDialog? = null
    /**
     * Created in initView. dismissAllDialogs reads it, so calling that method before initView
     * throws UninitializedPropertyAccessException.
     */
    lateinit var translateDialog: TextTranslatePopup
    /**
     * Most methods read this field directly, so it must be set (from the arguments or by
     * refreshMultiData) before they run. roomData() is the one reader that checks isInitialized.
     * The setter is exposed to Java as assignMultiData.
     */
    @set:JvmName("assignMultiData") override lateinit var multiData: LiMeMultiData //多人连麦详细数据
    var memberAdapter: MemberAdapter2? = null
    /**
     * Owns the chat rows in its messages list, which onReceiveMsg appends to. isOktoUp and the
     * translate callback reach it through the adapter property.
     */
    var chatAdapter: ChatMessageAdapter? = null
    var menuDialog: LiMeMultiMenuDialog? = null               //多人连麦更多菜单
    var bossDialog: LiMeBossDialog? = null
    var gameDialog: LiMeGameDialog? = null
    /**
     * onReceiveMsg announces each inserted row to the adapter only while this is true.
     */
    var autoScroll = true
    /**
     * Runs the delayed banner refresh scheduled in observeViewModel. onDestroyView removes its
     * pending callbacks so that no refresh fires after the view is gone.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    //监听输入框的变化
    val inputWatcher = object : TextWatcher {
        // Only onTextChanged does any work. onDestroyView detaches this watcher from etMsg.
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            updateSendButton()
        }
    }

    /**
     * Callbacks of the banner details dialog. Closing it opens the recharge panel with realRequest
     * true, scrolling to an account opens that person's detail page with the given source, and the
     * game-center entry opens the game dialog.
     */
    val bannerListener = object : BannerDetailsDialog.BannerDetailsListener {
        override fun onClose() {
            showRechargeDialog(true)
        }

        override fun onScrolled(accountId: Int, from: Int) {
            // A PP_PersonData carrying only the account id is what jumpPersonDetail is given here.
            val data = PP_PersonData()
            data.setAccountId(accountId)
            LiMeDelegate.jumpPersonDetail(data, from)
        }

        override fun onGameCenter() {
            showGameDialog()
        }
    }

    val searchCallbacks = SearchCallbacks(this)

    /**
     * Handles a tap on a chat message's sender. roleType 2 opens the anchor card (showUserInfo
     * type 0) and roleType 1 the user card (type 1); any other role does nothing. For example, a
     * message with roleType 1 and sendId 42 opens user 42's card in the current room.
     */
    val messageTextHandler: (LiMeMultiTextData) -> Unit = {
        if (it.roleType == 2) {
            showUserInfo(multiData.roomId, 0, it.sendId)
        } else if (it.roleType == 1) {
            showUserInfo(multiData.roomId, 1, it.sendId)
        }
    }

    /**
     * Recipients of the gift being sent. sendGift refills this list on each send, and the
     * light-up success event clears it.
     */
    val pendingAnchors = ArrayList<LiMeMultiAnchor>()

    //礼物弹框相关操作
    val anchorListener = object : MultiAnchorListener {
        override fun onAnchorSelected(anchor: LiMeMultiAnchor) {
            showUserInfo(multiData.roomId, 0, anchor.anchorAccountId)
        }

        override fun onRechargeClick() {
            EventTracker2.trackEvent("gift_popup_recharge_click", "multi-beam")
            showRechargeDialog(false)
        }

        // The arguments go to showGoPrivateDialog as (anchor, count), and the click is tracked
        // with from = gift_window.
        override fun onGoPrivateClick(count: Int, anchor: LiMeMultiAnchor) {
            showGoPrivateDialog(anchor, count)
            val json = JSONObject()
            json.put("from", "gift_window")
            EventTracker2.track("click_private_button_in_multibeam", json)
        }

        // The three values are stored before sendGift runs, because sendGift reads them from the
        // fields rather than from its own parameters.
        override fun onGiftSend(gift: PP_GiftConfigData, count: Int, multiSelect: Boolean) {
            pendingGift = gift
            pendingGiftCount = count
            pendingMultiSelect = multiSelect
            sendGift()
        }
    }

    /** The banner details dialog's listener, as the banner click handler passes it on. */
    val bannerCallback: BannerDetailsDialog.BannerDetailsListener get() = bannerListener

    /** The report dialog, closed once the report went through. */
    val dialogKey: LiMeReportDialog? get() = reportDialog

    /** The combo dialog, under the name the combo's tap handler reads it by. */
    val comboContent: ComboDialog? get() = comboDialog

    /** The recipients of the gift being sent (pendingAnchors). */
    val memberList: ArrayList<LiMeMultiAnchor> get() = pendingAnchors

    /** The quick-gift button (or its combo) sends one lovelyGift to the host. */
    fun handleFastGift(fromCombo: Boolean) = sendQuickGift(fromCombo)

    /**
     * Another tap of the combo: the pending gift goes out again as combo count num. startAnim
     * opens the combo dialog; comboTime is not used, the combo keeps the time it started at.
     */
    fun updateCombo(num: Int, startAnim: Boolean, comboTime: Int) {
        // isLightUp stays false, so every combo tap takes its recipients again from the gift
        // dialog's current selection.
        sendGift(showCombo = startAnim, comboNum = num)
    }

    /** A member's card: role 1 is a user (user info), any other role an anchor (anchor info). */
    fun showMemberInfo(roomId: Int, roleType: Int, accountId: Int) {
        showUserInfo(roomId, if (roleType == 1) 1 else 0, accountId)
    }

    /**
     * Has the same role mapping as showMemberInfo.
     */
    fun onMemberSelected(roomId: Int, roleType: Int, accountId: Int) = showMemberInfo(roomId, roleType, accountId)

    /** The recharge item of the room menu opens the recharge panel. */
    fun refreshWheelView(hideBanner: Boolean) = showRechargeDialog(hideBanner)

    /** The game-center banner opens the game dialog. */
    fun refreshAnchorInfo() = showGameDialog()

    /**
     * The medal chosen in the medal list becomes the default label: it is kept, shown, and sent
     * to the server.
     */
    fun onSelectMetal(label: EventLabel?) {
        if (label == null) return
        // The chosen label becomes the default in the global config first, so that loadMetalIcon
        // and later chat messages (activityUrl) pick it up right away.
        UserSession.getGlobalConfig()?.defaultEventLabel = label
        loadMetalIcon()
        val title = label.title ?: ""
        // A null title is sent as an empty string. The success callback is empty, so the icon has
        // already changed before the server answers.
        mViewModel.launchRequest({ com.cytalix.uselib.net.PP_NetManager.getApi().setEventLabel(title = title) }, { })
    }

    /** Camera and mic may be used (a boss must broadcast); asks for them when missing. */
    fun checkPermission(): Boolean = checkCameraAndAudioPermission()

    /**
     * Resumes the action recorded in clickAction.
     */
    override fun onCameraAndAudioGranted() {
        onPermissionGranted()
    }

    companion object {
        @JvmStatic
        fun showTakeCountDownDialog(fragment: LiMeMultiOpFragment) {
            val data = fragment.takeAnchorData
            if (data != null) {
                // Float windows are switched off from the moment the take countdown starts.
                TopApplication.allowFloatWindow = false
                fragment.logTag()
                Logger.d("showTakeCountDownDialog-- $data")
                val takeGift = UserSession.globalConfig()?.voiceChatRoomTakeAnchorGiftCofig
                if (takeGift != null) {
                    // Resets the take gift's price to its original price, or to 50 when that
                    // lookup gives null.
                    takeGift.giftPrice =
                        UserSession.globalConfig()?.voiceChatRoomTakeAnchorGiftCofig?.giftOriPrice ?: 50
                }
                val dialog = LiMeMultiTakeCountDownDialog(fragment._mActivity)
                // When the countdown dialog is dismissed, TakeCountDownCallback receives this
                // fragment together with the stored take data.
                dialog.dismissCallback = TakeCountDownCallback(fragment, data)
                LiMeDelegate.getDialogManager().showDialog(dialog, true)
                fragment.privateSuccess = true
                val anchorId = data.anchorId
                val json = JSONObject()
                json.put("anchor_id", anchorId.toString())
                // The analytics event carries the anchor id as a string.
                EventTracker2.track("private_success_in_multibeam", json)
            }
        }

        @JvmStatic
        fun showMetalDialog(fragment: LiMeMultiOpFragment) {
            if (fragment.metalDialog == null) {
                val title = UserSession.globalConfig()?.defaultEventLabel?.title
                // The handler names onSelectMetal by class, name and JVM signature (one EventLabel
                // parameter, void return). onSelectMetal therefore has to keep that name and
                // parameter type for the medal pick to arrive.
                val onSelect = MultiOpTitleHandler(
                    1,
                    fragment,
                    LiMeMultiOpFragment::class.java,
                    "onSelectMetal",
                    "onSelectMetal(Lcom/cytalix/uselib/bianjava/EventLabel;)V",
                    0
                )
                // The dialog is created only once, with the default label's title as it is at that
                // moment. Later calls reuse the dialog and only refresh it.
                fragment.metalDialog = LiMeMetalListDialog(fragment._mActivity, title, onSelect)
            }
            LiMeDelegate.getDialogManager().showDialog(fragment.metalDialog, true)
            // refresh runs after every show, so the list reloads each time the dialog opens.
            fragment.metalDialog?.refresh()
        }
    }

    /**
     * Picks the recipients in one of three ways. A light-up gift goes to pendingAnchor alone. When
     * the gift dialog has everyone selected, the gift goes to a copy of its adapter's current
     * list. Otherwise it goes to the dialog's single selected anchor. If there is no gift dialog
     * and this is not a light-up, anchors stays null and nothing is sent.
     */
    fun sendGift(
        giftFrom: String = "multibeam_gift",
        showCombo: Boolean = true,
        comboNum: Int = 1,
        isLightUp: Boolean = false,
    ) {
        logTag()
        Logger.d("点击礼物 $pendingGift")
        // Both the offline case and a null pendingGift fall through to the internet toast and the
        // combo-hide event at the end.
        if (PP_SseDelegate.hasInterNet) {
            val gift = pendingGift
            if (gift != null) {
                var anchors: List<LiMeMultiAnchor>? = null
                if (isLightUp) {
                    val anchor = pendingAnchor
                    if (anchor != null) {
                        anchors = listOf(anchor)
                    }
                } else {
                    val dialog = giftDialog
                    if (dialog != null) {
                        val list = ArrayList<LiMeMultiAnchor>()
                        anchors = list
                        // The copy of the adapter's list becomes pendingAnchors below, so what is
                        // sent is unaffected if the dialog's list changes later.
                        if (dialog.isAllSelected) {
                            val currentList = dialog.anchorAdapter?.currentList
                            if (currentList != null) {
                                for (i in 0 until currentList.size) {
                                    list.add(currentList[i])
                                }
                            }
                        } else {
                            val anchor = dialog.selectedAnchor
                            if (anchor != null) {
                                list.add(anchor)
                            }
                        }
                    }
                }
                // Total cost is recipients × unit price × count. For example, 3 anchors × 10 coins
                // × 5 gives 150 coins needed. With too few coins, the combo dialog closes and
                // nothing is sent. A null anchors list costs 0.
                if (!UserSession.hasEnoughCoins((anchors?.size ?: 0) * gift.giftPrice * pendingGiftCount)) {
                    comboDialog?.dismiss()
                    return
                }
                if (showCombo) {
                    // The combo dialog is set up only on the first tap, while it is not yet
                    // showing: count, price and gift are copied in and the combo start time is
                    // recorded. Later taps skip this block and only call startCombo, so the start
                    // time stays the same for the whole combo.
                    if (!comboDialog!!.isShowing) {
                        comboDialog?.let { dialog ->
                            val sendGift = pendingGift!!
                            dialog.count = pendingGiftCount
                            dialog.price = sendGift.giftPrice
                            dialog.gift = sendGift
                            dialog.from = "multibeam"
                            dialog.show()
                        }
                        // A blind-box gift is sent with combo time 0 instead of the current time.
                        lastGiftTime = if (pendingGift?.isBlindBox == true) 0L else System.currentTimeMillis()
                    }
                    comboDialog?.startCombo()
                }
                if (anchors != null) {
                    Logger.d("sendGift anchors=$anchors")
                    // pendingAnchors is refilled with this send's recipients.
                    pendingAnchors.clear()
                    pendingAnchors.addAll(anchors)
                    // isAllSelected is read from the gift dialog even for light-up sends.
                    // pendingAnchors itself is cleared again by the light-up success event.
                    MultiBeamDelegate.sendGift(
                        pendingAnchors,
                        pendingGift!!,
                        pendingGiftCount,
                        isMultiSelect = pendingMultiSelect,
                        isLightUp = isLightUp,
                        isAllSelected = giftDialog?.isAllSelected == true,
                        giftFrom = giftFrom,
                        comboTime = lastGiftTime,
                        comboNum = comboNum
                    )
                    EventTracker2.trackGiftSend(pendingGift!!, false, "multi-beam")
                }
                // A completed attempt, sent or not, returns here and skips the network toast
                // below.
                return
            }
        }
        ToastUtil.show(Tips.e_internet)
        // onMessageEvent handles this key. Its value is null here, so a visible combo view is
        // hidden with false.
        EventBus.getDefault().post(EventMessage("EVENT_GIFT_COMBO_HIDE"))
    }

    /**
     * Resumes whichever action waited on the permission. Any clickAction other than 0 or 1 does
     * nothing.
     */
    override fun onPermissionGranted() {
        val action = clickAction
        if (action == 0) {
            toggleBoss()
        } else if (action == 1) {
            requestTakeAnchor()
        }
    }

    override fun defaultEventLabel(): EventLabel? = UserSession.globalConfig()?.defaultEventLabel

    /**
     * Besides ending a failed take-anchor request, this also serves onMatchStart and onMatchStop
     * below, which likewise only hide the loading.
     */
    override fun onTakeAnchorFail() {
        logTag()
        hideLoading()
    }

    /**
     * Does nothing until the binding exists and the fragment is added. Only a positive leftHeight
     * is remembered in bottomHeight, so onNavigationBarHeightChanged can replay the last real
     * value.
     */
    fun adjustBottomHeight(leftHeight: Int) {
        if (isBindingInit() && isAdded) {
            val layBottomHeight = binding.layBottom.height
            logTag()
            Logger.d("adjustBottomHeight--leftHeight=$leftHeight  layBottomHeight=$layBottomHeight, navigationBarHeight=$navigationBarHeight")
            if (leftHeight > 0) {
                bottomHeight = leftHeight
            }
            if (layBottomHeight != 0) {
                // Space for the message area is leftHeight minus the bottom bar minus the
                // navigation bar. For example, 600 − 120 − 40 gives 440 px.
                updateBottomSpace(leftHeight - layBottomHeight - navigationBarHeight, binding.layMsg)
            } else {
                // The bottom bar has no height before it has been measured, so the work is handed
                // to AdjustBottomRunnable, posted on layBottom to run later on the UI thread.
                binding.layBottom.post(AdjustBottomRunnable(this, leftHeight))
            }
        }
    }

    fun toggleBoss() {
        // ivJoin is selected while this user is the boss on the mic (see refreshUi and
        // changeToBossState). A selected button means the tap leaves the mic; an unselected one
        // applies for it.
        if (binding.ivJoin.isSelected) {
            //下麦
            val roomId = multiData.roomId
            Logger.d("bossPutOffMic--  roomId=$roomId")
            MultiBeamRequests.repository.requester?.launch(
                PutOffMicRequest(roomId, null),
                PutOffMicSuccess,
                PutOffMicFail(false, roomId),
                true
            )
        } else {
            //上麦
            val coins = if ((UserSession.getPersonData()?.coins ?: 0) > UserManager.coinThreshold()) "enough" else "short"
            val json = JSONObject()
            json.put("from", "bottom")
            json.put("coins_remaining", coins)
            EventTracker2.track("click_boss_button_in_multibeam", json)
            val boss = multiData.boss
            // Walks the cases for the current boss. With no boss data, the has-boss toast shows.
            // If there is a boss who is on the mic, the same toast shows. If hasBoss() is false,
            // or the boss is not on the mic, the boss dialog opens.
            if (boss == null || boss.hasBoss()) {
                val currentBoss = multiData.boss
                if (currentBoss == null || currentBoss.onMic()) {
                    ToastUtil.show(Tips.e_has_boss)
                    return
                }
            }
            showBossDialog()
        }
    }

    fun updateSendButton() {
        // The text is trimmed first, so text made only of spaces keeps the send button disabled.
        binding.ivSendMsg.isEnabled = binding.etMsg.text.toString().trim().isNotEmpty()
    }

    /**
     * Closes every dialog this fragment holds, any fragment dialogs through FragmentDialogHelper,
     * and the half-screen SVIP dialog via an EventBus message, then clears the shared dialog
     * manager. onMinimizeUi, refreshMultiData (on a destroyed room) and onDestroyView rely on it.
     */
    fun dismissAllDialogs() {
        giftDialog?.dismiss()
        noticeDialog?.dismiss()
        audienceDialog?.dismiss()
        dialogHost?.dismiss()
        menuDialog?.dismiss()
        metalDialog?.dismiss()
        streamSettingsDialog?.dismiss()
        gameDialog?.dismiss()
        translateDialog.dismiss()
        FragmentDialogHelper.dismissAll(this)
        EventBusHelper.post(EventMessage("EVENT_CLOSE_HALF_SVIP_DIALOG"))
        gameDialog?.dismiss()
        LiMeDelegate.getDialogManager().dismissAll()
    }

    /**
     * Undoes onMinimizeUi: the layout shows again and the message area and chat list are laid out
     * anew. The keyboard is hidden, but its height listener is registered again.
     */
    override fun onRestoreUi() {
        if (isAdded) {
            binding.layout.visible()
            binding.layMsg.requestLayout()
            binding.rvMultiChatList.requestLayout()
            KeyboardUtils.hideSoftInput(binding.etMsg)
            registerKeyboard()
        }
    }

    // type 0 查看主播信息，其他查看用户信息
    fun showUserInfo(roomId: Int, type: Int, accountId: Int) {
        // Anchor cards are fetched with GetMultiAnchorInfoCoroutine and user cards with
        // GetMultiUserInfoCoroutine. Each comes with its own result and failure handlers bound to
        // the view model.
        if (type == 0) {
            val viewModel = mViewModel
            viewModel.request(
                GetMultiAnchorInfoCoroutine(roomId, accountId, null),
                RoomActionLambda(viewModel, 0),
                ListUpdateLambda(viewModel, 0),
                true,
                true
            )
        } else {
            val viewModel = mViewModel
            viewModel.request(
                GetMultiUserInfoCoroutine(roomId, accountId, null),
                UserInfoActionLambda(viewModel, 0),
                UserInfoFailLambda(viewModel, 0),
                true,
                true
            )
        }
    }

    fun refreshRoomGoal() {
        // Without a goal, the task view keeps whatever it showed before.
        val goal = multiData.roomGoal
        if (goal != null) {
            binding.taskView.setMoveText(goal.goalDesc)
            binding.taskView.setProgressMax(goal.goalIncome, binding.clickdismissView)
            binding.taskView.setCur(goal.currentIncome)
        }
    }

    override fun onMinimizeUi() {
        if (isAdded) {
            // Hiding the layout is paired with onSoftInputChanged(0), which drops the input bar
            // and resets both bottom margins.
            binding.layout.gone()
            onSoftInputChanged(0)
            KeyboardUtils.hideSoftInput(binding.etMsg)
            // The keyboard height listener stays off until onRestoreUi or onSupportVisible
            // registers it again.
            unregisterKeyboard()
            dismissAllDialogs()
        }
    }

    fun sendQuickGift(fromCombo: Boolean) {
        // Requires a network connection, a lovelyGift and a room host. Without the host or the
        // gift, nothing happens and no toast shows.
        if (!PP_SseDelegate.hasInterNet) {
            ToastUtil.show(Tips.e_internet)
            return
        }
        val gift = lovelyGift
        if (gift != null) {
            val host = multiData.host
            if (host != null) {
                // A tap on the button itself (not a combo repeat) opens the combo view and
                // restarts the combo time, but only when one gift is affordable. The send below is
                // not gated by this check.
                if (!fromCombo) {
                    if (UserSession.hasEnoughCoins(gift.giftPrice)) {
                        binding.comboView.show(gift, "multibeam")
                        lastGiftTime = System.currentTimeMillis()
                    }
                }
                // Sends one gift to the host. The positional flags are passed as true, false,
                // false, and the combo number is read from comboView.
                MultiBeamDelegate.sendGift(
                    listOf(LiMeMultiAnchor(host)),
                    gift,
                    1,
                    true,
                    false,
                    false,
                    comboTime = lastGiftTime,
                    comboNum = binding.comboView.num
                )
                EventTracker2.trackGiftSend(gift, true, "multi-beam")
            }
        }
    }

    override fun errorend() {
        // Upload failures may be reported off the main thread, so the loading and toast are moved
        // onto the main dispatcher.
        lifecycleScope.launch(Dispatchers.Main) {
            hideLoading()
            ToastUtil.show(getString(R.string.f_room_multi_upload_fail))
        }
    }

    fun loadMetalIcon() {
        // When the default label or its image URL is missing, or the load fails, the no-medal
        // drawable is shown. MetalIconTarget receives the result.
        Glide.with(binding.ivMetal)
            .load(UserSession.globalConfig()?.defaultEventLabel?.imageUrl)
            .error(R.drawable.lime_ic_no_medal)
            .placeholder(R.drawable.lime_ic_no_medal)
            .into(MetalIconTarget(this))
    }

    fun refreshMultiData(multiData: LiMeMultiData) {
        logTag()
        // Data for a different room is neither stored nor drawn. The destroy check below, however,
        // runs on the incoming data whatever its roomId.
        if (multiData.roomId == this.multiData.roomId) {
            this.multiData = multiData
            refreshUi(multiData)
        }
        if (multiData.isDestroy) {
            // A destroyed room drops the boss state, closes every dialog, hides the goal and
            // notice, and shows the closed panel with its two close handlers.
            binding.ivJoin.isSelected = false
            dismissAllDialogs()
            binding.taskView.gone()
            binding.multiOpNotice.gone()
            binding.fmoTvBack.visible()
            binding.multiOpClosed.visible()
            binding.multiOpClosed.setOnClickListener(CloseRoomClickListener())
            binding.fmoTvBack.setOnClickListener(RoomCloseClickListener())
        }
    }

    /**
     * Skipped entirely while the fragment is not resumed, so updates pushed in the background show
     * only on the next call.
     */
    fun refreshUi(data: LiMeMultiData) {
        logTag()
        Logger.d("refreshUi-- $data")
        if (!isResumed) {
            return
        }
        binding.ivHostAvatar.loadImage(data.host?.avatar, 39, 39)           //房主
        binding.tvHostName.text = data.host?.name ?: ""
        binding.tvPeopleCount.text = data.memberCount.toString()           //人数
        // Below 1000 the count is shown as is (999 gives "999"). From 1000 to 99999 it is divided
        // by 1000 and rounded down to one decimal (1299 gives "1.2k", 99999 gives "99.9k"). Above
        // 99999 it is fixed to "99.9K".
        val countStr = if (data.memberCount < 1000) {
            data.memberCount.toString()
        } else if (data.memberCount > 99999) {
            "99.9K"
        } else {
            DecimalFormat("#.#").apply { roundingMode = RoundingMode.DOWN }
                .format(data.memberCount / 1000.0) + "k"
        }
        binding.flmMultiNum.text = countStr
        logTag()
        //自己是否为boss
        val bossId = multiData.boss?.bossAccountId
        val accountId = UserSession.accountId()
        Logger.d("refreshBossState--  $bossId   $accountId")
        // The join button shows as selected only when this account is the boss and the boss is on
        // the mic.
        binding.ivJoin.isSelected =
            multiData.boss?.bossAccountId == UserSession.accountId() && multiData.boss?.onMic() == true
        binding.followView.setSelect(multiData.isHostFollowed)             //关注
        memberAdapter?.setList(data.members)
        binding.rcPeople.scrollToPosition(0)
        refreshRoomGoal()
        val gifts = data.gifts
        // The shared gift cache is replaced only by a non-empty list, so data without gifts keeps
        // the previous cache.
        if (gifts != null && gifts.isNotEmpty()) {                          //礼物
            val cache = MultiGiftCache.gifts
            cache.clear()
            cache.addAll(gifts)
        }
        lovelyGift = data.lovelyGift
        // The quick-gift icon is loaded with no error image, so a missing icon shows nothing.
        binding.ivQuickGift.loadIcon(lovelyGift?.iconUrl, errorRes = null)
        val gameConfig = data.gameConfig
        if (gameConfig != null && gameConfig.enable) {                     //游戏中心logo
            binding.ivMultiGame.visible()
        } else {
            binding.ivMultiGame.gone()
        }
    }

    fun scrollMsgToBottom() {
        logTag()
        val manager = binding.rvMultiChatList.layoutManager as LinearLayoutManager
        // Scrolls to the last row index, itemCount − 1. Without an adapter this becomes 0.
        manager.scrollToPosition((chatAdapter?.itemCount ?: 1) - 1)
    }

    override fun showBossDialog() {
        if (bossDialog == null) {
            // Built once. Each confirmation stores the chosen mic and camera states in
            // BossConfig.state before the apply-boss request starts.
            bossDialog = LiMeBossDialog(requireContext()) { micOpen, cameraOpen ->
                val state = BossConfig.state
                state.applyMicOpen = micOpen
                state.applyCameraOpen = cameraOpen
                val roomId = multiData.roomId
                Logger.d("applyToBeBoss--  roomId=$roomId")
                MultiBeamRequests.repository.requester?.launch(
                    ApplyBossRequest(roomId, null),
                    ApplyBossSuccess,
                    ApplyBossFail(false, roomId)
                )
            }
        }
        LiMeDelegate.getDialogManager().show(bossDialog, true)
    }

    /**
     * The first call creates the dialog from the room's game config. Later calls push the current
     * config and its records into the existing dialog before showing it.
     */
    fun showGameDialog() {
        val dialog = gameDialog
        if (dialog == null) {
            gameDialog = LiMeGameDialog(_mActivity, multiData.gameConfig) { }
        } else {
            val gameConfig = multiData.gameConfig
            dialog.gameConfig = gameConfig
            dialog.recordAdapter?.submitList(gameConfig?.recoreds)
            dialog.recordAdapter?.notifyDataSetChanged()
        }
        gameDialog?.show()
    }

    fun showRechargeDialog(realRequest: Boolean) {
        if (dialogHost == null) {
            dialogHost = RechargePanelFactory.create(_mActivity, "multi-beam")
        }
        // The panel's dialog goes through the dialog manager, and realRequest is passed on to
        // show.
        LiMeDelegate.getDialogManager().showDialog(dialogHost?.dialog(), true)
        dialogHost?.show(realRequest)
    }

    override fun coroutineScope(): LifecycleCoroutineScope = lifecycleScope

    fun setLayoutVisible(visible: Boolean) {
        // The gift dialog is dismissed whether the layout is being shown or hidden.
        giftDialog?.dismiss()
        if (isBindingInit()) {
            binding.layout.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Preconditions are checked in order: a take target, coins for the take gift (50 when the
     * config gives no price), the anchor still on the mic, and the take gift config. Loading shows
     * until onTakeAnchor or onTakeAnchorFail hides it.
     */
    fun requestTakeAnchor() {
        val anchor = takeAnchor
        if (anchor != null) {
            val price = UserSession.globalConfig()?.voiceChatRoomTakeAnchorGiftCofig?.giftPrice ?: 50
            if (UserSession.hasEnoughCoins(price)) {
                val micAnchor = MultiBeamDelegate.micAnchors()
                    ?.firstOrNull { it.anchorAccountId == anchor.anchorAccountId }
                if (micAnchor == null) {
                    ToastUtil.show(Tips.e_anchor_not_in_mic)
                } else {
                    val roomId = multiData.roomId
                    val takeGift = UserSession.globalConfig()?.voiceChatRoomTakeAnchorGiftCofig
                    if (takeGift != null) {
                        showLoading(true)
                        val repository = MultiBeamRequests.repository
                        val anchorAccountId = anchor.anchorAccountId
                        val giftId = takeGift.giftId
                        repository.requester?.launch(
                            TakeAnchorRequest(roomId, anchorAccountId, giftId, null),
                            TakeAnchorSuccess,
                            TakeAnchorFail,
                            false
                        )
                    }
                }
            } else {
                // Too few coins opens the recharge panel and shows a coin toast instead of sending
                // the request.
                showRemindRecharge()
            }
        }
    }

    override fun updateMember(msg: LiMeMultiMemberUpdateMsg?) {
        logTag()
        Logger.d("updateMember-- $msg")
        if (msg == null) {
            return
        }
        // Member fields are copied into the current object, which is then passed to
        // refreshMultiData. Its roomId therefore always matches, and the UI is redrawn.
        val data = multiData
        data.memberCount = msg.memberCount
        data.userAvatars = msg.userAvatars
        data.hostFollowersEnd = msg.hostFollowers
        data.members = msg.members
        data.userMembers = msg.userMembers
        data.anchorMembers = msg.anchorMembers
        refreshMultiData(multiData)
    }

    override fun onRoomGoalUpdate(goal: MultiPlayerChatRoomGoal?) {
        if (goal != null) {
            // Goals belonging to other rooms are ignored.
            if (goal.roomId == multiData.roomId) {
                multiData.roomGoal = goal
                refreshRoomGoal()
            }
        }
    }

    /**
     * Each of these twelve views has its own branch in onViewClick.
     */
    override fun getClickViews(): List<View> = listOf(
        binding.flmMultiNum, binding.ivNewMsg, binding.ivJoin, binding.tvInput,
        binding.ivSendMsg, binding.pagGift, binding.followView, binding.ivHostAvatar,
        binding.ivRoomMenu, binding.ivMetal, binding.ivMultiGame, binding.multiOpNotice
    )

    override fun onRoomModified(data: LiMeMultiData?) {
        // Only cover, title, goal and notice are copied. A null data clears all four. The full
        // data is then passed on to LiMeDelegate.
        val current = multiData
        current.roomCover = data?.roomCover
        current.roomTitle = data?.roomTitle
        current.roomGoal = data?.roomGoal
        current.notice = data?.notice
        refreshMultiData(multiData)
        LiMeDelegate.onHostModifyRoom(LiMeMultiPlayerData(data))
    }

    override fun getRootId(): Int = R.id.LiMeMultiOpFragment

    override fun onHostFollowChanged(isFollow: Boolean) {
        multiData.isHostFollowed = isFollow
        binding.followView.setSelect(multiData.isHostFollowed)
        // The follow button was put into loading on tap. Here it shows the new state and accepts
        // taps again.
        binding.followView.isEnabled = true
    }

    @Suppress("UNCHECKED_CAST")
    override fun initView() {
        LiMeDelegate.notifyMsgUiInitial()
        // Orientation 0 is horizontal, so the member strip scrolls sideways.
        binding.rcPeople.layoutManager = LinearLayoutManager(requireActivity(), 0, false)
        memberAdapter = MemberAdapter2(requireContext(), MemberAdapterListener(this, 3))
        binding.rcPeople.adapter = memberAdapter
        // The gift button plays a PAG animation from assets. A repeat count of -1 loops it without
        // end.
        val file = PAGFile.Load(context?.assets, "pag/gift.pag")
        binding.pagGift.setComposition(file)
        binding.pagGift.setScaleMode(3)
        binding.pagGift.setRepeatCount(-1)
        binding.pagGift.play()
        binding.layQuickGift.setOnClickListener(ViewerActionClickListener(this, 3))
        binding.comboView.setNumChangeCallback(AnchorActionListener(this, 4))
        menuDialog = LiMeMultiMenuDialog(requireContext(), MultiMenuActionHandler(this))
        val rvMultiChatList = binding.rvMultiChatList
        rvMultiChatList.itemAnimator = null
        val manager = LinearLayoutManager(requireActivity())
        // With stackFromEnd set, a short chat list sits at the bottom of its area, next to the
        // input.
        manager.stackFromEnd = true
        rvMultiChatList.layoutManager = manager
        chatAdapter = ChatMessageAdapter(requireActivity(), searchCallbacks, messageTextHandler, rvMultiChatList)
        rvMultiChatList.adapter = chatAdapter
        rvMultiChatList.addOnScrollListener(MultiOpScrollListener(this))
        binding.ivNewMsg.gone()
        // The adapter has to exist before these two calls. An empty message goes first, then a
        // type 5 row carrying the barrage guideline text.
        onReceiveMsg(LiMeMultiTextData())
        val guideline = LiMeMultiTextData()
        guideline.type = 5
        guideline.what = Tips.getTips_barrage_guideline()
        onReceiveMsg(guideline)
        // Multi-line input. The editor listener attached below receives the keyboard's action.
        binding.etMsg.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
        binding.etMsg.setSingleLine(false)
        binding.etMsg.addTextChangedListener(inputWatcher)
        binding.etMsg.setOnEditorActionListener(MultiOpEditorListener(this))
        // A single handler serves all three banners. Each banner's page click listener passes it
        // the banner index 1, 2 or 3.
        val clickHandler = BannerClickHandler(this)

        val bannerNormal = binding.bannerNormal as BannerViewPager<LiveBannerInfo>
        bannerNormal.setAdapter(LiveBannerAdapter2())
        bannerNormal.setOnPageClickListener(BannerPageClickListener(clickHandler, 1, bannerNormal))
        bannerNormal.setPageMargin(SizeUtils.dp2px(10f))
        bannerNormal.setAutoPlay(true)
        // The normal and bar banners turn every 4000 ms, the activity banner every 10000 ms. Each
        // banner follows this fragment's lifecycle.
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
        bannerNormal.y()
        bannerNormal.setLifecycleRegistry(lifecycle)
        bannerNormal.registerOnPageChangeCallback(NormalBannerClickListener(this, bannerNormal))
        bannerNormal.create()

        val bannerBar = binding.bannerBar as BannerViewPager<LiveBannerInfo>
        bannerBar.setAdapter(LiveBannerAdapter2())
        bannerBar.setOnPageClickListener(BannerPageClickListener(clickHandler, 2, bannerBar))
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
        bannerBar.registerOnPageChangeCallback(BarBannerClickListener(this, bannerBar))
        bannerBar.create()

        val bannerActivity = binding.bannerActivity as BannerViewPager<LiveBannerInfo>
        bannerActivity.setAdapter(LiveBannerAdapter2())
        bannerActivity.setOnPageClickListener(BannerPageClickListener(clickHandler, 3, bannerActivity))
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
        bannerActivity.registerOnPageChangeCallback(ActivityBannerClickListener(this, bannerActivity))
        bannerActivity.create()

        binding.taskView.from = "multi-beam"
        binding.taskView.onModifyClick = MultiOpResetLambda(this)
        loadMetalIcon()
        binding.rippleView.setOnClickListener(MultiActionClickListener2(this, 3))
        // The combo dialog's tap and dismiss callbacks both point back at this fragment. sendGift
        // expects comboDialog to be set here.
        val combo = ComboDialog(_mActivity, ComboDialogLambda(this))
        comboDialog = combo
        combo.dismissCallback = MultiOpPostAction(this)
        translateDialog = TextTranslatePopup(_mActivity, MultiCaseHandler2(this, 3))
        // From here on, MultiBeamDelegate and LiMeMultiManager call straight into this fragment,
        // and the image uploader reports to it.
        MultiBeamDelegate.opView = this
        MultiBeamDelegate.fragment = this
        LiMeMultiManager.outerListener = this
        imageUploader().callback = this
        logTag()
        // Room data comes in the fragment arguments under the key "LiMeMultiData". The banner
        // request below reads multiData.hostAccountId, so it needs this data to have been set.
        val data = arguments?.getSerializable("LiMeMultiData") as LiMeMultiData?
        if (data != null) {
            logTag()
            Logger.d("initShiTu 获取到房间信息 $data")
            multiData = data
            refreshUi(data)
        }
        val viewModel = mViewModel
        // Banner failures produce no error UI. The result arrives on the bannerInfo observer in
        // observeViewModel.
        viewModel.request(
            BannerInfoCoroutine(multiData.hostAccountId, null),
            BannerInfoLambda(false, viewModel),
            showError = false
        )
    }

    override fun onBossSeatClick(isSelf: Boolean) {
        // Tapping one's own boss seat opens the room menu by clicking its button. Another user's
        // seat opens that boss's user card, with account id 0 when there is no boss.
        if (isSelf) {
            binding.ivRoomMenu.performClick()
        } else {
            showUserInfo(multiData.roomId, 1, multiData.boss?.bossAccountId ?: 0)
        }
    }

    override fun onViewClick(view: View) {
        when (view) {
            binding.ivJoin -> {
                if (PP_SseDelegate.hasInterNet) {
                    // clickAction is set before the permission check so that a grant arriving
                    // later still resumes toggleBoss.
                    clickAction = 0
                    if (checkPermission()) {
                        toggleBoss()
                    }
                } else {
                    ToastUtil.show(Tips.tips_no_network)
                }
            }
            binding.flmMultiNum -> {
                // The audience dialog receives at most the first 100 users; the anchor list is not
                // capped. A member refresh request follows, and the
                // EVENT_VOICE_ROOM_MEMBERS_REFRESHED branch of onMessageEvent updates this dialog
                // when that event arrives.
                val userMembers: ArrayList<LiMeMember> = ArrayList(multiData.userMembers ?: emptyList())
                val list = if (userMembers.size > 100) {
                    ArrayList(userMembers.take(100))
                } else {
                    ArrayList(userMembers)
                }
                val anchorMembers: ArrayList<LiMeMember> = ArrayList(multiData.anchorMembers ?: emptyList())
                val dialog = LiMeMultiAudienceDialog(
                    requireContext(), list, anchorMembers,
                    MultiResultHandler(this, 5), AdAudienceLambda(this)
                )
                audienceDialog = dialog
                dialog.show()
                val viewModel = mViewModel
                viewModel.request(VoiceRoomMembersCoroutine(multiData.roomId, null), VoiceRoomMembersRefreshLambda)
            }
            binding.ivNewMsg -> {
                scrollMsgToBottom()
                binding.ivNewMsg.gone()
            }
            binding.tvInput -> {
                KeyboardUtils.showSoftInput(requireActivity())
                EventTracker2.trackParameterEvent("barrage_button_click", "multi-beam", "from")
                EventTracker2.trackParameterEvent("click_input_open_keyboard", "multi-beam", "from")
            }
            binding.ivSendMsg -> {
                if (!PP_SseDelegate.hasInterNet) {
                    ToastUtil.show(Tips.e_internet)
                } else {
                    val roomView = MultiBeamDelegate.roomView
                    // A ban is checked against the room that MultiBeamDelegate.roomView currently
                    // shows.
                    if (roomView != null && MultiBeamDelegate.bannedRoomIds.contains(roomView.currentMultiData().roomId)) {
                        ToastUtil.show(Tips.e_banned)
                    } else {
                        val text = binding.etMsg.text.toString()
                        // Only zero-length text is refused here. For blank text, updateSendButton
                        // keeps the button disabled.
                        if (text.isEmpty()) {
                            ToastUtil.show(Tips.e_send_blank_msg)
                        } else if (SensitiveWords.contains(text)) {
                            ToastUtil.show(getString(R.string.have_sensitive_tips_string))
                        } else {
                            // Type 1 is a text message. It carries the default medal's image and
                            // the user's current level, 0 when either is missing.
                            val msg = MultiBeamDelegate.newTextData()
                            msg.type = 1
                            msg.what = text
                            msg.activityUrl = UserSession.globalConfig()?.defaultEventLabel?.imageUrl ?: ""
                            msg.userLevel = UserSession.person?.userLevelDetails?.currentLevel ?: 0
                            MultiBeamDelegate.sendMessage(msg)
                            binding.etMsg.setText("")
                            KeyboardUtils.hideSoftInput(binding.etMsg)
                        }
                    }
                }
                // Tracked on every tap, whatever the outcome above.
                EventTracker2.trackParameterEvent("click_send_barrage_button", "multi-beam", "from")
            }
            binding.pagGift -> {
                showGiftDialog(null)
                EventTracker2.trackParameterEvent("click_gifts_button", "multi-beam", "from")
            }
            binding.followView -> {
                // The loading started here ends in onHostFollowChanged.
                binding.followView.startLoading()
                val hostFollowed = multiData.isHostFollowed
                val repository = MultiBeamRequests.repository
                if (hostFollowed) {
                    val hostAccountId = multiData.hostAccountId
                    repository.requester?.launch(
                        UnfollowRequest(hostAccountId, null),
                        UnfollowSuccess(hostAccountId),
                        showLoading = true
                    )
                } else {
                    val hostAccountId = multiData.hostAccountId
                    ActionRecorder.record("follow")
                    repository.requester?.launch(
                        FollowRequest(hostAccountId, null),
                        FollowSuccess(hostAccountId),
                        FollowFail(hostAccountId),
                        true
                    )
                    EventTracker2.track("multibean_admin_follow", null)
                }
            }
            binding.ivHostAvatar -> showUserInfo(multiData.roomId, 0, multiData.hostAccountId)
            binding.ivRoomMenu -> {
                LiMeDelegate.getDialogManager().show(menuDialog, true)
                val menu = menuDialog
                if (menu != null) {
                    var isBossOnMic = false
                    val boss = multiData.boss
                    if (boss != null && boss.bossAccountId == UserSession.accountId()) {
                        val currentBoss = multiData.boss
                        if (currentBoss != null && currentBoss.onMic()) {
                            isBossOnMic = true
                        }
                    }
                    // The full menu is listed only for a boss on the mic; everyone else gets the
                    // first 3 items.
                    val items = menu.menuItems
                    if (isBossOnMic) {
                        menu.menuAdapter?.setList(items)
                    } else {
                        menu.menuAdapter?.setList(items.take(3))
                    }
                }
                menuDialog?.setMicState(BossConfig.state.micOpen)
                menuDialog?.setCameraState(BossConfig.state.cameraOpen)
                EventTracker2.trackParameterEvent("more_button_click", "multi-beam", "from")
            }
            binding.ivMetal -> {
                val viewModel = mViewModel
                // Asks for label list type 2. The medal dialog itself opens through the
                // showMetalList observer.
                viewModel.request(EventLabelListCoroutine(2, null), EventLabelResultLambda(viewModel, 0))
            }
            binding.ivMultiGame -> {
                showGameDialog()
                val json = JSONObject()
                json.put("from", "multi-beam")
                EventTracker2.track("game_button_click", json)
            }
            binding.multiOpNotice -> {
                EventTracker2.track("click_announcement", null)
                if (noticeDialog == null) {
                    noticeDialog = LiMeMultiNoticeDialog(_mActivity)
                }
                val dialog = noticeDialog
                if (dialog != null) {
                    val notice = multiData.notice
                    // A null or blank notice is replaced by the default notice text.
                    dialog.show()
                    (dialog.binding() as DialogMultiNoticeBinding).dmnTvContent.text =
                        if (notice.isNullOrBlank()) {
                            dialog.context.getString(R.string.notice_dialog_content)
                        } else {
                            notice
                        }
                }
            }
        }
    }

    override fun showRemindRecharge() {
        logTag()
        showRechargeDialog(false)
        context?.let {
            // The toast is skipped when the fragment has no context.
            ToastUtil.show(it.getString(com.cytalix.agoralib.R.string.coins_not_error))
        }
    }

    override fun setBossSeat(boss: LiMeMultiBoss?) {
        logTag()
        Logger.d("setBossSeat-- boss = $boss")
        // A null boss is ignored. A non-null boss is stored without redrawing anything.
        if (boss == null) {
            return
        }
        multiData.boss = boss
    }

    override fun joinRoom(multiData: LiMeMultiData) {
        logTag()
        Logger.d("joinRoom--  multiData=$multiData")
        // The join coroutine starts on the default dispatcher only when the joined room is the one
        // already held.
        if (multiData.roomId == this.multiData.roomId) {
            MultiBeamDelegate.opView?.coroutineScope()?.launch(Dispatchers.Default, block = JoinRoomCoroutine(2, null))
        }
        refreshMultiData(multiData)
        try {
            val gameConfig = multiData.gameConfig
            // The game float window opens only when games are enabled, the window is not already
            // showing and the app is in the foreground. The first record with defaultGame == 1
            // becomes the default game and the window's click target.
            if (gameConfig != null && gameConfig.enable && !GameFloatWindow.getInstance().isShowing() &&
                !TopApplication.isAppBackground
            ) {
                GameFloatWindow.getInstance().show()
                val recoreds = multiData.gameConfig?.recoreds
                if (recoreds != null) {
                    val recored = recoreds.firstOrNull { it.defaultGame == 1 }
                    if (recored != null) {
                        AppApplication.defaultGame = recored
                        GameFloatWindow.getInstance().setOnClick(RecordPictureBinder(recored))
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while opening the float window is printed and the join continues.
            e.printStackTrace()
        }
        EntryEffectHelper.init()
        LiMeDelegate.changeInitUiSuccess()
    }

    override fun onNavigationBarHeightChanged(height: Int) {
        // Heights of at least 15 dp are reduced by 10 dp; smaller heights are kept. For example,
        // at 3 px per dp, 15 dp is 45 px and 10 dp is 30 px, so a height of 48 px becomes 18 px.
        navigationBarHeight = if (height >= SizeUtils.dp2px(15f)) height - SizeUtils.dp2px(10f) else height
        val root = binding.root
        root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, navigationBarHeight)
        // Replays the last positive bottom height against the new navigation bar height.
        adjustBottomHeight(bottomHeight)
    }

    override fun onReceiveMsg(data: LiMeMultiTextData?) {
        logTag()
        Logger.d("onReceiveMsg-- textData=$data")
        // Type 2 is a gift message. Its display data is filled from the gift config whose giftId
        // matches. With no match, the price is 0, the combo size 40 and there is no animation.
        if (data != null && data.type == 2) {
            //礼物
            LogUtils.d(data.flutterColorAndStyle)
            val show = GiftShowData()
            val giftId = data.giftId
            val gift = UserManager.giftConfigs()?.firstOrNull { it.giftId == giftId }
            show.giftId = data.giftId
            show.iconUrl = gift?.iconUrl
            show.price = gift?.giftPrice ?: 0
            show.isSVip = data.isSVip
            show.senderName = data.name
            show.senderId = data.sendId
            show.senderAvatar = data.sendUserAvatar
            show.receiverName = data.reciveName
            show.receiverId = data.receiveGiftUserId
            val svgUrl = gift?.svgUrl
            // The gift counts as animated only when its svgUrl is non-null and non-empty.
            show.hasAnimation = !(svgUrl == null || svgUrl.isEmpty())
            show.comboCount = data.comboCount
            show.colorAndStyle = data.flutterColorAndStyle
            show.comboIconUrl = gift?.comboIconUrl ?: ""
            show.comboSize = gift?.comboSize ?: 40.0f
            show.giftCount = data.giftCount
            show.comboId = data.comboId
            show.comboCount = data.comboCount
            show.avatarFrameUrl = data.avatarFrameStaticUrl
            MultiBeamDelegate.roomView?.showGift(show)
        }
        // Type 3 with the voice-room privilege shows a privileged entrance for the sender.
        if (data != null && data.type == 3 && data.hasVoiceChatRoomPrivilege) {
            val user = PP_PersonData(data.name, data.sendId, data.sendUserAvatar)
            MultiBeamDelegate.roomView?.showPrivilegeEnter(user)
        }
        // canScrollVertically(1) being false means the list already sits at its bottom.
        if (autoScroll && !binding.rvMultiChatList.canScrollVertically(1)) {
            //已经滚动到底部，直接滚动
            logTag()
            val adapter = chatAdapter
            if (adapter != null && data != null) {
                val messages = adapter.messages
                messages.add(data)
                adapter.notifyItemInserted(messages.size - 1)
            }
            scrollMsgToBottom()
        } else {
            //没有滚动到底部，显示图标
            logTag()
            val adapter = chatAdapter
            if (adapter != null) {
                val scroll = autoScroll
                // Rows added while autoScroll is false are not announced to the adapter here.
                if (data != null) {
                    val messages = adapter.messages
                    messages.add(data)
                    if (scroll) {
                        adapter.notifyItemInserted(messages.size - 1)
                    }
                }
            }
            // The user's own message is recognised by its name matching the user's nickname. It
            // scrolls the list down; anyone else's message shows the new-message icon instead.
            if (data?.name == UserSession.getPersonData()?.nickName) {
                scrollMsgToBottom()
            } else {
                binding.ivNewMsg.visible()
            }
        }
    }

    /**
     * Turns on EventBus registration, which delivers events to onMessageEvent.
     */
    override fun useEventBus(): Boolean = true

    override fun onDestroyView() {
        // Pending banner refreshes are removed first, and the editor's listeners are detached
        // before super tears the view down, while the binding is still usable.
        mainHandler.removeCallbacksAndMessages(null)
        dismissAllDialogs()
        onSupportInvisible()
        binding.etMsg.removeTextChangedListener(inputWatcher)
        binding.etMsg.setOnEditorActionListener(null)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        val value = event.value
        when (event.key) {
            "EVENT_LIVE_BE_BLOCK", "EVENT_LIVE_BE_REMOVE" -> {
                // Being blocked or removed from the room closes the room's dialogs and clears the
                // dialog manager.
                giftDialog?.dismiss()
                menuDialog?.dismiss()
                bossDialog?.dismiss()
                streamSettingsDialog?.dismiss()
                comboDialog?.dismiss()
                noticeDialog?.dismiss()
                LiMeDelegate.getDialogManager().dismissAll()
            }
            "EVENT_GIFT_COMBO_HIDE" -> {
                // The value says whether a gift went out. Anything other than true hides the combo
                // view with false.
                val sent = value as Boolean?
                if (binding.comboView.visibility == View.VISIBLE) {
                    binding.comboView.hide(sent == true)
                }
            }
            "EVENT_MULTI_ENTRY_SPECIAL_EFFECTS" -> {
                // Entry effects play only when the app's effect config is open and the entity
                // belongs to this room. A missing roomId stops the handler.
                val effectConfig = UserSession.appConfig?.effectConfig
                if (effectConfig != null && effectConfig.open) {
                    val entity = value as? SpecialEffectsEntity
                    if (entity != null) {
                        val roomId = entity.roomId
                        if (roomId == null || roomId != multiData.roomId) {
                            return
                        }
                        EntryEffectHelper.play(binding.multiPagEnter, entity)
                    }
                }
            }
            "ROOM_BOTTOM_LEFT_HEIGHT" -> adjustBottomHeight(value as Int)
            "EVENT_VOICE_ROOM_MEMBERS_REFRESHED" -> {
                val rsp = value as? VoiceRoomMemberRsp
                val userMembers = rsp?.userMembers ?: emptyList()
                val anchorMembers = rsp?.anchorMembers ?: emptyList()
                // Users are sorted by MemberComparator; anchors keep their order. Both lists are
                // stored on multiData in full.
                val sorted = userMembers.sortedWith(MemberComparator())
                val users = ArrayList<LiMeMember>()
                users.addAll(sorted)
                val anchors = ArrayList<LiMeMember>()
                anchors.addAll(anchorMembers)
                multiData.userMembers = users
                multiData.anchorMembers = anchors
                // As in the audience click, the dialog gets at most the first 100 users.
                val limited = if (users.size > 100) {
                    ArrayList(users.take(100))
                } else {
                    ArrayList(users)
                }
                val dialog = audienceDialog
                if (dialog != null) {
                    dialog.userMembers = limited
                    dialog.anchorMembers = anchors
                    // The visible list is swapped only when the dialog's content is inflated. Tab
                    // 0 shows users and tab 1 shows anchors.
                    if (dialog.contentInflated) {
                        when ((dialog.binding() as DialogMultiAudienceBinding).dmaTl.selectedTabPosition) {
                            0 -> dialog.memberAdapter?.setList(limited)
                            1 -> dialog.memberAdapter?.setList(anchors)
                        }
                    }
                }
            }
            "EVENT_LIGHT_UP_SUCCESS_MB" -> {
                // A successful light-up clears the recipients, shows a toast with the anchor's
                // name (empty when the name is null) and forgets pendingAnchor.
                pendingAnchors.clear()
                val anchor = pendingAnchor
                if (anchor != null) {
                    val activity = activity
                    if (activity != null) {
                        LightUpToast.show(activity, anchor.name ?: "")
                    }
                }
                pendingAnchor = null
            }
            "EVENT_LIGHT_UP_GIFT_FOR_MULI_BEAM" -> {
                val lightUp = value as? LightUpGiftEvent
                if (lightUp != null) {
                    // The light-up is sent only to an anchor currently on the mic. The gift, count
                    // 1 and single recipient are set before sendGift runs without the combo.
                    val anchor = MultiBeamDelegate.micAnchors()?.firstOrNull { it.anchorAccountId == lightUp.anchorId }
                    if (anchor != null) {
                        pendingGift = lightUp.gift
                        pendingGiftCount = 1
                        pendingMultiSelect = false
                        pendingAnchor = anchor
                        sendGift(showCombo = false, isLightUp = true)
                    }
                }
            }
        }
    }

    override fun onSupportVisible() {
        logTag()
        // While minimized, the keyboard listener stays off.
        if (!LiMeDelegate.isMinimize) {
            registerKeyboard()
        }
    }

    override fun onCompressResult(path: String?, e: Throwable?, success: Boolean) {
        super.onCompressResult(path, e, success)
        if (path != null) {
            logTag()
            Logger.d("选择压缩的图片--path$path")
            // The compressed image is uploaded. This fragment is the uploader's callback (set in
            // initView).
            imageUploader().upload(path, false)
        }
    }

    override fun onPerfectMatch(data: LiMeMultiPerfectMatchData?) {
        logTag()
        Logger.d("onPerfectMatch-- $data")
        // Loading is hidden before anything else, even when the data is null or the room is
        // minimized.
        hideLoading()
        if (data == null) {
            return
        }
        if (LiMeDelegate.isMinimize) {
            return
        }
        LogUtils.d("${data.userId}  -------------  ${UserSession.accountId()}")
        // The matched user sees the perfect-match dialog. Everyone else gets a danmu event built
        // from the user's and anchor's names and avatars.
        if (data.userId == UserSession.accountId()) {
            val dialog = LiMeMultiPerfectMatchDialog(_mActivity, data)
            dialog.dismissCallback = PriChaDismissListener(this)
            LiMeDelegate.getDialogManager().showDialog(dialog, false)
        } else {
            val gift = DanmuGift(data.userAvatar, data.anchorAvatar, data.userName, data.anchorName)
            EventBusHelper.post(EventMessage("EVENT_MULTI_OTHER_AWAY_ANCHOR", gift))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        mViewModel.anchorInfo.observe(this, ListObserver(this, 1))
        mViewModel.userInfo.observe(this, ViewerObserver(this, 1))
        mViewModel.resultData.observe(this) { }
        // The medal list dialog opens each time showMetalList emits.
        viewModel.showMetalList.observe(this) {
            showMetalDialog(this)
        }
        viewModel.bannerInfo.observe(this) { result ->
            val bannerList = result?.bannerList
            if (result != null && bannerList != null) {
                // All three banners get their lists before visibility is decided.
                binding.bannerActivity.refreshData(bannerList.eventBannerInfo)
                binding.bannerNormal.refreshData(bannerList.normalBannerInfo)
                binding.bannerBar.refreshData(bannerList.barBannerInfo)
                val eventBannerInfo = bannerList.eventBannerInfo
                if (eventBannerInfo != null && eventBannerInfo.isNotEmpty()) {
                    binding.bannerActivity.visible()
                } else {
                    binding.bannerActivity.gone()
                }
                // Activity banners take priority. While they show, the normal banner is hidden and
                // the bar banner appears if it has items. Otherwise the normal banner appears if
                // it has items and the bar banner is hidden.
                if (binding.bannerActivity.visibility == View.VISIBLE) {
                    binding.bannerNormal.gone()
                    val barBannerInfo = bannerList.barBannerInfo
                    if (barBannerInfo != null && barBannerInfo.isNotEmpty()) {
                        binding.bannerBar.visible()
                    } else {
                        binding.bannerBar.gone()
                    }
                } else {
                    val normalBannerInfo = bannerList.normalBannerInfo
                    if (normalBannerInfo != null && normalBannerInfo.isNotEmpty()) {
                        binding.bannerNormal.visible()
                    } else {
                        binding.bannerNormal.gone()
                    }
                    binding.bannerBar.gone()
                }
                if (bannerList.bannerRefreshEnable) {
                    // The interval is in seconds. For example, 30 schedules the next refresh in
                    // 30000 ms on mainHandler.
                    mainHandler.postDelayed(DelayedActionRunnable(this, 0), bannerList.bannerRefreshInterval * 1000L)
                }
            } else {
                // A missing result or banner list hides all three banners.
                binding.bannerNormal.gone()
                binding.bannerBar.gone()
                binding.bannerActivity.gone()
            }
        }
    }

    override fun changeToAudienceState() {
        logTag()
        // Unselecting the join button makes the next tap of it apply for the boss seat again (see
        // toggleBoss).
        binding.ivJoin.isSelected = false
    }

    override fun showGoPrivateDialog(anchor: LiMeMultiAnchor, count: Int?) {
        // The private-chat dialog is created anew on each call and shown through the dialog
        // manager.
        val dialog = LiMeMultiGoPriChaDialog(requireActivity(), anchor, count, PriChaCallback(1, this, anchor))
        LiMeDelegate.getDialogManager().show(dialog, false)
    }

    override fun createViewModel(): TopViewModel = ViewModelProvider(this)[ShowViewModel::class.java]

    override fun showGiftDialog(anchor: LiMeMultiAnchor?) {
        // A destroyed room never opens the gift dialog.
        if (multiData.isDestroy) {
            return
        }
        if (giftDialog == null) {
            val listener = object : LiMeMultiGiftDialog.OnMultiGiftDialogListener {
                override fun onAnchorClick(anchor: LiMeMultiAnchor) {
                    anchorListener.onAnchorSelected(anchor)
                }

                override fun onGiftSend(giftEntity: PP_GiftConfigData, count: Int, multiSelect: Boolean) {
                    anchorListener.onGiftSend(giftEntity, count, multiSelect)
                }

                override fun onGoPrivate(anchor: LiMeMultiAnchor, count: Int?) {
                    anchorListener.onGoPrivateClick(count!!, anchor)
                }
            }
            // Created once. Its listener forwards every event to anchorListener, and its dismiss
            // callback goes to DismissDispatcher.
            val dialog = LiMeMultiGiftDialog(requireActivity(), listener)
            giftDialog = dialog
            dialog.dismissCallback = DismissDispatcher(this, 0)
        }
        giftDialog?.setGifts(MultiGiftCache.gifts)
        // The batch counts come from a comma-separated config, so "1,10,99" becomes ["1", "10",
        // "99"].
        giftDialog?.setBatchConfig(UserSession.appConfig?.batchSendGiftConfig?.split(","))
        LiMeDelegate.getDialogManager().show(giftDialog, true)
        giftDialog?.let { dialog ->
            val anchors = MultiBeamDelegate.micAnchors()
            dialog.setShowFrom(CommonGiftDialog.ShowFrom.MULTI_BEAN)
            // Each opening reloads the anchors currently on the mic and preselects the given
            // anchor.
            dialog.setAnchors(anchors, false)
            dialog.setSelectedAnchor(anchor)
        }
    }

    override fun start() {
        // Upload progress shows as the loading indicator until isOktoUp or errorend hides it.
        showLoading(true)
    }

    override fun isOktoUp(avatarPath: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            hideLoading()
            logTag()
            val dialog = reportDialog
            if (dialog != null) {
                val adapter = dialog.imageAdapter
                if (adapter != null) {
                    LogUtils.d(avatarPath)
                    // The uploaded image is inserted at the front of the report dialog's image
                    // list and the list is redrawn. Nothing happens when there is no report
                    // dialog.
                    adapter.images.add(0, avatarPath)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun changeToBossState() {
        logTag()
        binding.ivJoin.isSelected = true
    }

    override fun onTakeAnchor(data: PP_EnterPriChaData?) {
        logTag()
        Logger.d("onTakeAnchor-- $data")
        // The take result is stored for showTakeCountDownDialog. Loading ends and the gift dialog
        // closes.
        takeAnchorData = data
        hideLoading()
        LiMeDelegate.getDialogManager().dismissDialog(giftDialog)
    }

    override fun updateMicState(open: Boolean) {
        menuDialog?.setMicState(open)
    }

    override fun currentMultiData(): LiMeMultiData = multiData

    override fun onSoftInputChanged(height: Int) {
        logTag()
        Logger.d("onSoftInputChanged-- height=$height")
        // A positive height lifts the input bar and message area by the stored keyboardHeight, not
        // by this parameter. Minimized rooms skip this. Zero resets both margins and hides the
        // input bar.
        if (height > 0) {
            val keyboardHeight = this.keyboardHeight
            if (!LiMeDelegate.isMinimize) {
                binding.etMsg.requestFocus()
                binding.layInput.visible()
                setBottomMargin(keyboardHeight, binding.layInput)
                setBottomMargin(keyboardHeight, binding.layMsg)
                updateSendButton()
                scrollMsgToBottom()
            }
        } else {
            setBottomMargin(0, binding.layInput)
            binding.layInput.gone()
            setBottomMargin(0, binding.layMsg)
        }
    }

    // What the room's container (LiMeFragment) and the room's callbacks call.

    /** The chat row whose translate popup is open; -1 for none (set by the translate popup's callback). */
    var selectedPosition = -1

    /** The chat row whose translation is under way (selectedPosition). */
    val position: Int
        get() = selectedPosition

    /** The chat list's adapter (chatAdapter), under the name the translate callback reads it by. */
    val adapter: ChatMessageAdapter?
        get() = chatAdapter

    /** Room data pushed for this room (see refreshMultiData). */
    fun updateRoom(data: LiMeMultiData) = refreshMultiData(data)

    /** The room shrinks to the small window: its input and dialogs close. */
    fun onMinimize() = onMinimizeUi()

    /**
     * Another entry to setLayoutVisible, so the gift dialog closes here too.
     */
    fun setOpsVisible(visible: Boolean) = setLayoutVisible(visible)

    /** The combo dialog closed (MultiOpPostAction): the room's controls show again. */
    fun refreshView(visible: Boolean) = setLayoutVisible(visible)

    /** The user is taking an anchor into a private call (the take countdown was shown). */
    val isTakenAway: Boolean
        get() = privateSuccess

    /** The room shown, once it is known. */
    fun roomData(): LiMeMultiData? = if (::multiData.isInitialized) multiData else null

    /** The task view's modify tap: the room goal is drawn again. */
    @Suppress("UNUSED_PARAMETER")
    fun resetView(unused: Any?) = refreshRoomGoal()

    // The room's chat view as MultiBeamDelegate and MultiBeamEventHandler drive it (MultiBeamDelegate.fragment).

    override val eventLabel: EventLabel? get() = defaultEventLabel()
    /** Taking an anchor failed: the loading ends. */
    override fun onMatchStart() = onTakeAnchorFail()
    /**
     * Matching stopping also only hides the loading.
     */
    override fun onMatchStop() = onTakeAnchorFail()
    override fun showGoal(success: MultiPlayerChatRoomGoal?) = onRoomGoalUpdate(success)
    override fun updateMultiData(data: LiMeMultiData?) = onRoomModified(data)
    /**
     * The flag passed in becomes the host-followed state, and the follow button accepts taps
     * again.
     */
    override fun setMicEnabled(enabled: Boolean) = onHostFollowChanged(enabled)
    /** Too few coins to stay the boss: the recharge reminder shows. */
    override fun clearPanels() = showRemindRecharge()
    override fun showBoss(boss: LiMeMultiBoss?) = setBossSeat(boss)
    override fun showText(text: LiMeMultiTextData?) = onReceiveMsg(text)
    override fun showPerfectMatch(perfectMatch: LiMeMultiPerfectMatchData?) = onPerfectMatch(perfectMatch)
    /**
     * The position is ignored; the anchor is preselected in the gift dialog.
     */
    override fun onAnchorSelected(anchor: LiMeMultiAnchor, position: Int?) = showGiftDialog(anchor)
    override fun showAnchor(anchor: LiMeMultiAnchor?) = showGiftDialog(anchor)
    override fun showEnterEffect(data: PP_EnterPriChaData?) = onTakeAnchor(data)
    override fun setVisible(show: Boolean) = setLayoutVisible(show)
    override fun updateMembers(data: LiMeMultiMemberUpdateMsg?) = updateMember(data)
    override fun onSelfOffMic() = changeToAudienceState()
    override fun setMultiData(data: LiMeMultiData) = refreshMultiData(data)
    /**
     * Redraws only the room goal.
     */
    override fun reset() = refreshRoomGoal()
    /** This user became the boss: the controls turn to the boss's. */
    override fun finish() = changeToBossState()
    /**
     * Restores the full room UI (onRestoreUi).
     */
    override fun release() = onRestoreUi()
    /**
     * Shrinks the UI as minimizing does: the layout hides, the keyboard listener is removed and
     * all dialogs close.
     */
    override fun refresh() = onMinimizeUi()

    // The seat screen's clicks and states (LiMeMultiManager.outerListener).

    /** An anchor's seat: the anchor's card. */
    override fun onSeatClick(anchor: LiMeMultiAnchor) = showUserInfo(multiData.roomId, 0, anchor.anchorAccountId)
    /**
     * Opens the private-chat dialog for the anchor with the given count.
     */
    override fun onPrivateChat(anchor: LiMeMultiAnchor, count: Int?) = showGoPrivateDialog(anchor, count)
    /** This user is (true) or is no longer (false) the boss on the mic. */
    override fun onMultiStateChanged(enabled: Boolean) = if (enabled) changeToBossState() else changeToAudienceState()
    /**
     * The menu's mic switch shows open when not muted.
     */
    override fun onSelfMuteChanged(muted: Boolean) = updateMicState(!muted)
    /**
     * The boss entry of the seat screen acts like the join button, without the network and
     * permission checks of onViewClick.
     */
    override fun onBossClick() = toggleBoss()
}
