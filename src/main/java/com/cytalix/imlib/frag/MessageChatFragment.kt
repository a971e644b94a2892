/*
 * Drives a one-to-one chat screen: it loads message history through ChatManager into
 * MessageChatAdapter, sends text, voice and image messages after a server check, and sends gifts
 * or unlocks paid messages, playing an SVGA effect for each. initView reads MessageChatEnterParams
 * and wires the adapter and input callbacks. updateUserInfo then requests person data and binds
 * ChatManager to the conversation, and observeViewModel reacts to each ViewModel result. Fields
 * carry state from a request to its result: sendType and pendingContent for sending, selectedGift,
 * giftCount and giftBatch for gifts, pendingPaidMessage and pendingMessage for unlocks, and
 * pendingRoomMessages for room-state lookups. The ChatManager globals set here are cleared again
 * in onNewBundle and onDestroyView.
 */
package com.cytalix.imlib.frag

import app.listeners.MessageChatCallback
import account.UserManager
import adapter.MessageChatAdapter
import analytics.Analytics
import app.analytics.EventTracker
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import event.bus.EventMessage
import event.bus.EventBusHelper
import chat.ChatManager
import chat.LiveWindowState
import cn.leancloud.im.v2.messages.LCIMAudioMessage
import cn.leancloud.im.v2.messages.LCIMImageMessage
import cn.leancloud.im.v2.messages.LCIMTextMessage
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.quadaria.lime_lib.LiMeDelegate
import com.cytalix.agoralib.frag.RequestCallFragment
import com.cytalix.dblib.MessageStore
import com.cytalix.dblib.TopDatabase
import com.cytalix.imlib.R
import com.cytalix.imlib.bianjava.GiftMsgEntity
import com.cytalix.imlib.databinding.FragmentMessageChatBinding
import com.cytalix.imlib.dialog.AutoTranslateTipsDialog
import com.cytalix.imlib.dialog.SVipFreeMessageHintDialog
import com.cytalix.imlib.dialog.SendGiftConfirmDialog
import com.cytalix.imlib.widget.MessageChatInputView
import com.cytalix.uilib.dialog.SVipSubscriptionDialog
import com.cytalix.uselib.app.TopPmFragment
import com.cytalix.uselib.bianjava.JoinRoomEntity
import com.cytalix.uselib.bianjava.MessageChatEnterParams
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.PaidMessageEntity
import com.cytalix.uselib.bianjava.video.UnlockPaidMessageEntity
import com.cytalix.uselib.dialog.CZDialog
import com.cytalix.uselib.dialog.CommonGiftDialog
import app.download.findMessageGift
import app.download.ToastUtil
import app.conversation.RoomMessage
import app.ui.setDebouncedClickListener
import app.ui.gone
import app.ui.loadImage
import app.ui.setHeight
import app.ui.visible
import flow.FollowChangeBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import jm.NetProperty
import jm.Tips
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportFragment
import me.yokeyword.fragmentation.scope.SingleTask
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import com.cytalix.uilib.dialog.RechargeDialog
import app.recharge.DialogArgs
import com.cytalix.uilib.frag.AnchorDetailsFragment
import svga.SVGAEffectPlayer
import app.chat.MessageChatFragmentVM

/**
 * Chat fragment that also serves as the pull-to-refresh listener. onRefresh pages older history,
 * and onNewBundle reuses the same instance for another person's conversation.
 */
@SingleTask
class MessageChatFragment : TopPmFragment<MessageChatFragmentVM, FragmentMessageChatBinding>(), OnRefreshListener {

    /**
     * The gift being sent. sendGift reads its id for the request, and sendGiftResult reads it
     * again for analytics, the IM payload and the SVGA URL, so it must stay set until the result
     * arrives.
     */
    private var selectedGift: PP_GiftConfigData? = null
    /**
     * Batch flag passed unchanged to sendGift and to purchase analytics. The gift guide sets it to
     * false, and the gift dialog sets it to whatever the user picked.
     */
    private var giftBatch: Boolean = false
    private var sendGiftDialog: SendGiftConfirmDialog? = null

    /**
     * The guide path always sets this to 1. The gift dialog sets it to the chosen count, and that
     * count becomes the "x<count>" suffix of the gift message text.
     */
    private var giftCount: Int = 0   // 单个 or 批量数量

    // 等待查询房间状态的消息列表
    private val pendingRoomMessages = ArrayList<RoomMessage>()
    /**
     * Replaced every time trySendMessage shows a prompt, and an old one that is still showing is
     * dismissed first. EVENT_SVIP_CHANGED dismisses it once the user has SVIP.
     */
    private var svipHintDialog: SVipFreeMessageHintDialog? = null
    /**
     * Kept so showSvipSubscription can skip creating a second dialog while one is already visible.
     */
    private var svipSubscriptionDialog: Dialog? = null

    private var isSending: Boolean = false

    private var isLoading: Boolean = false
    /**
     * Filled from freeChatState. When true, trySendMessage goes straight to checkSendMessage and
     * skips the free-chance and SVIP prompts.
     */
    private var isVipOnlyChat: Boolean = false

    /**
     * Selects the message kind that checkSendResult builds: 1 is text, 2 is a voice file, 3 is an
     * image file. Any other value sends nothing, but the input is still cleared.
     */
    private var sendType: Int = 0
    /**
     * Created on the first showRechargeDialog call and reused afterwards.
     */
    private var bottomDialog: RechargeDialog? = null
    /**
     * Set together with pendingMessage in onPaidMessageClick before the unlock request.
     * unlockResult reads both to build the notice, mark the row unlocked and persist it.
     */
    private var pendingPaidMessage: PaidMessageEntity? = null

    private var pendingMessage: RoomMessage? = null

    /**
     * Created on first access and shared through getSvgaManager. Its enabled flag follows the
     * fragment's visibility in onSupportVisible and onSupportInvisible.
     */
    val svgaManagerLazy by lazy { SVGAEffectPlayer() }
    /**
     * Null until initView builds it, which is why every use goes through a safe call.
     */
    var messageAdapter: MessageChatAdapter? = null


    /**
     * Read from the "COMMON_PARAMS" argument in initView and replaced in onNewBundle. A missing
     * value pops the fragment.
     */
    private var enterParams: MessageChatEnterParams? = null
    /**
     * Starts as the person passed in and is replaced by personInfoResult data. Header, gift,
     * follow and translate logic all read the current value.
     */
    var personData: PP_PersonData? = null
    /**
     * Stays 0 until personInfoResult succeeds and is reset to 0 in onNewBundle. Follow, gift and
     * send-check requests use it as the target account.
     */
    private var targetAccountId: Int = 0
    /**
     * Holds the one listener currently registered, so updateUserInfo can unregister the previous
     * one before adding a new one and onDestroyView can remove it.
     */
    private var registeredNetworkListener: NetworkUtils.OnNetworkStatusChangedListener? = null

    /**
     * Built on the first showGiftDialog call and reused. Its send listener writes the gift fields
     * and then calls sendGift.
     */
    private var giftDialog: CommonGiftDialog? = null
    /**
     * Holds the message text, the recorded voice path or the picked image path, matching sendType.
     */
    private var pendingContent: String = ""
    /**
     * Connects the input view's actions to this fragment's permission, call, media and send paths.
     */
    private val inputListener = object : MessageChatInputView.InputOpCallback {
        // Recording may start only when checkAudioPermission returns true.
        override fun canStartRecord(): Boolean {
            return checkAudioPermission()
        }

        // canScrollVertically(1) is false when the list is already at its last row, so the list is
        // pinned back to the bottom only in that case.
        override fun onRecordCancelled() {
            if (!binding.rcMsg.canScrollVertically(1)) {
                scrollToBottom()
            }
        }

        // Does nothing without a person. Otherwise it creates RequestCallFragment reflectively,
        // passes the anchor id and "conversation" as source, and starts it without hiding this
        // screen.
        override fun onCallPhone() {
            val anchorId = personData?.accountId ?: return
            val fragment = RequestCallFragment::class.java.newInstance() as SupportFragment
            fragment.arguments = Bundle().apply {
                putInt("AnchorId", anchorId)
                putString("From", "conversation")
            }
            startActRootFragmentWithoutHide(fragment)
            Analytics.logCallRequest("conversation", null, null)
        }

        override fun onPickPhoto() {
            pickImage()
        }

        // The camera is not opened while UserManager reports an active call.
        override fun onTakePhoto() {
            if (!UserManager.isCalling)
                openCamera()
        }

        // sendType and pendingContent are set before trySendMessage because checkSendResult reads
        // both only later, when the server check returns.
        override fun onVoiceRecorded(voice: String) {
            sendType = 2
            pendingContent = voice
            trySendMessage()
        }

        // Same order as voice: text is stored first, then checked and sent.
        override fun onSendText(text: String) {
            sendType = 1
            pendingContent = text
            trySendMessage()
        }

        override fun onGiftClick() {
            showGiftDialog()
        }

    }

