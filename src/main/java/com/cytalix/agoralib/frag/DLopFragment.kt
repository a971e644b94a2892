/*
 * Runs the overlay of a private video call, covering four areas: chat over the RTC data stream,
 * mic, blur and camera toggles, a recharge strip that counts down a free window when callType is
 * 1, and a horizontal quick-gift bar with timed guide prompts. initViews registers the fragment as
 * CameraStatusHelper.giftListener, restores saved gifts from preferences and asks the view model
 * for the fast gift config. observeViewModel then merges that config with the saved gifts into
 * quickGifts. EventBus call-time ticks drive updateFreeTime, which switches the recharge strip and
 * fires checkComboGuide at fixed seconds. CameraStatusHelper holds the state shared with the call
 * screen (mute, blur, recharge, hunt data), and onDestroyView writes savedGifts back.
 */
package com.cytalix.agoralib.frag

import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseListAdapter
import app.billing.BillingConstants
import app.rtc.session.CameraStatusHelper
import app.rtc.session.RtcHelper
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.reflect.TypeToken
import com.cytalix.agoralib.MsgData
import com.cytalix.agoralib.R
import com.cytalix.agoralib.databinding.FragmentDlOpBinding
import com.cytalix.agoralib.databinding.ItemDlQuickBinding
import com.cytalix.agoralib.dialog.DLDiscountDialog
import com.cytalix.toplib.top.TopApplication
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uselib.bianjava.DlQuickGiftEntity
import com.cytalix.uselib.bianjava.DlQuickSaveEntity
import com.cytalix.uselib.bianjava.PP_AddDiamondMsg
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.net.push.PP_SseDelegate
import app.dialog.DialogStack
import app.gift2.MsgAdapter
import app.gift2.QuickGiftAdapter
import app.call.ChatScrollStateListener
import app.call.ChatEditorActionListener
import app.call.ChatItemClickListener
import app.call.ChatScrollListener
import app.call.ChatInputTextWatcher
import app.call.PrivateGiftSendFunction
import app.chat.CallbackLambda
import app.call.FragmentRunnable2
import app.call.showDiscountDialog
import event.bus.EventBusHelper
import event.bus.EventMessage
import jm.KeyProperty
import jm.Tips
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.language.LanguageUtils
import app.gift3.GiftEventListener
import logging.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import popup.QuickGuidePopup
import app.ui.dialog.DialogHost
import app.recharge.DialogArgs
import app.download.ToastUtil
import app.analytics.EventTracker2
import app.actions.UserSession
import app.ui.gone
import app.ui.setBottomMargin
import app.ui.visible
import app.viewmodel.call.DLEndFragmentVM
import java.io.UnsupportedEncodingException

