/*
 * Runs a live room's barrage chat: a message list, an input bar for sending, and a medal icon that
 * opens a label dialog. initViews builds the list and listeners and sizes the message area for PK
 * state. When the arguments carry LiMeVideoData, it also registers this fragment with
 * LiMeVideoDelegate, joins the RTM channel and replays recent barrages. Incoming messages pass
 * through showMessage, which drops muted users' non-gift messages, and then appendMessage, which
 * either follows the bottom or reveals the new-message icon. release and restoreState resume
 * following the bottom, while refresh and clearState hide the chat, stop following and cancel the
 * pending scroll.
 */
package com.quadaria.lime_lib.frag

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import app.live.AudienceViewModel
import app.live.ClickTranslateCallback
import app.live.EventLabelListCallback
import app.live.EventLabelListCoroutine
import app.live.NoOpStringConsumer
import app.live.SendBarrageCoroutine
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.FragmentLiMeVideoChatBinding
import com.quadaria.lime_lib.dialog.LiMeMetalListDialog
import com.quadaria.lime_lib.widget.LiMeVideoTextHintView
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uselib.bianjava.CustomMessage
import com.cytalix.uselib.bianjava.video.LiMeVideoData
import com.cytalix.uselib.net.push.PP_SseDelegate
import logging.Logger
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.ui.loadImage
import app.ui.setGone
import app.ui.setHeight
import app.ui.setMarginBottom
import app.ui.setVisible
import jm.Tips
import app.actions.UserSession
import app.rtm.RtmManager2
import app.lime.LiMeVideoDelegate
import app.lime.PkManager
import app.lime.audience.DanmuChatAdapter
import app.analytics.EventTracker2
import app.dialog2.TranslatePopupWindow
import app.live.ui.ChatEditorActionListener
import app.live.ui.NewMsgScrollListener
import app.live.ui.VideoChatLabelSelector
import app.download.ToastUtil
import app.download.containsSensitive
import app.live.ui2.VideoChatView

/**
 * As a VideoChatView, it lets the room delegate push messages, video data, PK changes and follow
 * changes into the chat. videoData is lateinit and is only set in initViews when the arguments
 * carry it, so every method that reads it needs that to have happened first.
 */
class LiMeVideoChatFragment : TopVMFragment<AudienceViewModel, FragmentLiMeVideoChatBinding>(), VideoChatView {

    /**
     * Item click handler, given to DanmuChatAdapter together with nicknameClickHandler.
     */
    private val fragmentEvents = VideoChatMsgClickListener(this)

    /**
     * Singleton that reports nickname taps on the event bus; the same instance is shared by every
     * fragment.
     */
    private val nicknameClickHandler = NicknameClickHandler