    override fun getFragmentId(): Int = R.id.MessageChatFragment

    /**
     * Sets up the screen from the entry arguments. Without MessageChatEnterParams the fragment
     * pops itself and returns before touching any view.
     */
    override fun initView() {
        enterParams = arguments?.getSerializable("COMMON_PARAMS") as MessageChatEnterParams?
        Log.d(logTag(), "initShiTu: $enterParams")
        val params = enterParams
        if (params == null) {
            _mActivity.pop()
            return
        }
        personData = params.personData

        // The adapter gets the official flag at creation, and onNewBundle updates it when the
        // person changes.
        binding.rcMsg.layoutManager = LinearLayoutManager(_mActivity)
        messageAdapter = MessageChatAdapter(
            _mActivity, binding.rcMsg, personData?.official == true
        )
        binding.rcMsg.adapter = messageAdapter
        messageAdapter?.nickName = personData?.nickName ?: ""

        // 礼物引导点击
        messageAdapter?.onGiftGuideClick = { data: PP_GiftConfigData? ->
            data?.let {
                // The guide always sends a single, non-batch gift. A null config still logs the
                // event, with a default PP_GiftConfigData supplying the fields.
                Analytics.logGiftGuideClick(it, true, "conversation")
            }
            selectedGift = data
            giftCount = 1  // 礼物引导默认发送1个
            giftBatch = false
            val gift = data ?: PP_GiftConfigData()
            Analytics.logEvent("conversation_gift_guide_click", JSONObject().apply {
                put("gift_id", gift.giftId)
                put("gift_name", gift.giftName)
                put("gift_coins", gift.giftPrice)
            })
            // 判断是否显示确认弹窗
            val ignoreRemind = SPUtils.getInstance("").getBoolean("ignoreRemindCharGift${UserManager.userId()}")
            if (!ignoreRemind) {
                // The confirmation dialog appears unless the per-user
                // "ignoreRemindCharGift<userId>" flag is set. Confirming calls sendGift, and with
                // the flag set sendGift runs at once.
                Analytics.logEvent("conversation_gift_guide_popup_view", null)
                // 显示发送礼物确认弹窗
                sendGiftDialog = SendGiftConfirmDialog(
                    _mActivity, selectedGift?.giftPrice ?: 0
                ) {
                    sendGift()
                }
                sendGiftDialog?.show()
            } else {
                sendGift()
            }
        }
        // Each click builds a RecallClickListener for the tapped message and runs it against the
        // root view.
        messageAdapter?.onMessageClick = { app.chat.message.RecallClickListener(it, messageAdapter!!).onClick(binding.root) }
        // Remembers the tapped message and its paid entity, then asks the ViewModel to unlock by
        // the entity's custom message id in string form.
        messageAdapter?.onPaidMessageClick = { message, paidMessageEntity, _ ->
            pendingPaidMessage = paidMessageEntity
            pendingMessage = message
            mViewModel.unlockPaidMessage(
                paidMessageEntity?.customMessageId.toString()
            )
        }

        messageAdapter?.onImageClick = { }

        // 设置刷新监听
        binding.refreshLayout.setOnRefreshListener(this)
        // The input view reports its actions through inputListener and drives audioRecordView
        // while recording.
        binding.inputView.inputOpCallback = inputListener
        binding.inputView.audioRecordView = binding.audioRecordView
        binding.layContent.setOnHideCallback {
            onHideEvent()
        }
        // Zeroes only the top padding of the content layout and keeps the other three sides.
        binding.layContent.setPadding(
            binding.layContent.paddingLeft, 0, binding.layContent.paddingRight, binding.layContent.paddingBottom
        )

        // 初始化翻译开关状态
        binding.ivTrans.isSelected =
            SPUtils.getInstance("").getBoolean("${UserManager.userId()}message_translate")
        // Toggles auto-translate and stores it under "<userId>message_translate". The
        // translate-click handler and the tips dialog use the same key.
        binding.ivTrans.setOnClickListener {
            binding.ivTrans.isSelected = !binding.ivTrans.isSelected
            SPUtils.getInstance("").put(
                "${UserManager.userId()}message_translate", binding.ivTrans.isSelected
            )
        }

        // 处理点击翻译（适配器回调）
        messageAdapter?.onTranslateClick = { msg, statusView ->
            // 调用 ViewModel 的翻译方法
            try {
                // Translates one message and redraws its row in the callback. Exceptions thrown
                // synchronously by the call are swallowed so a tap cannot crash the screen.
                mViewModel.translate(msg) {
                    messageAdapter?.addOrUpdate(msg)
                }
            } catch (e: Exception) {
                // 防止异常导致崩溃
            }

            val imTargetId = personData?.leancloudDisplayId
            val signature = UserManager.imClientId() + "&" + imTargetId
            if (!SPUtils.getInstance("").getBoolean("${UserManager.userId()}message_translate")) {
                // The tips counter runs only while auto-translate is off. It is keyed by
                // "<imClientId>&<target display id>", so each conversation counts on its own.
                val autoTranslateTipsKey = "${signature}_needAutoTranslateTips"
                val needShowAutoTranslateTips = SPUtils.getInstance("").getBoolean(autoTranslateTipsKey, true)
                if (needShowAutoTranslateTips) {
                    val clickKey = "${signature}_clickTranslate"
                    // For example, clicks one and two store counts 1 and 2. The third click
                    // reaches 3, clears the tips flag so the dialog never returns for this pair,
                    // and shows it.
                    val newCount = SPUtils.getInstance("").getInt(clickKey, 0) + 1
                    SPUtils.getInstance("").put(clickKey, newCount)
                    if (newCount >= 3) {
                        SPUtils.getInstance("").put(autoTranslateTipsKey, false)
                        // 弹框引导开启自动翻译
                        val autoDialog = AutoTranslateTipsDialog(_mActivity)
                        // Confirming turns auto-translate on, both in the toggle view and in the
                        // stored preference.
                        autoDialog.onConfirm = {
                            binding.ivTrans.isSelected = true
                            SPUtils.getInstance("").put("${UserManager.userId()}message_translate", true)
                        }
                        autoDialog.show()
                    }
                }
            }
        }


        // Opens the details page for the current person from any avatar in the list. Unlike the
        // header avatar, it does not skip official accounts.
        messageAdapter?.onAvatarClick = { _ ->
            personData?.also {
                startActRootFragment(
                    AnchorDetailsFragment.newInstance(
                        it,
                        false,
                        "conversation"
                    )
                )
            }
        }
        // Forwards the guide action type with the person's account id, and does nothing without a
        // person.
        messageAdapter?.onGuideAction = { type ->
            personData?.let { personData ->
                mViewModel.submitMessageAction(personData.accountId, type)
            }
        }

        // 点击跳转到对应的付费消息
        messageAdapter?.onPaidMessageJump = { paidMessageId ->
            // 根据付费消息ID找到消息的位置，滚动到该位置
            val data = messageAdapter?.data
            if (data != null) {
                // Finds the first row whose messageId matches and scrolls it into view.
                // Int.MIN_VALUE equals LinearLayoutManager.INVALID_OFFSET, so no explicit offset
                // is applied.
                val index = data.indexOfFirst {
                    it.messageId == paidMessageId
                }
                binding.rcMsg.layoutManager?.let { layoutManager ->
                    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, Int.MIN_VALUE)
                }
            }
        }