class DLopFragment :
    TopVMFragment<DLEndFragmentVM, FragmentDlOpBinding>(), GiftEventListener {

    /**
     * Taken from the registry under the key "dl". Every dialog here goes through this one stack,
     * which onDestroyView dismisses as a whole.
     */
    val dialogManager: DialogStack by lazy {
        DialogStack.DialogStackRegistry.getOrCreate("dl")
    }
    /**
     * Runs the delayed scroll posts. onDestroyView clears everything pending on it, so no post
     * outlives the view.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Jumps the chat list to its last item and hides the new-message arrow. It runs directly from
     * scrollToBottom.
     */
    val scrollRunnable = Runnable {
        msgAdapter?.let { binding.rcMsg.scrollToPosition(it.itemCount - 1) }
        binding.ivNewMsg.gone()
    }

    var msgAdapter: MsgAdapter? = null
    /**
     * True while the soft keyboard is up, as reported by onSoftInputChanged. The recharge event
     * checks it so it does not pull the message list down under an open keyboard.
     */
    var inputShown = false

    override fun onClick(view: View?) {
        when {
            view === binding.ivMic -> {
                // The engine mute is applied only when a remote render view exists. Otherwise only
                // the shared flag flips and no engine call is made.
                val rtcManager = RtcHelper
                if (RtcHelper.remoteRenderView != null) {
                    CameraStatusHelper.isMicMuted = !CameraStatusHelper.isMicMuted
                    updateMicState()
                    val muted = CameraStatusHelper.isMicMuted
                    rtcManager.engine?.muteLocalAudioStream(muted)
                } else {
                    CameraStatusHelper.isMicMuted = !CameraStatusHelper.isMicMuted
                }
            }
            view === binding.ivBlur -> CameraStatusHelper.toggleBlur()
            view === binding.ivFlip -> {
                // The camera does not switch while blur is on.
                if (!CameraStatusHelper.isBlur) {
                    RtcHelper.toggleCamera()
                }
            }
            view === binding.ivNewMsg -> scrollToBottom()
            view === binding.ivSendMsg -> {
                var message = binding.etMsg.text.toString().trim()
                if (message.isEmpty()) {
                    ToastUtil.show(Tips.e_send_blank_msg)
                } else {
                    // A message that is exactly "0" or "1" gets a leading space, so the peer never
                    // receives those bare strings.
                    if (message == "0" || message == "1") {
                        message = " $message"
                    }
                    val rtcManager = RtcHelper
                    // getEngineOrLog yields no engine when none is available, and then nothing is
                    // sent.
                    rtcManager.getEngineOrLog("sendMsg")?.let {
                        try {
                            val isSend = it.sendStreamMessage(
                                RtcHelper.msgStreamId, message.toByteArray(
                                    Charsets.UTF_8
                                )
                            )
                            rtcManager.listener?.onJoinChannelSuccess(0, 0, message)
                            Logger.d("sendMsg-- isSend=$isSend")
                        } catch (e: UnsupportedEncodingException) {
                            e.printStackTrace()
                        }
                    }
                    // The input is cleared whether or not an engine was found, so unsent text is
                    // dropped.
                    binding.etMsg.setText("")
                }
                // This event fires on every tap of the send button, blank input included.
                EventTracker2.trackParameterEvent("click_send_barrage_button", "private", "from")
            }
            view === binding.ivInput -> {
                KeyboardUtils.showSoftInput(requireActivity())
                EventTracker2.trackParameterEvent("click_input_open_keyboard", "private", "from")
                EventTracker2.trackParameterEvent("barrage_button_click", "private", "from")
            }
            view === binding.layoutRecharge -> {
                // checkDiscountDialog chooses between the discount dialog and the regular pay
                // dialog.
                checkDiscountDialog()
                EventTracker2.trackRechargeClick("recharge_click", "private")
                EventTracker2.trackParameterEvent("recharge_button_click", "private", "from")
                val huntData = CameraStatusHelper.enterPriChaData
                // The extra event is logged only during a hunting call (callType 1) and only
                // before the first recharge.
                if (huntData?.callType == 1 && !CameraStatusHelper.hasRecharged) {
                    EventTracker2.logEvent("click_discount_recharge_button_in_hunting", null)
                }

            }
            view === binding.ivTranslate -> {
                // The key is the account id followed by message_chat_translate, so each account
                // has its own switch. onGiftResult and initViews read the same key.
                if (!SPUtils.getInstance("").getBoolean("${UserSession.accountId()}message_chat_translate", false)) {
                    SPUtils.getInstance("").put(
                        "${UserSession.accountId()}message_chat_translate",
                        true
                    )
                    binding.ivTranslate.setImageResource(R.mipmap.icon_message_translate_on)
                    ToastUtil.show(Tips.tips_translation_on)
                    EventTracker2.trackParameterEvent("click_translate_on", "private", "from")
                } else {
                    SPUtils.getInstance("").put(
                        "${UserSession.accountId()}message_chat_translate",
                        false
                    )
                    binding.ivTranslate.setImageResource(R.mipmap.icon_message_translate_off)
                    ToastUtil.show(Tips.tips_translation_off)
                }
            }
        }
    }

    fun updateSendButton() {
        // Input of only whitespace counts as empty and keeps the button disabled.
        binding.ivSendMsg.isEnabled = binding.etMsg.text.toString().trim().isNotEmpty()
    }

    fun resetMsgLayout() {
        // 88 dp is the resting bottom margin of the message list while the keyboard is hidden.
        setBottomMargin(SizeUtils.dp2px(88f), binding.layMsg)
    }

    fun scrollToBottom() {
        // Scrolls immediately, then posts FragmentRunnable2 for this fragment 100 ms later on
        // mainHandler.
        scrollRunnable.run()
        mainHandler.postDelayed(FragmentRunnable2(this), 100L)
    }

    /** The chat list reached its bottom (ChatScrollListener): nothing new is left unseen. */
    fun onScrolledToBottom() {
        // Hides the new-message arrow shown by appendMessage.
        binding.ivNewMsg.gone()
    }


    fun appendMessage(message: MsgData?) {
        // The list is checked for whether it can still scroll down before the insert. After
        // inserting, it could scroll, and a reader at the bottom would wrongly get the arrow
        // instead of an auto-scroll.
        if (!binding.rcMsg.canScrollVertically(1)) {
            msgAdapter?.run {
                if (message != null) {
                    items.add(message)
                    notifyItemInserted(items.size - 1)
                }
            }
            // A null message adds nothing, but the list still scrolls.
            scrollToBottom()
        } else {
            msgAdapter?.run {
                if (message != null) {
                    items.add(message)
                    notifyItemInserted(items.size - 1)
                }
            }
            // Own messages, matched by nickname, scroll into view. Anyone else's message only
            // shows the arrow, so a reader scrolled up keeps their place. A null message with a
            // null own nickname also matches.
            if (message?.nickName == UserSession.getPersonData()?.nickName) {
                scrollToBottom()
            } else {
                binding.ivNewMsg.visible()
            }
        }
    }


    fun updateMicState() {
        // The selected state of the mic icon mirrors the muted flag.
        binding.ivMic.isSelected = CameraStatusHelper.isMicMuted
    }



    /**
     * quickGifts and fullList are the same list, changed in place. A gift picked from the full
     * gift list is kept in savedGifts, capped at three by evicting the entry with the smallest
     * time. For example, with saved times 100, 50 and 200, the entry at 50 leaves and the new gift
     * joins. Saved gifts are then put back starting at index 2. At least two other entries must
     * remain, or addAll throws IndexOutOfBoundsException.
     */
    override fun onGiftSelected(gift: PP_GiftConfigData) {
        val fullList = quickGifts
        val newList = fullList.map { it.giftId }
        if (!newList.contains(gift.giftId)) {
            fullList.removeAll(savedGifts)
            if (savedGifts.size > 2) {
                var earliest = savedGifts[0]
                for (item in savedGifts) {
                    if (earliest.time > item.time) {
                        earliest = item
                    }
                }
                savedGifts.remove(earliest)
                savedGifts.add(DlQuickGiftEntity(gift))
            } else {
                savedGifts.add(DlQuickGiftEntity(gift))
            }
            fullList.addAll(2, savedGifts)
            giftAdapter?.submitList(fullList)
        } else {
            // A gift already in the bar only refreshes its time when it is a saved one.
            // Recommended and setting gifts never enter savedGifts this way.
            val giftIdList = savedGifts.map { it.giftId }
            if (giftIdList.contains(gift.giftId)) {
                val matchingGift = savedGifts.firstOrNull { it.giftId == gift.giftId } ?: return
                matchingGift.time = System.currentTimeMillis()
            }
        }
    }

    /**
     * 用于保存通过礼物列表选择的礼物
     */
    val savedGifts = ArrayList<DlQuickGiftEntity>()
    /**
     * Contents of the quick-gift bar in display order. reportVisibleGifts indexes it by adapter
     * position.
     */
    val quickGifts = ArrayList<DlQuickGiftEntity>()

    override fun onDismiss() {
        // Keeps the blur icon in step with the shared blur flag. initViews also calls this to set
        // the initial state.
        binding.ivBlur.isSelected = CameraStatusHelper.isBlur
    }

    override fun onGiftSend(
        sendId: Int,
        giftConfigData: PP_GiftConfigData
    ) {
        // Only gifts with a combo icon get the box animation. The boolean marks gifts sent by the
        // current account, and comboSize is read as dp.
        if (giftConfigData.comboIconUrl.isNotEmpty()) {
            val giftCount = giftConfigData.giftCount
            val equals = giftConfigData.sendId == UserSession.accountId()
            val subSize = SizeUtils.dp2px((giftConfigData.comboSize.toInt()).toFloat())
            binding.boxView.addGift(
                giftConfigData.sendId,
                giftConfigData.giftId,
                giftConfigData.comboIconUrl,
                subSize,
                equals,
                giftCount
            )
        }
    }

    /**
     * Call seconds at which updateFreeTime runs checkComboGuide. 20 and 310 show a popup, while 70
     * and 130 bounce the gift icon.
     */
    val comboThresholds = arrayListOf(20, 70, 130, 310)
    /**
     * Seconds whose guide target gift was off-screen when due. The entry is removed once that
     * guide is shown.
     */
    val deferredGuideIds = HashSet<Int>()
    var guidePopup: QuickGuidePopup? = null
    var giftAdapter: QuickGiftAdapter? = null
    var giftLayoutManager: LinearLayoutManager? = null
    var giftAnimator: ObjectAnimator? = null
    /**
     * Once true, the free-time strip stays hidden, because updateFreeTime only shows it while this
     * is false.
     */
    var freeTimeUsed = false
    /**
     * Set by sendGift only after the coin check passes and before the gift's position is looked
     * up.
     */
    var pendingGift: PP_GiftConfigData? = null
    var pendingComboCount = 0
    var guideJob: Job? = null
    /**
     * Highest position already reported by reportVisibleGifts. It starts at 0, and the loop begins
     * one above it, so position 0 is never reported.
     */
    var lastExposedPosition = 0

    override fun onGiftCancel() {
        // Called when a gift fails for lack of coins: opens the pay dialog and shows the
        // not-enough-coins toast.
        showPayDialog(0)
        context?.let { ToastUtil.show(it.getString(R.string.coins_not_error)) }
    }

    var discountDialog: DLDiscountDialog? = null
    /**
     * Does nothing when there is no hunt data. In a hunting call where the configured discount
     * product exists and is not bought, the discount dialog is built once, reused, and shown
     * instead of the pay dialog.
     */
    fun checkDiscountDialog() {
        val huntData = CameraStatusHelper.enterPriChaData
        huntData?.let {
            if (it.callType == 1) {
                val discountProduct = UserSession.getProductConfigs()?.find { config -> config.productId == "lzlz_qifei_9" }
                if (discountProduct != null && !discountProduct.isBought) {
                    if (discountDialog == null) {
                        discountDialog = DLDiscountDialog(requireContext()) {
                            EventTracker2.trackRechargeClick("recharge_click", "private")
                            EventTracker2.trackParameterEvent("recharge_button_click", "private", "from")
                            // Its callback logs the recharge click and launches showDiscountDialog
                            // in the fragment's lifecycle scope, so the launch is tied to the
                            // fragment's lifecycle.
                            lifecycleScope.launch { showDiscountDialog() }
                        }
                    }
                    dialogManager.showSingle(discountDialog, true)
                    return
                }
            }
            showPayDialog(0)
        }
    }

    var loadingDialog: DialogHost? = null
    /**
     * The DialogHost is created once and reused. The status type is applied after the dialog is
     * handed to the stack.
     */
    fun showPayDialog(type: Int) {
        if (loadingDialog == null) {
            loadingDialog = DialogArgs.create(requireActivity(), "private")
        }
        dialogManager.showDialog(loadingDialog?.dialog, true)
        loadingDialog?.let {
            it.showStatus(type = type)
        }
    }

    /**
     * Last elapsed call time in seconds, taken from EVENT_CALL_TIME.
     */
    var callSeconds = 0
    /**
     * uid 0 marks a message from this side and is labelled with the dlop1 string. Any other uid is
     * shown under the anchor's nickname.
     */
    override fun onGiftResult(
        uid: Int,
        msg: String?
    ) {
        val data = when (uid) {
            0 -> {
                MsgData().also {
                    it.nickName = getString(R.string.agora_f_dlop1)
                    it.content = msg
                    it.uid = uid
                }.also { _ ->
                    EventTracker2.logEvent("send_message_success_in_call", null)
                }
            }
            else ->
                MsgData().also {
                    it.nickName = CameraStatusHelper.enterPriChaData?.anchorNickName
                    it.content = msg
                    it.uid = uid
                }
        }
        // Only remote messages go through translation when the account's switch is on. The
        // translated result is appended from processMessage's callback, and own messages are
        // appended as is.
        if (uid != 0 && SPUtils.getInstance("").getBoolean("${UserSession.accountId()}message_chat_translate", false)) {
            DLEndFragmentVM.processMessage(data) {
                appendMessage(it)
            }
            return
        }
        appendMessage(data)
    }

    fun onShowRecharge(type: Int) {
        showPayDialog(type)
    }

    /**
     * The views whose clicks are routed to onClick.
     */
    override fun getClickableViews(): List<View> =
        with(binding) {

            arrayListOf(
                ivBlur,
                ivFlip,
                ivInput,
                ivNewMsg,
                ivSendMsg,
                layoutRecharge,
                ivTranslate,
                ivMic
            )
        }

    override fun getLayoutId(): Int =
        R.id.DLopFragment

    override val isOverlayEnabled: Boolean
        get() = true

    /**
     * Sends the hunt blur message over the data stream and reports the remote video as blurred to
     * the listener. It then offers the discount or pay dialog. The recharge event reverses this
     * with the cancel-blur message.
     */
    override fun onGiftRefresh() {
        val rtcManager = RtcHelper
        rtcManager.getEngineOrLog("sendHuntBlur")?.let {
            try {
                val isSend = it.sendStreamMessage(
                    RtcHelper.msgStreamId,
                    KeyProperty.hunt_blur_msg.toByteArray(Charsets.UTF_8)
                )
                Logger.d("sendMsg-- sendMsg=$isSend")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            rtcManager.listener?.onRemoteVideoStateChanged(0, 0, true)
        }
        checkDiscountDialog()
    }

    override fun initViews() {
        // Registered first so CameraStatusHelper can call back into this fragment.
        CameraStatusHelper.giftListener = this

        if (!SPUtils.getInstance("").getBoolean("${UserSession.accountId()}message_chat_translate", false)) {
            binding.ivTranslate.setImageResource(R.mipmap.icon_message_translate_off)
        } else {
            binding.ivTranslate.setImageResource(R.mipmap.icon_message_translate_on)
        }
        onDismiss()
        updateMicState()

        with(binding) {
            rcMsg.layoutManager = LinearLayoutManager(activity)
            // The adapter is kept in msgAdapter, which appendMessage and scrollRunnable go
            // through.
            rcMsg.adapter = MsgAdapter(requireActivity(), ChatItemClickListener(this@DLopFragment)).also { msgAdapter = it }

            rcMsg.addOnScrollListener(ChatScrollListener(this, this@DLopFragment))
            // Seeds the list with one empty MsgData before any real message arrives.
            appendMessage(MsgData())
            resetMsgLayout()
            etMsg.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
            etMsg.isSingleLine = false
            etMsg.addTextChangedListener(ChatInputTextWatcher(this@DLopFragment))
            etMsg.setOnEditorActionListener(
                ChatEditorActionListener(this@DLopFragment)
            )

            val huntData = CameraStatusHelper.enterPriChaData
            // The initial recharge strip depends on the call type. Later ticks are decided by
            // updateFreeTime.
            if (huntData != null) {
                if (huntData.callType == 1) {
                    groupRechargeFree.visibility = View.VISIBLE
                    clRecharge.visibility = View.GONE
                } else {
                    groupRechargeFree.visibility = View.GONE
                    clRecharge.visibility = View.VISIBLE
                }
            }

            // 初始化底部礼物列表
            giftAdapter = QuickGiftAdapter(requireActivity(), PrivateGiftSendFunction(this@DLopFragment))
            rvGift.adapter = giftAdapter
            giftLayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            rvGift.layoutManager = giftLayoutManager


            // Saved quick gifts are stored as a JSON list of gift id and time. fromJson must not
            // return null for non-blank JSON, or the !! throws.
            val json = SPUtils.getInstance("").getString("${UserSession.accountId()}dlDialogSendGift", "")!!
            if (json.isNotBlank()) {
                val savedList = GsonUtils.fromJson<List<DlQuickSaveEntity>>(
                    json,
                    object : TypeToken<List<DlQuickSaveEntity>>() {}.type
                )!!
                savedList.forEach {
                    val id = it.giftId
                    // Each saved id is looked up among all private-video gift records. Ids with no
                    // match are dropped, so gifts no longer configured disappear. The saved time
                    // is kept so eviction order survives restarts.
                    val gift = UserSession.privateVideoGiftConfig()?.recoreds?.flatMap {
                        it.gifts.orEmpty()
                    }?.firstOrNull {
                        it.giftId == id
                    }
                    if (gift != null) {
                        val item = DlQuickGiftEntity(gift)
                        item.time = it.time
                        savedGifts.add(item)
                    }
                }
            }
            // Without hunt data the config is requested for anchor id 0. savedGifts is filled
            // before this request, and the observer merges it when the config arrives.
            val anchorId = CameraStatusHelper.enterPriChaData?.anchorId ?: 0
            viewModel.getFastGiftConfig(anchorId)

            comboView.numChangeCallback = CallbackLambda(this@DLopFragment, 2)
            rvGift.addOnScrollListener(ChatScrollStateListener(this@DLopFragment))
        }

    }

    override fun onDestroyView() {
        // Persists saved gifts as id and time pairs under the account key read in initViews. The
        // false argument makes SPUtils apply rather than commit.
        SPUtils.getInstance("").put(
            "${UserSession.accountId()}dlDialogSendGift",
            GsonUtils.toJson(savedGifts.map {
                DlQuickSaveEntity(it.giftId, it.time)
            }),
            false
        )
        dialogManager.dismissAll()
        // Dialogs are dismissed and handler posts dropped before super.onDestroyView.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        when (event.what) {
            "EVENT_CALL_TIME" -> {
                // The payload must be an Int, or the cast throws.
                callSeconds = event.payload as Int
                updateFreeTime()
            }
            "EVENT_GOOGLE_RECHARGE_AMOUNT_CHANGE" -> {
                val ppAddDiamondMsg = event.payload as PP_AddDiamondMsg
                val huntData = CameraStatusHelper.enterPriChaData
                // Revenue is logged only in a hunting call for hunt products. Any call duration
                // above 60000 ms logs the within_2min event. For example, 45 s logs within_1min
                // and 90 s logs within_2min. The revenue is priceUSD times the currency rate.
                if (huntData?.callType == 1 && BillingConstants.huntProductIds.contains(ppAddDiamondMsg.productId)) {
                    ppAddDiamondMsg?.let {
                        Logger.d("hunting recharge success  msg=$ppAddDiamondMsg")
                        val rechargeTimeType =
                            if (CameraStatusHelper.callDurationMs > 60000L) 2 else 1
                        val productId = ppAddDiamondMsg.productId
                        val cost = ppAddDiamondMsg.priceUSD
                        val json = JSONObject().apply {
                            put("product_id", productId)
                            put("revenue", TopApplication.getCurrencyRate() * cost)
                            put("ori_revenue", cost)
                        }
                        if (rechargeTimeType == 1) {
                            EventTracker2.logEvent("recharge_success_within_1min_in_hunting", json)
                        } else {
                            EventTracker2.logEvent("recharge_success_within_2min_in_hunting", json)
                        }
                    }
                }
                // The rest runs for every recharge: it closes the discount dialog, sends the
                // cancel-blur message and reports the remote video as unblurred.
                dialogManager.dismissDialog(discountDialog)
                val rtcManager = RtcHelper
                rtcManager.getEngineOrLog("sendHuntBlur")?.let {
                    try {
                        val isSend = it.sendStreamMessage(
                            RtcHelper.msgStreamId, KeyProperty.hunt_cancel_blur_msg.toByteArray(Charsets.UTF_8)
                        )
                        Logger.d("sendMsg-- sendMsg=$isSend")
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                    rtcManager.listener?.onRemoteVideoStateChanged(0, 0, false)
                }
                if (!inputShown) resetMsgLayout()
                CameraStatusHelper.hasRecharged = true
                // Forcing freeTimeUsed before updateFreeTime switches to the normal recharge strip
                // even inside the free window.
                freeTimeUsed = true
                updateFreeTime()

            }
            "EVENT_COIN_CHANGE" -> updateCoinsLeft()
        }
    }


    override fun observeViewModel() {
        super.observeViewModel()
        // Builds the bar as recommended, then saved, then setting gifts, appending to quickGifts
        // on each emission. Visible gifts are reported after layout through post.
        mViewModel.fastGiftConfig.observe(this) { config ->
            quickGifts.addAll(config.recommendGifts)
            quickGifts.addAll(savedGifts)
            quickGifts.addAll(config.settingGifts)
            giftAdapter?.submitList(quickGifts)
            binding.rvGift.post { reportVisibleGifts() }
        }

    }

    override fun createViewModel(): DLEndFragmentVM {
        // The view model is scoped to this fragment.
        return ViewModelProvider(this)[DLEndFragmentVM::class.java]
    }

    fun onDismissGuide() = Unit.let { }

    override fun onPageChanged(pager: Int) {}

    override fun onGiftClear() {}

    /**
     * The popup text is picked by type, and any other type gives empty text. Placement uses which
     * third of the screen the anchor's centre falls in. With a null anchor the popup is not shown,
     * but the dismiss timer still starts.
     */
    fun showQuickGuide(type: Int, anchor: View?) {
        val popup = QuickGuidePopup(requireContext())
        guidePopup = popup
        if (anchor != null) {
            val popupBinding = popup.binding
            val popupContext = popup.context
            popupBinding.tvContent.text = when (type) {
                1 -> popupContext.getString(R.string.dl_quick_guide_1)
                2 -> popupContext.getString(R.string.dl_quick_guide_2)
                3 -> popupContext.getString(R.string.dl_quick_guide_3)
                else -> ""
            }
            val centerX = anchor.width / 2 + anchor.left
            popup.contentView.measure(0, 0)
            // Popup width is measured unconstrained and capped at SizeUtils.dp2px(232f).
            var offset = Math.min(popup.contentView.measuredWidth, SizeUtils.dp2px(232f))
            val screenWidth = popup.screenWidth
            // 根据锚点所在的三分之一屏幕区域决定箭头位置：0 左，1 中，2 右
            if (centerX >= 0 && centerX <= screenWidth / 3) {
                popup.arrowPosition = 0
                // Example in a left-to-right layout: with screen width 1080, an anchor at left 100
                // and width 200 has centre 200, which is at most 360, so offset 0 aligns the
                // popup's left edge with the anchor.
                offset = if (LanguageUtils.isArabic()) anchor.width else 0
            } else if (centerX > screenWidth * 2 / 3) {
                popup.arrowPosition = 2
                if (!LanguageUtils.isArabic()) {
                    // In the right third, offset equals popup width minus anchor width, so the
                    // popup's right edge lines up with the anchor's right edge.
                    offset -= anchor.width
                }
            } else {
                popup.arrowPosition = 1
                // In the middle third, half the width difference centres the popup over the
                // anchor.
                offset = if (LanguageUtils.isArabic()) {
                    (anchor.width + offset) / 2
                } else {
                    (offset - anchor.width) / 2
                }
            }
            // The negative y offset of SizeUtils.dp2px(30f) plus the anchor height lifts the popup above the
            // anchor instead of below it.
            popup.showAsDropDown(anchor, -offset, -(SizeUtils.dp2px(30f) + anchor.height))
            val viewTriangle = popupBinding.viewTriangle
            val layoutParams = viewTriangle.layoutParams as ConstraintLayout.LayoutParams
            when (popup.arrowPosition) {
                0 -> {
                    // -1 is ConstraintLayout UNSET and 0 is PARENT_ID. Half the anchor width as
                    // margin puts the arrow over the anchor's centre.
                    layoutParams.rightToRight = -1
                    layoutParams.leftToLeft = 0
                    layoutParams.leftMargin = anchor.width / 2
                }
                1 -> {
                    layoutParams.leftToLeft = 0
                    layoutParams.rightToRight = 0
                }
                2 -> {
                    layoutParams.leftToLeft = -1
                    layoutParams.rightToRight = 0
                    layoutParams.rightMargin = anchor.width / 2
                }
            }
            viewTriangle.layoutParams = layoutParams
        }
        // Cancels any earlier timer, so the newest popup gets the full 3 seconds before it is
        // dismissed.
        guideJob?.cancel()
        guideJob = null
        guideJob = lifecycleScope.launch {
            delay(3000L)
            guidePopup?.dismiss()
        }
    }

    /** Posted through app.callbacks.WorkRunnable kind 6: reports the gifts now visible. */
    fun updateViews() {
        reportVisibleGifts()
    }

    /**
     * Reports each gift only once, when it first scrolls past the highest reported position. For
     * example, moving from 0 to last 4 reports 1 to 4. Scrolling back reports nothing, and an
     * exception on one position is ignored.
     */
    fun reportVisibleGifts() {
        val last = giftLayoutManager?.findLastVisibleItemPosition() ?: 0
        if (lastExposedPosition < last) {
            for (position in lastExposedPosition + 1..last) {
                try {
                    val entity = quickGifts.getOrNull(position)
                    if (entity != null) {
                        EventTracker.reportGiftShow(position, entity)
                    }
                } catch (e: Exception) {
                }
            }
            lastExposedPosition = last
        }
    }

    /**
     * Targets the first adapter item whose guidSecond equals the tick. If no item matches, nothing
     * happens.
     */
    fun checkComboGuide(seconds: Int) {
        val index = giftAdapter?.items?.indexOfFirst { it.guidSecond == seconds } ?: -1
        if (index == -1) {
            return
        }
        val first = giftLayoutManager?.findFirstVisibleItemPosition() ?: 0
        val last = giftLayoutManager?.findLastVisibleItemPosition() ?: 0
        // A guide is only shown while its gift is on screen. Otherwise the second is kept in
        // deferredGuideIds.
        if (index <= last && first <= index) {
            deferredGuideIds.remove(seconds)
            val entity = giftAdapter?.items?.getOrNull(index)
            when (seconds) {
                20 -> {
                    // giftLayoutManager is set in initViews, so the !! holds after views are
                    // built.
                    val view = giftLayoutManager!!.findViewByPosition(index)
                    var type = 2
                    // The 20-second popup uses text 1 for a first-call gift and text 2 otherwise.
                    if (giftAdapter?.items?.get(index)?.firstCallGift == true) {
                        type = 1
                    }
                    showQuickGuide(type, view)
                    EventTracker.reportGuideShow(1, entity)
                }
                70 -> {
                    animateGift(index)
                    EventTracker.reportGuideShow(2, entity)
                }
                130 -> {
                    animateGift(index)
                    EventTracker.reportGuideShow(3, entity)
                }
                310 -> {
                    showQuickGuide(3, giftLayoutManager!!.findViewByPosition(index))
                    EventTracker.reportGuideShow(4, entity)
                }
            }
        } else {
            deferredGuideIds.add(seconds)
        }
    }

    fun updateCoinsLeft() {
        binding.tvRechargeLeftCoins.text =
            getString(R.string.has_coins_left_string, UserSession.getCoins())
    }

    fun animateGift(position: Int) {
        // The holder is null when the item is not laid out, and the animation target is then null.
        val holder = binding.rvGift.findViewHolderForAdapterPosition(position)
        val itemHolder = holder as? BaseListAdapter.BindingViewHolder<*>
        val itemBinding = itemHolder?.getBinding() as ItemDlQuickBinding?
        val view = itemBinding?.ivGift
        giftAnimator?.cancel()
        // Bounces the icon up 20, back, up 10 and back over one second. Two repeats make three
        // runs in total, and any earlier bounce is cancelled first.
        giftAnimator = ObjectAnimator.ofFloat(view, "translationY", -20.0f, 0.0f, -10.0f, 0.0f)
            .setDuration(1000L)
        giftAnimator?.repeatCount = 2
        giftAnimator?.start()
    }

    /**
     * CameraStatusHelper.sendGift runs before the coin check, so it is called even when the balance is
     * short. The combo view is only placed and shown when coins cover price × count.
     */
    fun sendGift(gift: PP_GiftConfigData, count: Int, isCombo: Boolean) {
        // Offline sends stop before anything is charged, and the combo view is told to hide.
        if (!PP_SseDelegate.hasInterNet) {
            ToastUtil.show(Tips.e_internet)
            EventBus.getDefault().post(EventMessage("EVENT_GIFT_COMBO_HIDE"))
            return
        }
        CameraStatusHelper.sendGift(count, gift, true, false)
        if (UserSession.getCoins() < gift.giftPrice * count) {
            return
        }
        pendingGift = gift
        pendingComboCount = count
        // The combo view is only placed for a gift present in the bar.
        val index = giftAdapter?.items?.indexOfFirst { it.giftId == gift.giftId } ?: -1
        if (index == -1) {
            return
        }
        val view = giftLayoutManager!!.findViewByPosition(index)
        val comboView = binding.comboView
        val params = comboView.layoutParams as ConstraintLayout.LayoutParams
        val start: Int
        val offset: Int
        // The combo view is anchored to the gift's right edge minus 5 dp in Arabic layouts, or its
        // left edge minus 15 dp otherwise. If the item view is not laid out, the start position is
        // 0.
        if (LanguageUtils.isArabic()) {
            start = view?.right ?: 0
            offset = SizeUtils.dp2px(5f)
        } else {
            start = view?.left ?: 0
            offset = SizeUtils.dp2px(15f)
        }
        params.marginStart = start - offset
        comboView.layoutParams = params
        binding.comboView.visibility = View.VISIBLE
        // Only the first send shows the gift on the combo view. Combo repeats reuse what is
        // already shown.
        if (!isCombo) {
            binding.comboView.showGift(gift, "Private")
        }
    }

    override fun onSoftInputChanged(height: Int) {
        Logger.d("onSoftInputChanged-- height=$height")
        // A positive height means the keyboard is open. The input bar and message list are lifted
        // by that height, and the open state is broadcast to other listeners.
        if (height > 0) {
            inputShown = true
            EventBusHelper.post(EventMessage("EVENT_DL_INPUT_HIDE_SHOW", true))
            with(binding) {
                etMsg.requestFocus()
                clInput.visible()
                setBottomMargin(height, clInput)
                setBottomMargin(height, layMsg)
            }
            updateSendButton()
            scrollToBottom()
        } else {
            // When the keyboard closes, the input bar hides and the list returns to its 88 dp
            // margin.
            inputShown = false
            EventBusHelper.post(EventMessage("EVENT_DL_INPUT_HIDE_SHOW", false))
            with(binding) {
                setBottomMargin(0, clInput)
                clInput.gone()
            }
            resetMsgLayout()
        }
    }

    fun updateFreeTime() {
        val isHunt = CameraStatusHelper.enterPriChaData?.callType == 1
        // 免费通话时长为 120 秒
        val leftSeconds = 120 - callSeconds
        EventBusHelper.post(EventMessage("EVENT_HUNTCALL_TIME", leftSeconds))
        with(binding) {
            // Example: at 30 seconds, 90 seconds remain and the free strip shows them. At 120
            // seconds or later, or once freeTimeUsed is set, the normal strip returns for good.
            if (isHunt && leftSeconds > 0 && !freeTimeUsed) {
                clRecharge.visibility = View.GONE
                groupRechargeFree.visibility = View.VISIBLE
                val text = getString(R.string.call_free_time, leftSeconds.toString())
                tvRechargeFreeLeftTime.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                updateCoinsLeft()
                freeTimeUsed = false
            } else {
                groupRechargeFree.visibility = View.GONE
                clRecharge.visibility = View.VISIBLE
                freeTimeUsed = true
            }
        }
        // The check needs an exact match, so a skipped tick skips that second's guide.
        if (comboThresholds.contains(callSeconds)) {
            checkComboGuide(callSeconds)
        }
    }

}