    /**
     * Stays null until initViews; while it is null, appendMessage adds nothing and scrollToBottom
     * targets position 0.
     */
    var messageAdapter: DanmuChatAdapter? = null
    lateinit var translateDialog: TranslatePopupWindow
    override lateinit var videoData: LiMeVideoData
    var pendingCount = 0
    var metalDialog: LiMeMetalListDialog? = null
    /**
     * Gates the follow-the-bottom branch of appendMessage. restoreState sets it to true and
     * clearState sets it to false.
     */
    var autoScroll = true
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposted 100 ms after a message lands at the bottom, to scroll again once the list has laid
     * out the new row.
     */
    private val scrollRunnable = Runnable { scrollToBottom() }
    override fun initViews() {
        translateDialog = TranslatePopupWindow(_mActivity, ClickTranslateCallback(this, 2))
        getViewBinding().rvVideoChatList.apply {

            this.layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
            layoutManager = LinearLayoutManager(context)
            // Disable item animations
            itemAnimator!!.changeDuration = 0
            (itemAnimator!! as SimpleItemAnimator).supportsChangeAnimations = false
            itemAnimator!!.addDuration = 0 // 新增消息动画时间
            itemAnimator!!.moveDuration = 0 // 移动消息动画时间
            itemAnimator!!.removeDuration = 0 // 移除消息动画时间
            itemAnimator!!.changeDuration = 0 // 更新消息动画时间

            // The adapter receives this fragment as well, alongside both click handlers.
            messageAdapter = DanmuChatAdapter(requireContext(), fragmentEvents, nicknameClickHandler,this)



            adapter = messageAdapter
            // The scroll listener receives this fragment, so it can act on the chat's state as the
            // user scrolls.
            addOnScrollListener(NewMsgScrollListener(this@LiMeVideoChatFragment))

        }
        // A type-0 message goes through showMessage, including its mute check, so it becomes the
        // first entry before any history or live message.
        val item = CustomMessage()
        item.type=0
        showMessage(item)

        getViewBinding().ivNewMsg.setGone()
        // Together with the next line, this lets the input wrap over several lines instead of
        // staying on one.
        getViewBinding().etMsg.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
        getViewBinding().etMsg.isSingleLine = false
        getViewBinding().etMsg.addTextChangedListener(inputWatcher)
        getViewBinding().etMsg.setOnEditorActionListener(
            ChatEditorActionListener(this)
        )
        // Runs after the list and input listeners exist, so the chat can already take messages at
        // this point.
        LiMeDelegate.notifyMsgUiInitial()
        // pkRound is used directly as a pixel height. The zero check avoids a height of minus
        // SizeUtils.dp2px(63f) when PK is active but pkRound is still unset.
        if(PkManager.pkActive && PkManager.pkRound!=0) {
            getViewBinding().spaceTop.setVisible()
            binding.layMsg.setHeight(PkManager.pkRound - SizeUtils.dp2px(63f))
        }else{
            getViewBinding().spaceTop.setGone()
            binding.layMsg.setHeight(SizeUtils.dp2px(300f))
        }
        // Loads the medal icon whether or not video data is present.
        loadMetalIcon()
        // Without a "LiMeVideoData" argument, nothing in this block runs and videoData stays
        // unset.
        arguments?.getSerializable("LiMeVideoData")?.let {
            videoData = (it as LiMeVideoData)
            kotlin.run refresh@ {
                refreshFollowState()
            }
            getViewBinding().hintView.setOpListener(hintListener)
            val hintView = getViewBinding().hintView
            hintView.binding.ivAvatar.loadImage(videoData.hostAvatar, 28, 28)
            // 重新开始提示计时
            hintView.hintShowCount++
            hintView.hintHandler.removeMessages(hintView.hintMsgWhat)
            // Removing before posting keeps at most one pending hint message of this what value,
            // so the delay restarts from now.
            hintView.hintHandler.sendEmptyMessageDelayed(hintView.hintMsgWhat, hintView.hintDelayMillis)
            // Registers this fragment as the delegate's chat view, so room callbacks reach it.
            LiMeVideoDelegate.liMeVideoChatV = this
            RtmManager2.addOnRoomMsgListener(null)
            // Joins only when the primary room callback has video data, and uses that data's
            // agoraRoomId. The message listener is assigned before joinChannel.
            LiMeVideoDelegate.primaryRoomCallback?.videoData?.let { data ->
                RtmManager2.roomId = data.agoraRoomId
                RtmManager2.roomMsgListener = LiMeVideoDelegate.roomMessageListener
                RtmManager2.joinChannel()
            }
            // 进入房间提示
            RtmManager2.sendRoomNotify(
                CustomMessage.SysRoomHint,
                Tips.t_video_room,
                isMysteriousMan = LiMeDelegate.isMysteriousMan
            )
            // Each history item is forced to SysTextMessage and goes to appendMessage directly,
            // skipping showMessage's mute filter. Example: a list [c, b, a] is appended as a, b,
            // c.
            videoData.latestBarrages?.asReversed()?.forEach {  // 倒序添加历史弹幕
                LogUtils.d("历史弹幕：" + it)
                it.type = CustomMessage.SysTextMessage
                appendMessage(it)
            }
        }
    }

    /**
     * canScrollVertically(1) is false only when the list is already at its bottom. Both branches
     * add the message and notify the adapter first; they differ only in whether the list scrolls
     * or the new-message icon shows.
     */
    fun appendMessage(message: CustomMessage) {
        if (autoScroll && !getViewBinding().rvVideoChatList.canScrollVertically(1)) {
            logDebug(logTag(), "checkNeedScroll-- 已经滚动到底部，直接滚动")
            messageAdapter?.run {
                items.add(message)
                notifyItemInserted(items.size - 1)
            }
            scrollToBottom()
            // Cancelling before posting means a burst of messages leaves one delayed scroll, which
            // runs 100 ms after the last message.
            handler.run { removeCallbacks(scrollRunnable); postDelayed(scrollRunnable, 100) }
        } else {
            logDebug(logTag(), "checkNeedScroll-- 没有滚动到底部，显示图标")
            messageAdapter?.run {
                items.add(message)
                notifyItemInserted(items.size - 1)
            }
            // While the user is scrolled up, their own message still jumps the list to the bottom;
            // anyone else's message only reveals ivNewMsg.
            if (message.userName == UserSession.userName){
                scrollToBottom()
            }else{
                getViewBinding().ivNewMsg.setVisible()
            }
        }
    }