        // The empty listener makes the official-account overlay clickable, so taps on it are
        // consumed instead of reaching the input beneath.
        binding.activityNoInput.setOnClickListener {
        }

        // 加载引导显示状态
        val hintShow = SPUtils.getInstance("").getBoolean("message_gift_guide_hint_show", true)
        val person = personData
        // The gift-guide hint shows only when isSh is off, the global hint flag is still true, the
        // person is known and not official, and the user has gift guide enabled.
        if (!NetProperty.isSh && hintShow && person != null && !person.official && UserManager.isGiftGuideEnabled()) {
            binding.layoutHint.visible()
        } else {
            binding.layoutHint.gone()
        }
        // Closing stores the flag under a key without the user id, so the hint stays hidden for
        // every account on the device.
        binding.ivHintClose.setOnClickListener {
            binding.layoutHint.gone()
            // 关闭后不再显示
            SPUtils.getInstance("").put("message_gift_guide_hint_show", false)
        }

        // Closing stops the effect by releasing the player and hiding both the animation view and
        // the close button.
        binding.svgaClose.setDebouncedClickListener {
            binding.svgaClose.gone()
            getSvgaManager().release()
            binding.svgaIv.clearAnimation()
            binding.svgaIv.gone()
        }

        // Runs before the SVGA player is attached. It may already start the conversation binding
        // and the first history load.
        updateUserInfo()

        getSvgaManager().attach(binding.svgaIv)

        // The close button follows playback. The isAdded and view checks keep callbacks that
        // arrive after the view is gone from touching the binding.
        getSvgaManager().listener = object : SVGAEffectPlayer.PlayListener {
            override fun onStart() {
                if (isAdded && view != null) {
                    binding.svgaClose.visible()
                }
            }

            override fun onEnd() {
                if (isAdded && view != null) {
                    binding.svgaClose.gone()
                }
            }
        }
        // The page-entry event is logged only when the caller gave a non-empty source.
        val from = enterParams?.from
        if (!from.isNullOrEmpty()) {
            val fromParams = JSONObject()
            fromParams.put("from", from)
            Analytics.logEvent("enter_conversation_page", fromParams)
        }

        // 检测是否需要弹框礼物，如果需要就弹框礼物
        if (enterParams?.isOpenGift == true) {
            // Posting to the root view defers the dialog until the work already queued on the
            // view, such as the first layout, has run.
            binding.root.post {
                showGiftDialog()
            }
        }