    fun updateSendButton() {
        // Trimming keeps the send button disabled when the input holds only whitespace.
        getViewBinding().ivSendMsg.isEnabled = getViewBinding().etMsg.text.toString().trim().isNotEmpty()
    }

    /**
     * The checks run in this order: network, user or room mute, empty text, sensitive words. Each
     * failure shows a toast and returns before anything is sent.
     */
    fun sendMessage() {
        if (!PP_SseDelegate.hasInterNet){
            ToastUtil.show(Tips.e_internet)
            return
        }
        if (RtmManager2.isUserMuted( UserSession.accountId()) || RtmManager2.isRoomMuted) {
            ToastUtil.show(Tips.e_banned)
            return
        }
        val content = getViewBinding().etMsg.text.toString()
        if (content.isEmpty()) {
            ToastUtil.show(Tips.e_send_blank_msg)
            return
        } else {
            if (content.containsSensitive()) {
                ToastUtil.show(getString(R.string.have_sensitive_tips_string))
                return
            }
            // The room first gets an RTM notify, and then the barrage goes to the server through
            // the view model. NoOpStringConsumer receives the result.
            RtmManager2.sendRoomNotify(
                CustomMessage.SysTextMessage,
                content,
                isMysteriousMan = LiMeDelegate.isMysteriousMan
            )
            val audienceViewModel = viewModel
            val roomId = videoData.roomId
            audienceViewModel.launchRequest(SendBarrageCoroutine(content, roomId, null), NoOpStringConsumer)
            // Clearing the text fires inputWatcher, which disables the send button again.
            getViewBinding().etMsg.setText("")
            KeyboardUtils.hideSoftInput(binding.etMsg)
            EventTracker2.track("send_barrage_in_live", null)
        }
    }

    /**
     * Only these views are routed to onViewClicked.
     */
    override fun getClickableViews(): List<View> = listOf(getViewBinding().ivNewMsg,getViewBinding().layBottom,getViewBinding().ivSendMsg,getViewBinding().ivMetal)

    override fun getFragmentId() = R.id.LiMeVideoChatFragment

    /**
     * While the room is minimized, becoming visible keeps the current scroll state.
     */
    override fun onSupportVisible() {
        logDebug(logTag(), "onSupportVisible--")
        if (!LiMeDelegate.isMinimize) {
            restoreState()
        }
    }

    /**
     * Each callback calls the room callback or tracks the event set out in its own body.
     */
    private val hintListener = object :LiMeVideoTextHintView.OpListener{
        override fun onSayHi() {
            LiMeVideoDelegate.secondaryRoomCallback?.onRoomReady()
            EventTracker2.track("click_auto_follow_in_live", null)

        }
        override fun onSendGift() {
            // Scrolls only when the list is already at the bottom; a user reading older messages
            // keeps their position.
            if (!getViewBinding().rvVideoChatList.canScrollVertically(1)) {
                scrollToBottom()
            }
        }
        override fun onFollow() {
            LiMeVideoDelegate.secondaryRoomCallback?.onRetry()
            EventTracker2.track("click_auto_send_gift_in_live", null)

        }
        override fun onShare() {
            // Fills the input with the preset greeting so that sendMessage runs its usual checks
            // on it.
            getViewBinding().etMsg.setText(Tips.send_hi)
            sendMessage()
            EventTracker2.track("click_auto_say_hi_in_live", null)

        }
    }

    /**
     * Only onTextChanged acts; it keeps the send button in step with the input.
     */
    private val inputWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            updateSendButton()
        }
        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * Each branch compares the clicked view with one of the bound views from getClickableViews.
     */
    override fun onViewClicked(v: View) {
        when (v) {
            getViewBinding().ivNewMsg -> {
                scrollToBottom()
                getViewBinding().ivNewMsg.setGone()
            }

            getViewBinding().layBottom -> {
                // Only opens the keyboard; onSoftInputChanged then shows the input layout once the
                // keyboard height arrives.
                KeyboardUtils.showSoftInput(requireActivity())
                EventTracker2.trackNamedEventFrom("click_input_open_keyboard", if(videoData.isPremiumRoom) "premium" else "live", "from");
                EventTracker2.trackNamedEventFrom("barrage_button_click", if(videoData.isPremiumRoom) "premium" else "live", "from");
            }

            getViewBinding().ivSendMsg -> {
                sendMessage()
                EventTracker2.trackNamedEventFrom("click_send_barrage_button", if(videoData.isPremiumRoom) "premium" else "live", "from");
            }
            getViewBinding().ivMetal -> {
                // Fetches the event label list. The dialog itself is opened from observeViewModel
                // when viewModel.different emits.
                val audienceViewModel = viewModel
                audienceViewModel.launchRequest(
                    EventLabelListCoroutine(2, null),
                    EventLabelListCallback(audienceViewModel, 0)
                )
            }
        }
    }


    /**
     * Both the placeholder and the error drawable are lime_ic_no_medal. Each of the three target
     * callbacks sizes ivMetal itself before setting its drawable.
     */
    fun loadMetalIcon() {
        Glide.with(getViewBinding().ivMetal)
            .load(UserSession.getGlobalConfig()?.defaultEventLabel?.imageUrl)
            .error(R.drawable.lime_ic_no_medal)
            .placeholder(R.drawable.lime_ic_no_medal)
            .into(object : CustomTarget<Drawable>(
                Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL
            ) {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // Scales the medal to the 14 dp height and then caps the width at 54 dp,
                    // keeping the aspect ratio. Example: if SizeUtils.dp2px(14f) is 42 and SizeUtils.dp2px(54f) is
                    // 162, a 200x50 image scales by 0.84 to 168x42. 168 reaches the cap, so it
                    // shrinks by 162/168 to 162x40.
                    val iw = resource.intrinsicWidth
                    val ih = resource.intrinsicHeight

                    // 最大宽度54dp
                    val maxWidthPx = SizeUtils.dp2px(54f)

                    // 目标高度14dp
                    val originalHeightDp = 14
                    val originalHeightPx = SizeUtils.dp2px(originalHeightDp.toFloat())

                    // 计算缩放到目标高度的比例
                    val scale = originalHeightPx.toFloat() / ih

                    // 应用缩放到宽度和高度
                    var newWidth = (iw * scale).toInt()
                    var newHeight = (ih * scale).toInt()

                    // 确保缩放后的宽度小于最大宽度
                    if (newWidth >= maxWidthPx) {
                        // 宽度达到最大限制时，按比例缩小
                        val additionalScale = maxWidthPx.toFloat() / newWidth
                        // Because the check is >=, a width of exactly 54 dp also passes through
                        // here, with a scale of 1.
                        newWidth = (newWidth * additionalScale).toInt()
                        newHeight = (newHeight * additionalScale).toInt()
                    }

                    // 设置缩放后的边界
                    resource.setBounds(0, 0, newWidth, newHeight)

                    // 设置ImageView
                    getViewBinding().ivMetal.apply {
                        // Assigning the edited params back makes the view lay itself out again at
                        // the new size.
                        layoutParams = layoutParams.apply {
                            width = newWidth
                            // The view is SizeUtils.dp2px(15f) taller than the drawable; the placeholder and
                            // error paths add the same amount.
                            height = newHeight + SizeUtils.dp2px(15f)
                        }
                        setImageDrawable(resource)
                    }
                }

                // A null placeholder falls back to a 24 dp square, plus the same 15 dp of extra
                // height.
                override fun onLoadCleared(placeholder: Drawable?) {
                    // 加载清除时的处理
                    val iw = placeholder?.intrinsicWidth ?: SizeUtils.dp2px(24f)
                    val ih = placeholder?.intrinsicHeight ?: SizeUtils.dp2px(24f)

                    getViewBinding().ivMetal.apply {
                        layoutParams = layoutParams.apply {
                            width = iw
                            height = ih + SizeUtils.dp2px(15f)
                        }
                        setImageDrawable(placeholder)
                    }
                }

                // Uses the same sizing as onLoadCleared, but with the error drawable.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // 加载失败时的处理，同样获取图片实际尺寸
                    val iw = errorDrawable?.intrinsicWidth ?: SizeUtils.dp2px(24f)
                    val ih = errorDrawable?.intrinsicHeight ?: SizeUtils.dp2px(24f)

                    getViewBinding().ivMetal.apply {
                        layoutParams = layoutParams.apply {
                            width = iw
                            height = ih + SizeUtils.dp2px(15f)
                        }
                        setImageDrawable(errorDrawable)
                    }
                }
            })
    }

    /**
     * The target is itemCount minus 1. With no adapter, the fallback of 1 makes that position 0.
     */
    fun scrollToBottom() {
        (getViewBinding().rvVideoChatList.layoutManager as LinearLayoutManager).scrollToPosition( (messageAdapter?.itemCount ?: 1) - 1)
    }

    fun refreshFollowState() {
        getViewBinding().hintView.setFollowHost(videoData.isHostFollowed)
    }

    /**
     * A positive height opens the input bar, but the margins come from the window's IME insets
     * rather than from the height argument.
     */
    override fun onSoftInputChanged(height: Int) {
        logTag()
        //软键盘弹起
        Logger.d("onSoftInputChanged-- height=" + height)
        if (height > 0) {
            val softInputOffset = this.softInputHeight
            // While minimized, the input bar stays hidden, but the show event is still posted.
            if (!LiMeDelegate.isMinimize) {
                getViewBinding().etMsg.requestFocus()
                getViewBinding().layInput.setVisible()
                getViewBinding().layInput.setMarginBottom(softInputOffset)
                getViewBinding().layMsg.setMarginBottom(softInputOffset)
                updateSendButton()
                scrollToBottom()
            }
            // Sent in both states, so listeners learn whether the keyboard is up even when the
            // room is minimized.
            EventBusHelper.post(
                EventMessage(
                    "EVENT_VIDEO_SHOW_SOFT_INPUT",
                    true
                )
            )
        } else {
            // Resets both margins to 0 and hides the input bar. refresh calls this with 0 to undo
            // the keyboard layout.
            getViewBinding().layInput.setMarginBottom(0)
            getViewBinding().layInput.setGone()
            getViewBinding().layMsg.setMarginBottom(0)
            EventBusHelper.post(
                EventMessage(
                    "EVENT_VIDEO_SHOW_SOFT_INPUT",
                    false
                )
            )
        }
    }


    override fun observeViewModel() {
        super.observeViewModel()
        // Each emission opens the medal dialog, whatever value it carries.
        viewModel.different.observe(this){
            this.showMetalDialog()
        }
    }

    /**
     * The result is either 30 dp or 0. Example: with SizeUtils.dp2px(30f) at 90, a topH of 100
     * gives 90, while a topH of 90 gives 0 because the test is strictly greater.
     */
    override fun adjustTopSpace(topH: Int) {
        getViewBinding().spaceTop.setHeight(
            if (topH > SizeUtils.dp2px(30f)
            ) SizeUtils.dp2px(30f) else 0
        )
    }
    /**
     * Shows the chat layout and follows the bottom again. It runs only while the fragment is
     * attached, because the binding is needed.
     */
    override fun release() {
        if(isAdded) {
            getViewBinding().layout.setVisible()
            KeyboardUtils.hideSoftInput(binding.etMsg)
            restoreState()
        }
    }

    /**
     * Hides the layout, resets the keyboard margins, dismisses both dialogs and stops
     * auto-scrolling. It needs initViews to have set translateDialog.
     */
    override fun refresh() {
        if(isAdded) {
            getViewBinding().layout.setGone()
            onSoftInputChanged(0)
            translateDialog.dismiss()
            metalDialog?.dismiss()
            KeyboardUtils.hideSoftInput(binding.etMsg)
            clearState()
        }
    }

    /**
     * Uses pkRound as it is, without the zero check done in initViews.
     */
    override fun onPkStart() {
        getViewBinding().spaceTop.setVisible()
        binding.layMsg.setHeight(PkManager.pkRound - SizeUtils.dp2px(63f))
    }

    /**
     * Restores the same 300 dp non-PK height that initViews uses.
     */
    override fun onPkEnd() {
        getViewBinding().spaceTop.setGone()
        binding.layMsg.setHeight(SizeUtils.dp2px(300f))
    }

    override fun onFollowChanged(followed: Boolean) {
        // The local copy is updated before the hint view reads it.
        videoData.isHostFollowed = followed
        refreshFollowState()
    }

    /**
     * Removes the listeners and the pending scroll before the view goes away, so no delayed scroll
     * reaches a destroyed binding.
     */
    override fun onDestroyView() {
        getViewBinding().etMsg.removeTextChangedListener(inputWatcher)
        getViewBinding().etMsg.setOnEditorActionListener(null)
        handler.removeCallbacks(scrollRunnable)
        super.onDestroyView()
    }

    /**
     * Data for another agoraRoomId is ignored; only an update for the same room replaces videoData
     * and refreshes the follow state.
     */
    override fun showVideo(data: LiMeVideoData, isSwitch: Boolean) {
        logDebug(logTag(), "refreshVideoData--")
        if (videoData.agoraRoomId == data.agoraRoomId) {
            videoData = data
            refreshFollowState()
        }

    }

    override fun showMessage(item: CustomMessage) {
        logDebug(logTag(), "onReceiveMessage-- ")
        // 被禁言用户只显示送礼消息
        if (RtmManager2.isUserMuted(item.userId) && item.type!=CustomMessage.SysSendGift) return
        appendMessage(item)
    }

    override fun isPopEnabled() = true

    /**
     * The dialog is built once and reused. Every call asks the dialog manager to show it and then
     * refreshes its list.
     */
    private fun showMetalDialog() {
        metalDialog ?: run {
            metalDialog = LiMeMetalListDialog(
                _mActivity,
                UserSession.getGlobalConfig()?.defaultEventLabel?.title,
                VideoChatLabelSelector(
                    1,
                    this,
                    LiMeVideoChatFragment::class.java,
                    "onSelectMetal",
                    "onSelectMetal(Lcom/cytalix/uselib/bianjava/EventLabel;)V",
                    0
                ),
            )
        }
        LiMeDelegate.getDialogManager().showDialog(
            metalDialog,
            true  // 直播间立即显示
        )
        metalDialog?.refreshList()
    }
    override fun createViewModel(): AudienceViewModel {
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        return ViewModelProvider(this).get(AudienceViewModel::class.java)
    }

    // 调试日志在此版本中不输出
    private fun logDebug(tag: Any?, value: String) {
    }

    // The chat as the room view the delegate drives.

    override fun setControlsVisible(visible: Boolean) {
        if (isAdded) {
            // Switches the whole chat root, and only while the fragment is attached.
            getViewBinding().root.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /** The host's video started: the chat shows. */
    override fun onVideoStart() = setControlsVisible(true)

    /** The host's video ended: the chat hides. */
    override fun onVideoEnd() = setControlsVisible(false)

    /**
     * Always passes isSwitch as false; showVideo's room-id check still applies.
     */
    override fun updateVideoData(data: LiMeVideoData) = showVideo(data, false)

    /** The keyboard's height now (0 when it is closed). */
    val softInputHeight: Int
        get() = view?.let {
            // Bottom IME inset of the root window. It is 0 when there is no view or no insets.
            androidx.core.view.ViewCompat.getRootWindowInsets(it)
                ?.getInsets(androidx.core.view.WindowInsetsCompat.Type.ime())?.bottom
        } ?: 0

    /** The chat is shown again: it follows new messages from the bottom. */
    fun restoreState() {
        // Besides following again, it hides the new-message icon and jumps to the newest message.
        autoScroll = true
        getViewBinding().ivNewMsg.setGone()
        scrollToBottom()
    }

    /** The chat is hidden: it stops following new messages. */
    fun clearState() {
        autoScroll = false
        // Also cancels a pending delayed scroll, so the list does not move after the chat is
        // hidden.
        handler.removeCallbacks(scrollRunnable)
    }
}

/**
 * Wraps the tapped message in an event so that event bus subscribers can handle nickname clicks.
 */
private object NicknameClickHandler : (CustomMessage) -> Unit {
    override fun invoke(customMessage: CustomMessage) {
        EventBusHelper.post(
            EventMessage(
                "EVENT_VIDEO_DANMU_NICAKNAME_CLICKED",
                customMessage
            )
        )
    }
}