        binding.layoutRoomStatus.setDebouncedClickListener {
            jumpRoom()
        }
        // Plays the gift-wall effect when the screen was entered from the gift wall.
        checkGiftWallEnter()

    }


    /**
     * Connects each ViewModel result and the follow bus to the views. Observers using
     * viewLifecycleOwner stop with the view, and those using this follow the fragment.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        mViewModel.personInfoResult.observe(this) {
            if (it.success) {
                // Computed from the person before replacement. True means updateUserInfo could not
                // bind the conversation yet, so the binding and first page load happen here once
                // the fetched data carries the id.
                val onlyFromHttp = personData?.leancloudDisplayId.isNullOrEmpty()
                val data = it.data
                // The official flag of the person passed in is copied onto the fetched data before
                // it replaces personData.
                data?.official = personData?.official == true
                personData = data
                targetAccountId = data?.accountId ?: 0

                if (onlyFromHttp) {
                    ChatManager.initConversation(personData, true) { }
                    ChatManager.setTargetClientId(personData?.leancloudDisplayId)
                    ChatManager.onNewMessage = ::insertOrUpdateMsg
                    loadMessages(System.currentTimeMillis().toString(), isRefresh = true)
                }
                refreshHeader()
                // 多人直播房间状态显示
                val multipleLive = personData?.multipleLive
                // Room badge: type 1 uses drawable level 1, and type 3 uses level 3 for premium or
                // level 2 otherwise, each with its own label and the live animation. Any other
                // type hides the badge and stops the animation.
                if (multipleLive == null) {
                    binding.layoutRoomStatus.gone()
                } else {
                    when (multipleLive.type) {
                        1 -> {
                            binding.layoutRoomStatus.visible()
                            binding.layoutRoomStatus.background.setLevel(1)
                            binding.tvRoomType.text = getString(R.string.uilib_f_xq4)
                            binding.pagOnline.apply {
                                setPath("assets://pag/liveing_icon.pag")
                                setRepeatCount(0)
                                play()
                            }
                        }

                        3 -> {
                            binding.layoutRoomStatus.visible()
                            if (multipleLive.isPremiumRoom) {
                                binding.layoutRoomStatus.background.setLevel(3)
                                binding.tvRoomType.text = getString(R.string.premium)
                            } else {
                                binding.layoutRoomStatus.background.setLevel(2)
                                binding.tvRoomType.text = getString(R.string.uilib_f_xq5)
                            }
                            binding.pagOnline.apply {
                                setPath("assets://pag/liveing_icon.pag")
                                setRepeatCount(0)
                                play()
                            }
                        }

                        else -> {
                            // 隐藏直播状态
                            binding.layoutRoomStatus.gone()
                            if (binding.pagOnline.isPlaying) {
                                binding.pagOnline.stop()
                            }
                        }
                    }
                }
            }
        }

        // On success, logs the purchase and updates the coin balance, then pushes the gift to IM
        // as a text message with attributes type 2 and the GiftMsgEntity JSON, and plays its
        // effect.
        mViewModel.sendGiftResult.observe(this) {
            if (it.success) {
                val gift = selectedGift ?: PP_GiftConfigData()
                Analytics.logGiftPurchase(gift, false, "conversation", giftCount, isBatch = giftBatch)
                // 更新金币
                it.data?.also { entity ->
                    UserManager.setDiamond(entity.diamond)
                }
                // 构建礼物消息并推至 IM，再播放 SVGA 特效
                val giftMsgEntity = GiftMsgEntity().apply {
                    giftId = selectedGift?.giftId ?: 0
                    giftUrl = selectedGift?.iconUrl ?: ""
                    svgaUrl = selectedGift?.svgUrl ?: ""
                    count = giftCount
                    giftName = selectedGift?.giftName ?: ""
                    giftPrice =
                        selectedGift?.giftPrice ?: 0
                }

                // For example, gift name "Rose" with giftCount 3 gives "You received Rose x3".
                val textContent = "You received ${selectedGift?.giftName ?: ""} x$giftCount"
                val giftJson = GsonUtils.toJson(giftMsgEntity)
                val message = LCIMTextMessage().apply {
                    setText(textContent)
                }
                ChatManager.sendMessage(message, mapOf("type" to 2, "jsonText" to giftJson))
                playGiftSvga(giftMsgEntity)


            } else {
                // Failure handling by code: -116 shows a toast and the SVIP subscription, -215
                // shows the server message, -241 shows the not-enough-gifts text, and the rest go
                // to handleSendError with isUseHttp false, so -25 goes straight to recharge.
                when (it.code) {
                    -116 -> {
                        Analytics.logSvipClick("conversation_gift_send", "half")
                        ToastUtil.show(getString(R.string.toast_gift_only_svip))
                        showSvipSubscription()
                    }

                    -215 -> {
                        ToastUtil.show(it.message ?: "")
                    }

                    -241 -> {
                        ToastUtil.show(getString(R.string.not_enough_gifts))
                    }

                    else -> {
                        handleSendError(it.code, false)
                    }
                }
            }
        }

        // A non-null data object is the success signal. Everything below reads the pending message
        // and paid entity stored by onPaidMessageClick.
        mViewModel.unlockResult.observe(this) {
            val unlocked = it.data
            if (unlocked != null) {
                // Maps the paid message's sendType for analytics: 1 to "auto", 2 to "single", 3 to
                // "multi", and anything else to an empty string.
                val sType = when (pendingMessage?.paidMessage?.sendType) {
                    1 -> "auto"
                    2 -> "single"
                    3 -> "multi"
                    else -> ""
                }
                val m = JSONObject()
                m.put("send_type", sType)
                m.put("anchor_id", pendingMessage?.anchorId)
                m.put("gift_id", pendingMessage?.paidMessage?.premiumMessageGiftId ?: 0)
                m.put("gift_name", pendingMessage?.paidMessage?.premiumMessageGiftName ?: "")
                m.put("gift_coins", pendingMessage?.paidMessage?.premiumMessageGiftPrice ?: 0)
                Analytics.logEvent("unlock_message_success", m)

                // 解锁成功后扣减本地金币
                val currentDiamond = UserManager.diamond()
                // The balance is reduced locally by the gift price. For example, 500 coins and a
                // 120-coin gift leave 500 - 120 = 380, and a missing price subtracts 0.
                UserManager.setDiamond(currentDiamond - (pendingPaidMessage?.premiumMessageGiftPrice ?: 0))
                val giftMsgEntity = GiftMsgEntity().apply {
                    giftId = pendingPaidMessage?.premiumMessageGiftId ?: 0
                    giftUrl = pendingPaidMessage?.premiumMessageGiftUrl ?: ""
                    svgaUrl = pendingPaidMessage?.premiumMessageGiftSvgaUrl ?: ""
                    count = 1
                    giftName = pendingPaidMessage?.premiumMessageGiftName ?: ""
                    giftPrice =
                        pendingPaidMessage?.premiumMessageGiftPrice ?: 0
                }
                // 发送 IM 消息通知
                val unlockMsg = UnlockPaidMessageEntity(
                    2,
                    pendingMessage?.messageId ?: "",
                    pendingMessage?.timestamp?.toLongOrNull() ?: 0L,
                    pendingPaidMessage?.customMessageId ?: 0,
                    pendingPaidMessage?.premiumMessageGiftId ?: 0,
                    pendingPaidMessage?.premiumMessageGiftName ?: "",
                    pendingPaidMessage?.premiumMessageGiftPrice ?: 0,
                    pendingPaidMessage?.premiumMessageGiftUrl ?: "",
                    pendingPaidMessage?.premiumMessageGiftSvgaUrl ?: "",
                    1
                )
                // The unlock notice goes out as a text message with attributes type 4 and the
                // UnlockPaidMessageEntity JSON, always with a count of 1.
                val textContent = "You received ${pendingPaidMessage?.premiumMessageGiftName ?: ""} x1"
                val giftJson = GsonUtils.toJson(unlockMsg)
                val message = LCIMTextMessage().apply {
                    setText(textContent)
                }
                ChatManager.sendMessage(message, mapOf("type" to 4, "jsonText" to giftJson))

                playGiftSvga(giftMsgEntity)

                // 本地持久化解锁记录
                val paidList = UserManager.paidMessages()
                // Appends the unlocked record to the stored list and writes the whole list back.
                paidList.add(unlocked)
                UserManager.savePaidMessages(paidList)

                // 更新消息状态并本地持久化
                val padam = pendingPaidMessage
                val target = pendingMessage
                // The row is updated only when both pending values exist. It gets the unlocked
                // media JSON and the unlocked flag, is saved to MessageStore and is redrawn in
                // place.
                if (padam != null && target != null) {
                    padam.setPremiumMediaContent(
                        GsonUtils.toJson(
                            unlocked.mediaContent
                        )
                    )
                    target.isUnlocked = true
                    target.paidMessage = pendingPaidMessage
                    target.paidMessageJson = GsonUtils.toJson(pendingPaidMessage)
                    MessageStore.save(target)
                    messageAdapter?.addOrUpdate(target)
                }
                // Purchase analytics for an unlock use source "unlock_photo" with count 1 and no
                // batch.
                val unlockGift = PP_GiftConfigData().apply {
                    giftId = pendingPaidMessage?.premiumMessageGiftId ?: 0
                    giftName = pendingPaidMessage?.premiumMessageGiftName ?: ""
                    giftPrice = pendingPaidMessage?.premiumMessageGiftPrice ?: 0
                    isBlindBox = false
                }
                Analytics.logGiftPurchase(
                    unlockGift,
                    false,
                    "unlock_photo",
                    1,
                    isBatch = false
                )
            } else {
                // On failure, -25 opens the recharge dialog. Any server message is shown as a
                // toast as well, so -25 can show both.
                if (it.code == -25) {
                    showRechargeDialog()
                }
                it.message?.let { errorMessage ->
                    ToastUtil.show(errorMessage)
                }
            }
        }

        // A passed server check sends the stored content as the message kind chosen by sendType,
        // and each send scrolls to the bottom in its completion callback.
        mViewModel.checkSendResult.observe(this) {
            if (it.success) {
                when (sendType) {
                    1 -> {
                        val text = pendingContent
                        val msg = LCIMTextMessage().apply {
                            setText(text)
                        }
                        ChatManager.sendMessage(msg, null) { scrollToBottom() }
                        // The presence of the "Send First Message" key marks the first text send.
                        // Storing a timestamp under it makes the tracker event fire only once per
                        // install.
                        if (!SPUtils.getInstance("").contains("Send First Message")) {
                            SPUtils.getInstance("").put("Send First Message", System.currentTimeMillis())
                            EventTracker.logEvent2("Send First Message")
                        }
                    }

                    2 -> {
                        val audioPath = pendingContent
                        val msg = LCIMAudioMessage(audioPath).apply {
                            setText("[Voice]")
                        }
                        ChatManager.sendMessage(msg, null) { scrollToBottom() }
                    }

                    3 -> {
                        val imagePath = pendingContent
                        val msg = LCIMImageMessage(imagePath).apply {
                            setText("[Photo]")
                        }
                        ChatManager.sendMessage(msg, null) { scrollToBottom() }
                    }
                }
                // 清空输入框
                binding.inputView.binding.etInput.setText("")
                SPUtils.getInstance("").put("${UserManager.userId()}_free_message_send", false)
                updateInputHint()
                setTvFreeMessageDrawableEnd()
            } else {
                // -206 shows only the server message. Every other code goes to handleSendError
                // with isUseHttp true, which enables the chat-hint branch for -25.
                if (it.code == -206) {
                    it.message?.let { errorMessage ->
                        ToastUtil.show(errorMessage)
                    }
                } else {
                    handleSendError(it.code, true)
                }
            }
        }

        // Only a successful follow that returns true hides the follow button.
        mViewModel.followResult.observe(viewLifecycleOwner) {
            if (it.success && it.data == true) {
                binding.fmcViewFollow.visibility = View.GONE
            }
        }

        // Keeps the follow button in step with follow changes posted for the current person's
        // account id. isSh hides it regardless.
        FollowChangeBus.observe(viewLifecycleOwner) { change ->
            val person = personData
            if (person != null && change.accountId == person.accountId) {
                binding.fmcViewFollow.isVisible = !change.isFollowed && !NetProperty.isSh
            }
        }

        // For each returned room, every queued message in that room is updated: type 3 sets
        // roomType to 3 for premium rooms or 2 otherwise, and the closed flag is set for all. Each
        // message is written to the database.
        mViewModel.roomStates.observe(this) {
            it.forEach { entity ->
                pendingRoomMessages.filter { roomMessage ->
                    roomMessage.roomId == entity.roomId
                }.forEach { msg ->
                    if (entity.type == 3) {
                        msg.roomType = if (entity.isPremiumRoom) 3 else 2
                    }
                    msg.isRoomClosed = entity.roomIsClosed()
                    // 更新数据库
                    TopDatabase.getInstance().conversationDao().updateOne(msg)
                }
            }

            // Redraws every row, because the updated messages are not tracked by adapter position.
            messageAdapter?.notifyDataSetChanged()

            // After a result arrives, only the messages whose rooms it covered leave the queue, so
            // messages queued for a later request stay until their own result.
            pendingRoomMessages.removeAll { msg -> it.any { entity -> entity.roomId == msg.roomId } }
        }

        // The host card is always row 0 with cardType 1. The named payload lets the adapter rebind
        // only the anchor data of that row.
        mViewModel.anchorMomentsResult.observe(this) {
            if (it.success) {
                it.data?.let { anchorInfoWithMoment ->
                    messageAdapter?.run {
                        val first = getItem(0)
                        if (first != null && first.cardType == 1) {
                            first.anchorInfo = anchorInfoWithMoment
                            notifyItemChanged(0, "PAYLOAD_UPDATE_ANCHOR_DATA")
                        }
                    }
                }
            }
        }

        mViewModel.freeChatState.observe(this) {
            isVipOnlyChat = it
        }

        // When the response says joining is disabled for reason 1 or 2, it shows the reason. Every
        // other response, including other disabled reasons, posts the refresh-and-join event with
        // the room type and id.
        mViewModel.roomJoinResult.observe(viewLifecycleOwner) {
            if (it.success) {
                it.data?.let { data ->
                    if (!data.joinEnable && (data.reason == 1 || data.reason == 2)) {
                        ToastUtil.show(data.getReasonStr(_mActivity))
                    } else {
                        EventBusHelper.post(
                            EventMessage(
                                "EVENT_REFRESH_LIME_LIST_AND_JOIN_ROOM",
                                JoinRoomEntity(data.roomType, data.roomId),
                                "message_broadcast_label"
                            )
                        )
                    }
                }
            }
        }

        mViewModel.reportResult.observe(this) {
        }
    }



    /**
     * Redraws the header from personData. The Glide clear cancels any pending load into the status
     * view, so it cannot overwrite the level drawable set next, whose level comes from lineStatus
     * or 0.
     */
    private fun refreshHeader() {
        binding.ivAvatar.loadImage(personData?.avatar)
        Glide.with(_mActivity).clear(binding.ivLineStatus)
        binding.ivLineStatus.setImageResource(R.drawable.bg_line_status_level_2)
        binding.ivLineStatus.setImageLevel(personData?.lineStatus ?: 0)
        binding.ivLineStatus.visible()
        // The follow button shows only for a loaded person who is not followed, and never while
        // isSh is on.
        binding.fmcViewFollow.isVisible = personData?.isFollowed == false && !NetProperty.isSh
        binding.tvName.text = if (personData?.official == true) {
            "${getString(R.string.app_name)} Team"
        } else {
            personData?.nickName ?: ""
        }
        // 仅官方账号显示“不可发消息”提示
        binding.activityNoInput.visibility =
            if (personData?.official == true) View.VISIBLE else View.GONE

        binding.fmcViewVerified.isVisible = personData?.isVerified == true

    }

    /**
     * Returns a copy of the given message marked as a gift-guide row, with guideType 1 and
     * localState "0". Each call also logs a guide view event.
     */
    fun buildGiftGuideMessage(msg: RoomMessage): RoomMessage {
        Analytics.logEvent("conversation_gift_guide_view", null)
        return msg.copy().apply {
            guideType = 1
            localState = "0"
        }
    }

    /**
     * These views are routed to onViewClick.
     */
    override fun getClickViews(): List<View> =
        listOf(
            binding.ivBack,
            binding.ivProfile,
            binding.ivAvatar,
            binding.tvSvipGo,
            binding.fmcViewFollow
        )

    override fun onViewClick(view: View) {
        when (view) {
            binding.ivBack -> {
                _mActivity.pop()
            }

            binding.ivProfile -> {
                val reportText = getString(R.string.cz_ReportViolation)
                val status = personData?.blacklistStatus
                // Blacklist status 1 or 3 offers "Block", and any other value offers "Unblock".
                // The block events move 1→2 and 3→4, and the unblock events reverse them.
                val blockText = if (status == 1 || status == 3) {
                    getString(R.string.cz_BlockUser)
                } else {
                    getString(R.string.cz_UnblockUser)
                }
                val items = arrayListOf(reportText, blockText)
                // Opens the report/block menu, and MessageChatCallback handles the chosen item.
                CZDialog(_mActivity, items, MessageChatCallback(this)).show()
            }

            binding.ivAvatar -> {
                personData?.let {
                    // The header avatar opens details only for non-official accounts.
                    if (!it.official) {
                        startActRootFragment(AnchorDetailsFragment.newInstance(it, false, "conversation"))
                    }
                }
            }

            binding.tvSvipGo -> {
                Analytics.logSvipClick("ad_conversation", "half")
                showSvipSubscription()
            }

            binding.fmcViewFollow -> {
                // Follows by targetAccountId, which is 0 until person info has loaded.
                mViewModel.follow(targetAccountId)
                Analytics.logClickEvent("message_nick_follow", null)
            }
        }
    }

    /**
     * Applies the bottom inset as bottom padding on the input bar and keeps the other paddings.
     */
    override fun applyBottomInset(height: Int) {
        val inputView = binding.inputView
        inputView.setPadding(inputView.paddingLeft, inputView.paddingTop, inputView.paddingRight, height)
    }

    /**
     * Registers this fragment with EventBus so onEventBusEvent receives events.
     */
    override fun isRegisterEventBus(): Boolean = true

    /**
     * Called from initView and from onNewBundle. It resets the header to match the person, starts
     * three loads for non-official people, re-registers the network listener, and binds the
     * conversation when the IM display id is already known.
     */
    fun updateUserInfo() {
        binding.fmcViewAuthentication.gone()


        // Official accounts get a fixed avatar and a "<app name> Team" title. Line status, profile
        // menu and translate are hidden, and the no-input overlay is shown.
        if (personData?.official == true) {
            binding.ivAvatar.setImageResource(R.drawable.icon_activity_head)
            binding.ivLineStatus.gone()
            binding.ivProfile.gone()
            binding.ivTrans.gone()
            binding.fmcViewAuthentication.visible()
            binding.tvName.text = getString(R.string.app_name) + " Team"
            binding.activityNoInput.visibility = View.VISIBLE
        }

        val person = personData
        if (person != null && !person.official) {
            binding.activityNoInput.visibility = View.GONE

            mViewModel.getPersonInfo(person.accountId)
            mViewModel.getAnchorMoments(person.accountId)
            mViewModel.checkFreeChatState(person.accountId)
        }
        // On reconnect, the same three loads are repeated for the person current at that moment,
        // and a disconnect shows a no-network toast.
        val networkListener = object : NetworkUtils.OnNetworkStatusChangedListener {
            override fun onDisconnected() {
                ToastUtil.show(Tips.tips_no_network)
            }

            override fun onConnected(networkType: NetworkUtils.NetworkType) {
                // 网络恢复时重新获取数据
                val current = personData
                if (current != null && !current.official) {
                    mViewModel.getPersonInfo(current.accountId)
                    mViewModel.getAnchorMoments(current.accountId)
                    mViewModel.checkFreeChatState(current.accountId)
                }
            }
        }

        // Removes the previous listener before adding the new one, so repeated calls leave exactly
        // one registered listener per fragment.
        ThreadUtils.runOnUiThread {
            registeredNetworkListener?.let { NetworkUtils.unregisterNetworkStatusChangedListener(it) }
            registeredNetworkListener = networkListener
            NetworkUtils.registerNetworkStatusChangedListener(networkListener)
        }

        // With a known display id, the conversation is bound, incoming messages are routed to
        // insertOrUpdateMsg, and the newest page loads with the current time as cursor.
        if (!personData?.leancloudDisplayId.isNullOrEmpty()) {
            ChatManager.initConversation(personData, true) { scrollToBottom() }
            ChatManager.setTargetClientId(personData?.leancloudDisplayId)
            ChatManager.onNewMessage = ::insertOrUpdateMsg
            loadMessages(System.currentTimeMillis().toString(), isRefresh = true)
        }
        setTvFreeMessageDrawableEnd()
        updateInputHint()
    }

    /**
     * For gift-wall entries, hides the keyboard from the activity's lifecycle scope. When a gift
     * id other than -1 is also given, it plays that gift's effect once.
     */
    fun checkGiftWallEnter() {
        val fromByGiftWall = enterParams?.isFromByGiftWall ?: false
        val giftWallId = enterParams?.giftWallId ?: -1
        if (fromByGiftWall) {
            activity?.let { act ->
                act.lifecycleScope.launch {
                    KeyboardUtils.hideSoftInput(act)
                }
            }
        }
        if (fromByGiftWall && giftWallId != -1) {
            // When no gift matches the id, the entity keeps defaults, including an empty SVGA URL,
            // so playGiftSvga plays nothing.
            val data = findMessageGift(giftWallId)
            val giftMsgEntity = GiftMsgEntity().apply {
                giftId = data?.giftId ?: 0
                giftUrl = data?.iconUrl ?: ""
                svgaUrl = data?.svgUrl ?: ""
                count = 1
                giftName = data?.giftName ?: ""
                giftPrice = data?.giftPrice ?: 0
            }
            playGiftSvga(giftMsgEntity)
        }
    }

    /**
     * Plays only a non-blank SVGA URL, and null or whitespace-only URLs are ignored.
     */
    fun playGiftSvga(entity: GiftMsgEntity) {
        val url = entity.svgaUrl
        if (url != null && !url.isBlank()) {
            getSvgaManager().play(url)
        }
    }

    //region 生命周期函数
    override fun onBackPressedSupport(): Boolean {
        // 来自直播间且直播间处于小窗口状态时，恢复直播间
        val isJumpFromLive = enterParams?.isJumpFromLive ?: false
        // Only screens entered from a live room check the room's window state. The static field is
        // read reflectively, and any failure leaves isMinimize false, so back then behaves
        // normally.
        if (isJumpFromLive) {
            var isMinimize = false
            try {
                val field = LiMeDelegate::class.java.getDeclaredField("isMinimize")
                field.isAccessible = true
                isMinimize = field.get(null) as Boolean
            } catch (_: Exception) {
            }
            // A minimized room is restored by an event, and returning true consumes the back press
            // so this screen stays.
            if (isMinimize) {
                EventBusHelper.post(EventMessage("EVENT_RESUME_MINIMIZE_LIME"))
                return true
            }
        }
        return super.onBackPressedSupport()
    }

    /**
     * Stops the recording UI whenever the fragment stops: the loading image request and its
     * animation are cleared, the record view is hidden and the recorder is released.
     */
    override fun onStop() {
        super.onStop()
        with(binding) {
            Glide.with(audioRecordView).clear(audioRecordView.binding.ivLoading)
            audioRecordView.binding.ivLoading.clearAnimation()
            audioRecordView.gone()
            inputView.releaseRecorder()
        }
    }

    /**
     * Releases view-bound resources: the SVGA player and the network listener. It then cancels the
     * receive job and clears the ChatManager globals so no callback reaches this fragment after
     * its view is gone, and detaches the adapter.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        getSvgaManager().release()
        registeredNetworkListener?.let { NetworkUtils.unregisterNetworkStatusChangedListener(it) }
        registeredNetworkListener = null
        ChatManager.receiveJob?.cancel()
        ChatManager.conversation = null
        ChatManager.targetClientId = null
        ChatManager.targetPerson = null
        ChatManager.onNewMessage = { }
        binding.rcMsg.adapter = null
    }

    /**
     * The SVGA player is enabled only while the fragment is visible.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        svgaManagerLazy.enabled = true
    }

    /**
     * When hidden, effects are disabled and paused, and any voice message playback is stopped.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        svgaManagerLazy.run {
            enabled = false
            pause()
        }
        messageAdapter?.let { stopAudio(it) }
    }

    /**
     * Switches this instance to a new conversation. It closes open gift dialogs, rereads the
     * arguments, and clears the old conversation's ChatManager state and list before
     * updateUserInfo binds the new one.
     */
    override fun onNewBundle(args: Bundle?) {
        super.onNewBundle(args)
        giftDialog?.dismiss()
        sendGiftConfirmDialogDismiss()
        enterParams = args?.getSerializable("COMMON_PARAMS") as MessageChatEnterParams?
        Logger.d("onNewBundle: $args")
        val params = enterParams
        if (params == null) {
            _mActivity.pop()
            return
        }
        personData = params.personData
        // Reset so gifts, follows and send checks cannot target the previous person before the new
        // person info arrives.
        targetAccountId = 0
        // 切换会话前清理上一个会话的回调
        ChatManager.receiveJob?.cancel()
        ChatManager.conversation = null
        ChatManager.targetClientId = null
        ChatManager.targetPerson = null
        ChatManager.onNewMessage = { }

        // 隐藏键盘
        KeyboardUtils.hideSoftInput(_mActivity)
        // The adapter's official flag must match the new person before rows are redrawn.
        messageAdapter?.isOfficial = personData?.official == true

        // 清空旧数据，避免切换会话时出现上一个用户的消息
        messageAdapter?.setList(emptyList())
        // Collapses any keyboard placeholder left from the previous conversation.
        binding.inputView.resetInputPlace()
        // 刷新UI
        updateUserInfo()

        // Reopens the gift dialog or gift-wall effect when the new arguments ask for them.
        if (enterParams?.isOpenGift == true) {
            showGiftDialog()
        }
        checkGiftWallEnter()
    }



    /**
     * Sticky and on the main thread: besides new posts, the last sticky EventMessage is delivered
     * when the fragment registers.
     */
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventBusEvent(event: EventMessage) {
        Logger.d("收到evventbus" + event.what)
        val eventName = event.what
        val eventData = event.payload
        when (eventName) {
            "RemoveAccountBlock" -> {
                // Unblocking the current person moves blacklist status 2 back to 1 and 4 back to
                // 3. The payload must be an Int account id.
                if (eventData as Int == personData?.accountId) {
                    personData?.takeIf { it.blacklistStatus == 2 }?.apply { blacklistStatus = 1 }
                    personData?.takeIf { it.blacklistStatus == 4 }?.apply { blacklistStatus = 3 }
                }
            }

            "EVENT_STOP_AUDIO_PLAY" -> {
                // 停止音频播放
                messageAdapter?.let { stopAudio(it) }
            }

            "EVENT_MINIMIZE_WINDOW_CHANGE" -> {
                // Any change in the minimized window resets the input placeholder. A screen
                // entered from live pops itself when the room is minimized and not being restored.
                binding.inputView.resetInputPlace()
                val isJumpFromLive = enterParams?.isJumpFromLive ?: false
                if (isJumpFromLive && LiveWindowState.isMinimized() && !LiveWindowState.isRestoring()) {
                    pop()
                }
            }

            "EVENT_ACCOUNT_BLOCK" -> {
                // Blocking the current person moves status 1 to 2 and 3 to 4, so the profile menu
                // then offers "Unblock".
                if (eventData as Int == personData?.accountId) {
                    personData?.takeIf { it.blacklistStatus == 1 }?.apply { blacklistStatus = 2 }
                    personData?.takeIf { it.blacklistStatus == 3 }?.apply { blacklistStatus = 4 }
                }
            }

            "EVENT_IM_SUB_SVIP_FREE_MESSAGE" -> {
                updateInputHint() // 刷新Svip免费消息提示
            }

            "EVENT_SVIP_CHANGED" -> {
                // Refreshes the free-message banner and, when the user now has SVIP, closes any
                // open free-message prompt.
                setTvFreeMessageDrawableEnd()
                if (UserManager.isSvip()) {
                    svipHintDialog?.dismiss()
                }
            }

            "EVENT_BAIDU_TRANSLATE" -> {
                (eventData as RoomMessage?)?.let { message ->
                    try {
                        // Translates a message delivered by event and redraws its row. A null
                        // payload is ignored, and exceptions thrown synchronously are swallowed.
                        mViewModel.translate(message) {
                            messageAdapter?.addOrUpdate(message)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }

    }

    /**
     * Clears the playing row and resets the player state before stopping. MediaPlayer.stop can
     * throw IllegalStateException in some states, so that exception is caught and printed.
     */
    private fun stopAudio(adapter: MessageChatAdapter) {
        val player = adapter.audioPlayer
        player.playingItem = null
        player.resetState()
        try {
            player.mediaPlayer.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getSvgaManager(): SVGAEffectPlayer = svgaManagerLazy


    //endregion

    fun scrollToBottom() {
        // Scrolls to the last adapter index, itemCount - 1, with no explicit offset.
        messageAdapter?.run {
            val targetPosition = itemCount - 1
            binding.rcMsg.layoutManager?.let { layoutManager ->
                (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(targetPosition, Int.MIN_VALUE)
            }
        }
    }

    /**
     * Uses the oldest loaded row's timestamp as the cursor for an older page. An empty list
     * instead reloads the newest page as a refresh.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        val timestamp = messageAdapter?.getItem(0)?.timestamp
        if (timestamp != null) {
            loadMessages(timestamp, isRefresh = false)
        } else {
            loadMessages(System.currentTimeMillis().toString(), isRefresh = true)
        }
    }

    /**
     * Queries history off the main thread from the given cursor, and a non-numeric cursor falls
     * back to now. Results are applied to the list back on lifecycleScope's main dispatcher.
     */
    fun loadMessages(messageStr: String, isRefresh: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) {
            val timestamp = messageStr.toLongOrNull() ?: System.currentTimeMillis()
            ChatManager.queryMessages(
                timestamp,
                isRefresh,
                object : ChatManager.QueryCallback {
                    override fun onNoNetWork() {
                        ToastUtil.show(Tips.e_internet)
                    }

                    override fun onDataLoaded(dataList: List<RoomMessage>, errorMessage: String?) {
                        lifecycleScope.launch {
                            var currentData = dataList

                            // Any error leaves the list unchanged. An error whose text contains
                            // "214" is also not shown as a toast.
                            if (errorMessage != null) {
                                if (!errorMessage.contains("214")) {
                                    ToastUtil.show(errorMessage)
                                }
                                return@launch
                            }

                            // Official accounts and SVIP users never see gift-guide rows from
                            // history.
                            if (personData?.official == true || UserManager.isSvip()) {
                                currentData = currentData.filterNot {
                                    it.guideType == 1
                                }
                            }

                            // The start of the history (a page of fewer than 20) opens with the host's card
                            // (cardType 1), as loadDatasFromDbAsp put it first; anchorMomentsResult fills it in.
                            if (currentData.size < 20 && !NetProperty.isSh && personData?.official != true
                                && (isRefresh || messageAdapter?.getItem(0)?.cardType != 1)) {
                                // The card is added only on a refresh, or when the top row is not
                                // already a card, so an older short page cannot add a second one.
                                // For example, a refresh returning 12 messages shows 13 rows, card
                                // first.
                                val card = RoomMessage("", timestamp = "1000").apply {
                                    cardType = 1
                                    anchorInfo = mViewModel.anchorMomentsResult.value?.data
                                }
                                currentData = listOf(card) + currentData
                            }

                            // A refresh replaces the whole list, and an older page is inserted
                            // above the existing rows.
                            messageAdapter?.apply {
                                if (isRefresh) {
                                    setList(currentData)
                                } else {
                                    addData(0, currentData)
                                }
                            }

                            // Queues every loaded message that names a room, so its room state can
                            // be fetched and applied by roomStates.
                            pendingRoomMessages.addAll(currentData.filter { it.roomId != null })
                            processPendingMessages()

                            // Only a non-empty refresh jumps to the newest message, so paging
                            // older history keeps the scroll position.
                            if (currentData.isNotEmpty() && isRefresh) {
                                scrollToBottom()
                            }
                        }
                    }
                })
        }
    }


    /**
     * Requests states for all queued rooms at once as one comma-joined id list without duplicates.
     * For example, queued rooms 7, 7 and 9 give "7,9", and an empty queue sends nothing.
     */
    private fun processPendingMessages() {

        if (pendingRoomMessages.isEmpty()) return

        val rooms = pendingRoomMessages.mapNotNull {
            it.roomId
        }.distinct().joinToString(",")

        mViewModel.getRoomStates(rooms)
    }


    /** A message of this chat (HandleMessageRef): insertOrUpdateMsg. */
    fun handleIncomingMessage(message: RoomMessage) = insertOrUpdateMsg(message)

    /**
     * Another person's message arriving while the user reads older rows only updates the list. Own
     * messages, or any message while at the bottom, also scroll down.
     */
    private fun insertOrUpdateMsg(message: RoomMessage) {
        val isSelf = message.fromClientId == UserManager.imClientId()

        if (!isSelf && binding.rcMsg.canScrollVertically(1)) {
            // 其他人的消息且不在底部，只更新列表
            messageAdapter?.addOrUpdate(message)
        } else {
            messageAdapter?.addOrUpdate(message)

            // After the user's own message, a gift-guide copy is appended when gift guide is
            // enabled, the message timestamp is today and no guide row exists yet. A null
            // timestamp counts as 0L, which is not today.
            if (message.fromClientId == UserManager.imClientId()) {
                val existingGuide = messageAdapter?.data?.firstOrNull { it.guideType == 1 }
                if (UserManager.isGiftGuideEnabled()) {
                    val time = message.timestamp
                    if (TimeUtils.isToday(if (time != null) time.toLong() else 0L) && existingGuide == null) {
                        // 构建引导消息
                        val guide = buildGiftGuideMessage(message)
                        messageAdapter?.addOrUpdate(guide)
                    }
                }
            }
            scrollToBottom()
        }
    }

    // 显示礼物弹窗
    fun showGiftDialog() {
        // The dialog is created once. Gift and batch lists are reloaded from the global config on
        // every open, and sendBatch "1,10,99" becomes ["1", "10", "99"].
        Analytics.logEvent("conversation_gift_icon_click", null)
        if (giftDialog == null) {
            giftDialog = CommonGiftDialog(_mActivity, object : CommonGiftDialog.OnGiftSendListener {
                override fun onSend(giftEntity: PP_GiftConfigData, count: Int, isBatch: Boolean) {
                    selectedGift = giftEntity
                    giftBatch = isBatch
                    giftCount = count
                    sendGift()
                }
            })
        }
        giftDialog?.setGiftList(UserManager.globalConfig()?.messageGiftConfigs?.recoreds)
        giftDialog?.setBatchList(
            UserManager.globalConfig()
                ?.messageGiftConfigs
                ?.sendBatch
                ?.split(",")
        )

        Analytics.logPopupView("gift_popup_view", "conversation")
        giftDialog?.show(CommonGiftDialog.Scene.CONVERSATION)
    }

    /**
     * Sends the current selection to targetAccountId, with gift id 0 when nothing is selected.
     * sendGiftResult handles the outcome.
     */
    fun sendGift() {
        mViewModel.sendGift(
            targetAccountId, selectedGift?.giftId ?: 0, giftCount, giftBatch
        )
    }

    private fun sendGiftConfirmDialogDismiss() {
        sendGiftDialog?.dismiss()
    }

    /**
     * A null path, for example from a failed or cancelled pick, sends nothing. A picked image goes
     * through the same check as text.
     */
    override fun onImageSelected(path: String?, error: Throwable?, isOriginal: Boolean) {
        super.onImageSelected(path, error, isOriginal)
        path?.also {
            sendType = 3
            pendingContent = it
            trySendMessage()
        }

    }

    /**
     * -46 and -45 show the blacklist toast, and codes other than -25 show the network-error toast.
     * -25 from the send check first shows the chat hint dialog while the per-client hint key is
     * unset, and otherwise opens recharge with a not-enough-coins toast.
     */
    fun handleSendError(code: Int, isUseHttp: Boolean) {
        when (code) {
            -46, -45 -> {
                ToastUtil.show(Tips.tips_message_blacklist)
            }

            -25 -> {
                if (isUseHttp) {
                    val preferences = SPUtils.getInstance("")
                    val key = UserManager.imClientId() + "show_chat_hint"
                    val shown = preferences.getBoolean(key, false)
                    if (!shown) {
                        ChatManager.showChatHintDialog(context as SupportActivity)
                        return
                    }
                }
                showRechargeDialog()
                ToastUtil.show(getString(R.string.coins_not_error))
            }

            else -> {
                ToastUtil.show(Tips.e_internet)
            }
        }
    }

    /**
     * VIP-only chats and SVIP users go straight to the server check. Non-SVIP users with a free
     * chance see the type-2 prompt until its remind flag is cleared, and users with none see the
     * type-1 prompt.
     */
    fun trySendMessage() {
        if (isVipOnlyChat) {
            mViewModel.checkSendMessage(targetAccountId)
        } else if (UserManager.hasFreeChance(2)) {
            if (UserManager.isSvip()) {
                mViewModel.checkSendMessage(targetAccountId)
            } else {
                val remindKey = "${UserManager.userId()}_message_svip_remind"
                if (SPUtils.getInstance("").getBoolean(remindKey, true)) {
                    if (svipHintDialog?.isShowing == true) {
                        svipHintDialog?.dismiss()
                    }
                    // Prompt callbacks: the first sends when it reports type 2 and opens recharge
                    // otherwise, and the second opens the SVIP subscription. Each dismisses the
                    // prompt first.
                    svipHintDialog = SVipFreeMessageHintDialog(
                        _mActivity,
                        2,
                        { dialog, type ->
                            dialog.dismiss()
                            if (type == 2) {
                                mViewModel.checkSendMessage(targetAccountId)
                            } else {
                                showRechargeDialog()
                            }
                        },
                        { dialog, _ ->
                            dialog.dismiss()
                            showSvipSubscription()
                        }
                    )
                    svipHintDialog?.show()
                    Analytics.logSvipEntranceView("conversation")
                } else {
                    mViewModel.checkSendMessage(targetAccountId)
                }
            }
        } else if (UserManager.isSvip()) {
            mViewModel.checkSendMessage(targetAccountId)
        } else {
            if (svipHintDialog?.isShowing == true) {
                svipHintDialog?.dismiss()
            }
            svipHintDialog = SVipFreeMessageHintDialog(
                _mActivity,
                1,
                { dialog, type ->
                    dialog.dismiss()
                    if (type == 2) {
                        mViewModel.checkSendMessage(targetAccountId)
                    } else {
                        showRechargeDialog()
                    }
                },
                { dialog, _ ->
                    dialog.dismiss()
                    showSvipSubscription()
                }
            )
            svipHintDialog?.show()
        }
    }

    /**
     * The free-send hint is shown while "<userId>_free_message_send" is true. A successful send
     * clears that flag.
     */
    fun updateInputHint() {
        val key = "${UserManager.userId()}_free_message_send"
        if (SPUtils.getInstance("").getBoolean(key)) {
            binding.inputView.setInputHint(getString(com.cytalix.uselib.R.string.mcf_free_send))
        } else {
            binding.inputView.setInputHint(getString(R.string.im_say_hello))
        }
    }

    /**
     * Shows the free-message banner only to non-official, non-SVIP users while isSh is off. Paid
     * users get the VIP text, and other users get the remaining free count or the ran-out text.
     */
    @SuppressLint("SetTextI18n")
    fun setTvFreeMessageDrawableEnd() {
        if (personData?.official == true) {
            binding.fmcGroup.gone()
            return
        }
        if (!(UserManager.isSvip()) && !NetProperty.isSh) {
            val isPaidUser = UserManager.isPaidUser()
            if (isPaidUser) {
                binding.fmcGroup.visible()
                binding.tvFreeMessagePrefix.text = getString(R.string.chat_vip_can)
                binding.tvFreeMessageCount.text = null
                binding.tvSvipGo.text = getString(R.string.message_free_chat)

                Analytics.logSvipEntranceView("ad_conversation")
            } else {
                binding.fmcGroup.visible()
                val config = UserManager.globalConfig()
                val freeChatCount = config?.freeMsgCountOrChatCount ?: 0

                val paidUser = UserManager.isPaidUser()

                val isSVip = UserManager.isSvip()

                // Inside this branch, paidUser and isSVip were already false, so the free count
                // alone decides. For example, 3 shows "3" with the unlock text, and 0 shows the
                // ran-out text.
                if (freeChatCount > 0 && !paidUser && !isSVip) {
                    binding.tvFreeMessagePrefix.text = getString(R.string.message_free_chats_left)
                    binding.tvFreeMessageCount.text =
                        UserManager.globalConfig()?.freeMsgCountOrChatCount?.toString() ?: "null"
                    binding.tvSvipGo.text = getString(R.string.message_unlock_all_chat)

                } else {
                    binding.tvFreeMessagePrefix.text =
                        getString(R.string.message_free_chats_ran_out)
                    binding.tvFreeMessageCount.text = null
                    binding.tvSvipGo.text = getString(R.string.message_free_chat)
                }

                Analytics.logSvipEntranceView("ad_conversation")
            }
        } else {
            binding.fmcGroup.gone()
        }
    }

    /**
     * Creates the recharge dialog once with source "conversation" and shows the same instance each
     * time.
     */
    fun showRechargeDialog() {
        if (bottomDialog == null) {
            bottomDialog = DialogArgs.create(_mActivity, "conversation") as RechargeDialog
        }
        bottomDialog?.show()
    }

    /**
     * Returns early while a subscription dialog is showing. Otherwise it builds one reflectively
     * through its (Activity, int) constructor with 2 and keeps it for that check.
     */
    fun showSvipSubscription() {
        val current = svipSubscriptionDialog
        if (current != null && current.isShowing) {
            return
        }

        val dialog = SVipSubscriptionDialog::class.java
            .getConstructor(Activity::class.java, Int::class.javaPrimitiveType)
            .newInstance(_mActivity, 2) as Dialog
        svipSubscriptionDialog = dialog
        dialog.show()
    }

    /**
     * The ViewModel is scoped to this fragment, so it survives configuration changes but not
     * removal of the fragment.
     */
    override fun createViewModel(): MessageChatFragmentVM {
        return ViewModelProvider(this)[MessageChatFragmentVM::class.java]
    }

    /**
     * Height 0 means the keyboard closed and collapses the placeholder. Any other height sizes the
     * placeholder to the keyboard, switches the input to status 1 and scrolls to the newest
     * message.
     */
    override fun onSoftInputChanged(keyboardHeight: Int) {
        Logger.d("onSoftInputChanged-- height=$keyboardHeight")
        if (keyboardHeight == 0) {
            binding.inputView.resetInputPlace()
        } else {
            // 显示键盘时用占位视图撑起输入区域
            val inputView = binding.inputView
            val inputBinding = inputView.binding
            inputBinding.inputPlaceView.visible()
            inputBinding.inputPlaceView.setHeight(keyboardHeight)
            inputView.currInputStatus = 1
            inputView.updateInputStatus()
            scrollToBottom()
        }
    }

    // 点击直播状态后检查能否进入房间
    private fun jumpRoom() {
        // Asks the server whether the person's room can be joined, and roomJoinResult acts on the
        // answer. It does nothing without a person.
        val anchor = personData ?: return
        mViewModel.checkRoomJoinEnable(anchor.accountId)
    }

}
