/*
 * Shows the signed-in user's conversation list with a header of fixed entries: contact us, game
 * center and stranger messages. initViews builds the list, header, swipe-delete menu and
 * notification guide, then registers with AVIMManager and starts a reload. Reloads run on the IO
 * dispatcher through AVIMManager, and every emission of its conversationsFlow triggers another
 * reload while the view is at least STARTED. Deleting goes from a confirm dialog to the view
 * model; its result removes those items from the adapter and leaves select mode. Select mode, the
 * scroll position and the EventBus messages together decide whether the message tab shows its
 * scroll-to-top icon.
 */
package com.cytalix.imlib.frag

import app.analytics.EventTracker2
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.avim.sync.AVIMManager
import app.ui.dialog.DialogCallback
import com.blankj.utilcode.util.SizeUtils
import com.cytalix.imlib.R
import com.cytalix.imlib.databinding.FragmentConversationsBinding
import com.cytalix.imlib.databinding.ItemConversationHeaderBinding
import com.cytalix.uilib.frag.GameCenterFragment
import com.cytalix.uselib.app.TopPmFragment
import com.cytalix.uselib.bianjava.FullScreenGamePrivateEntrance
import com.cytalix.uselib.bianjava.MessageChatEnterParams
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.dialog.RemindAllDialog
import com.cytalix.uselib.util.ColorSpan
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuItem
import app.conversation.RoomConversation
import app.chat.message.ConversationListAdapter
import event.bus.EventBusHelper
import event.bus.EventMessage
import chat.audio.TimeFormatter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.language.LanguageUtils
import app.listeners.ConversationAdapterCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.actions.UserSession
import span.ImageSpanBuilder
import span.SpanUtils
import app.ui.loadImageWithOptions
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setVisible
import app.chat.EntranceViewModel

/**
 * 消息列表 Fragment（会话列表）。
 */
class ConversationsFragment : TopPmFragment<EntranceViewModel, FragmentConversationsBinding>(),
    OnRefreshListener, DialogCallback {

    private val TAG = "AVIM_ConversationsFragment"

    /**
     * Set only in initViews, so reading it or mHeaderBinding before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var headerBinding: ItemConversationHeaderBinding

    /** The list header's binding, for the header update run after a reload. */
    val mHeaderBinding: ItemConversationHeaderBinding
        get() = headerBinding

    /**
     * Kept in memory on this instance only, so a new fragment shows the guide again while
     * notifications stay disabled.
     */
    var notifyGuideDismissed = false

    /**
     * Last value of canScrollVertically(-1); the scroll listener posts an event only when this
     * value flips, not on every scrolled pixel.
     */
    private var canScrollUp: Boolean = false

    /**
     * 会话多选模式：
     * true=进入批量删除选择状态，false=退出选择状态。
     */
    private var selectMode: Boolean = false

    /**
     * Null until initViews runs, which is why every use goes through a safe call.
     */
    var conversationAdapter: ConversationListAdapter? = null

    /**
     * Receives the adapter's item events with this fragment as target, e.g. onOpenChat and
     * setSelectMode.
     */
    private val adapterCallback = ConversationAdapterCallback(this)

    /**
     * 下拉刷新会话列表。
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reloads the list and the game center entrance together; from = 2 is the same value
        // initViews passes.
        refreshConversationList()
        viewModel.fetchGamePrivateEntrance(from = 2)
    }

    override fun initViews() {
        // A vertical linear layout is required, because onDismissed casts the layout manager to
        // LinearLayoutManager.
        viewBinding.rcConversation.setLayoutManager(LinearLayoutManager(_mActivity))
        headerBinding = ItemConversationHeaderBinding.inflate(
            layoutInflater,
            viewBinding.rcConversation,
            false
        )
        // Attached as a header view so it scrolls with the conversations instead of staying pinned
        // above them.
        viewBinding.rcConversation.addHeaderView(headerBinding.root)

        viewBinding.rcConversation.setSwipeMenuCreator { leftMenu, rightMenu, _ ->
            buildSwipeMenu(leftMenu, rightMenu)
        }
        // The swipe menu has one delete item, so any menu click deletes that row; the menu is
        // closed first so the row doesn't stay open behind the dialog.
        viewBinding.rcConversation.setOnItemMenuClickListener { menuBridge, position ->
            menuBridge.closeMenu()
            // getOrNull skips a position outside the current items instead of throwing.
            conversationAdapter?.items?.getOrNull(position)?.let { confirmDelete(listOf(it)) }
        }
        // The adapter reports after each selection change whether anything is selected (enables
        // Delete) and whether all rows are selected (drives the Select All toggle).
        conversationAdapter = ConversationListAdapter(_mActivity, adapterCallback) { enable, selectAll ->
            viewBinding.tvDelete.isEnabled = enable
            viewBinding.tvSelectAll.isSelected = selectAll
        }
        binding.rcConversation.setAdapter(conversationAdapter)
        // 监听 RecyclerView 的滚动事件，判断是否可以向上滚动，并在状态变化时更新对应的滚动按钮或显示/隐藏状态
        viewBinding.rcConversation.addOnScrollListener(object :
            androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(-1) is true once the list is no longer at its top, e.g.
                // after scrolling down even one row.
                val scrolled = recyclerView.canScrollVertically(-1)
                if (canScrollUp != scrolled) {
                    canScrollUp = scrolled
                    // The payload is isDismissable(), so the tab's icon also stays off during
                    // select mode even when scrolled down.
                    EventBusHelper.post(
                        EventMessage(
                            "EVENT_MESSAGE_TAB_CHANGE_SCROLL_TOP_ICON",
                            isDismissable()
                        )
                    )
                }
            }
        })

        // Built from two strings, e.g. a welcome phrase, a space, the app name and " !".
        val contactMsg =
            getString(R.string.f_message_welcome_to) + " " + getString(R.string.app_name) + " !"
        val contactName = getString(R.string.f_message_contact_us)

        val accountId = UserSession.getAccountId()
        // 本地初始化"联系我们"的快捷入口（不走服务端）
        headerBinding.layoutContactUs.run {
            ivAvatarOfficial.setImageResource(R.drawable.im_icon_contact)
            tvContentOfficial.text = contactMsg
            tvTimeOfficial.text = null
            // Builds a conversation locally, so tapping opens the chat without any server lookup
            // for this entry.
            root.setOnClickListener {
                // Type 1 makes openConversation log the activity click and open the chat as official.
                val con = RoomConversation(
                    signature = "",
                    lastMsgContent = null,
                    conversationType = 1,
                    awayNickname = contactName,
                    awayAccountId = 100,
                    lastMsgSender = accountId.toString()
                )
                openConversation(con)
            }
        }

        // 游戏中心与陌生人消息入口先以空状态显示
        bindGameCenter(null)
        // With a null conversation this shows the "no message" text, but only if the user's
        // stranger block status is 1; otherwise the entry is hidden.
        bindStrangerMessage(null, 0)

        viewModel.fetchGamePrivateEntrance(from = 2)

        // Both registrations are undone in onDestroyView, so AVIMManager does not keep reaching
        // this fragment after its view is gone.
        AVIMManager.refreshListeners.add(::refreshConversationList)
        AVIMManager.conversationLists.add(this)
        refreshConversationList()

        binding.refreshLayout.setOnRefreshListener(this)
        setDebouncedClickListener({
            // Deletes the checked rows through the same confirm dialog as swipe delete; an empty
            // selection shows nothing.
            conversationAdapter?.let { confirmDelete(it.getSelectedItems()) }
        }, viewBinding.tvDelete)
        setDebouncedClickListener({ setEditMode(false) }, binding.tvCancel)
        // Toggles against the current state, so a second tap clears every selection.
        binding.tvSelectAll.setOnClickListener { conversationAdapter?.selectAll(!binding.tvSelectAll.isSelected) }

        setDebouncedClickListener({
            notifyGuideDismissed = true
            viewBinding.clNotifyGuide.setGone()
        }, viewBinding.ivNotifyClose)
        setDebouncedClickListener({ openNotificationSettings() }, viewBinding.tvNotifyEnable)
        // Runs once here and again on each onSupportVisible, since the permission can change while
        // the user is in settings.
        updateNotifyGuide()
    }

    /**
     * Delivered on the main thread because both branches touch views or start a lifecycleScope
     * job.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        when (event.what) {
            "EVENT_CONVERSATION_SELECT" -> {
                // The payload must be a Boolean, otherwise the cast throws ClassCastException.
                setEditMode(event.payload as Boolean)
            }

            "EVENT_BLOCK_STRANGERS_SWITCH_CHANGE" -> {
                // Changing the block-strangers switch changes which conversations belong in the
                // list, so the whole list is reloaded.
                refreshConversationList()
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // 回到前台后，通知引导条件可能变化（例如权限变化），这里刷新状态以显示/隐藏提醒条。
        updateNotifyGuide()
    }


    /**
     * True only when the list is away from its top and select mode is off; e.g. scrolled down
     * while selecting gives false.
     */
    override fun isDismissable(): Boolean {
        return canScrollUp && !selectMode
    }

    /** 当前是否为“通知已开启/引导已关闭”，为真时隐藏通知权限提示条 */
    private val isNotifyGuideSatisfied: Boolean
        get() = NotificationManagerCompat.from(_mActivity).areNotificationsEnabled() || notifyGuideDismissed

    /**
     * 根据通知权限与用户是否关闭引导，显示或隐藏通知引导条。
     */
    fun updateNotifyGuide() {
        // Returns without effect when the fragment has no view, e.g. before initViews or after
        // onDestroyView, so the binding is never read then.
        if (view != null) {
            viewBinding.clNotifyGuide.setVisibility(if (isNotifyGuideSatisfied) View.GONE else View.VISIBLE)
        }
    }

    /**
     * 确认删除会话弹窗。
     */
    fun confirmDelete(items: List<RoomConversation>) {
        // An empty list, e.g. Delete tapped with nothing checked, shows no dialog.
        if (items.isEmpty()) return
        // Two or more items pick the plural prompt; exactly one picks the singular one.
        val tipRes = if (items.size > 1) R.string.im_delete_more else R.string.im_delete_one
        RemindAllDialog(
            _mActivity,
            { deleteConversations(items) },
            title = getString(tipRes),
            content = "",
            startText = getString(R.string.no),
            endText = getString(R.string.yes)
        ).show()
    }

    fun deleteConversations(items: List<RoomConversation>) {
        // The result comes back through conversationsLiveData, which observeViewModel applies to
        // the adapter.
        mViewModel.deleteConversations(items)
    }

    /** setEditMode under the name the edit bar's listener calls. */
    fun setSelectMode(open: Boolean) = setEditMode(open)

    /** openConversation under the name the list's item callback calls. */
    fun onOpenChat(item: RoomConversation) = openConversation(item)

    /**
     * Turns select mode on or off: swipe menus, adapter check boxes and the bottom delete bar all
     * switch together.
     */
    fun setEditMode(open: Boolean) {
        if (open) {
            // Swipe menus are disabled and any open menu closed, so a swipe can't start a second
            // delete path while rows are being checked.
            viewBinding.rcConversation.setSwipeItemMenuEnabled(false)
            viewBinding.rcConversation.smoothCloseMenu()
            conversationAdapter?.setMultipleChoice(true)
            setBottomMenuVisible(true)
        } else {
            viewBinding.rcConversation.setSwipeItemMenuEnabled(true)
            conversationAdapter?.setMultipleChoice(false)
            setBottomMenuVisible(false)
            // Only leaving select mode is announced. Entering is driven by
            // EVENT_CONVERSATION_SELECT (the message tab's delete toggle).
            EventBusHelper.post(EventMessage("EVENT_CLOSE_CONVERSATION_SELECT"))
        }
        // Must be set before the event below, because isDismissable() reads selectMode.
        selectMode = open
        EventBusHelper.post(EventMessage("EVENT_MESSAGE_TAB_CHANGE_SCROLL_TOP_ICON", isDismissable()))
    }

    override fun onDismissed() {
        // The tab can call this while the fragment is detached, when its view binding can't be
        // used.
        if (!isAdded) return
        val recyclerView = viewBinding.rcConversation
        val layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager?
        if (layoutManager != null) {
            // 获取当前可见的第一个项目的位置
            val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

            // 如果距离顶部很远，先复位到第一个项目，再滚动到顶部
            val visibleItemThreshold =
                5 // 您可以根据需要调整这个值来决定何时进行“复位”和“滚动”操作

            // Example: if the first fully visible row is 20, the list jumps to position 1 and then
            // animates one step to 0 instead of scrolling through 20 rows. If no row is fully
            // visible the position is -1, which takes the direct smooth scroll.
            if (firstVisibleItemPosition > visibleItemThreshold) {
                // 立即复位到第一个项目
                recyclerView.scrollToPosition(1)
                // 等待复位完成后再执行平滑滚动
                recyclerView.post {
                    // Posted so the smooth scroll starts after the jump has been laid out.
                    recyclerView.smoothScrollToPosition(0) // 滚动到顶部
                }
            } else {
                // 直接进行平滑滚动到顶部
                recyclerView.smoothScrollToPosition(0)
            }
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // Back first leaves select mode and consumes the press; only outside select mode does it
        // reach the default handling.
        if (conversationAdapter?.multipleChoiceMode == true) {
            setEditMode(false)
            return true
        }
        return super.onBackPressedSupport()
    }

    /**
     * A null entrance hides the game center row; otherwise the row shows the icon, description and
     * member count from the entrance.
     */
    fun bindGameCenter(entrance: FullScreenGamePrivateEntrance?) {
        val binding = headerBinding.layoutGameCenter
        if (entrance == null) {
            binding.root.visibility = View.GONE
            return
        }
        binding.root.visibility = View.VISIBLE

        binding.ivAvatarGameCenter.loadImageWithOptions(
            obj = entrance.icon,
        )

        binding.tvTitleGameCenter.text = entrance.desc

        // memberCount is formatted as a string into the message template.
        val watched = entrance.memberCount
        binding.tvMessageGameCenter.text =
            getString(R.string.conversation_game_center_message, "$watched")

        setDebouncedClickListener({
            // Without a game center URL in the app config the tap opens nothing, but the click
            // below is still tracked.
            val gameCenterUrl = UserSession.appConfig?.gameCenterUrl
            if (gameCenterUrl != null) {
                val fragment = GameCenterFragment::class.java.newInstance()
                val args = Bundle()
                args.putString("params_url", gameCenterUrl)
                args.putInt("params_from", 2)
                fragment.setArguments(args)
                _mActivity.startRootFragment(fragment)
            }

            EventTracker2.trackEvent("message_game_center_click", null)
        }, binding.root)
    }


    /**
     * Shows the stranger messages row only when the user's blockStrangerMessageStatus is 1; person
     * data that is missing or has another value hides it. The text is built as "<sender>:
     * <content>", where sender is "me" for messages from this user.
     */
    fun bindStrangerMessage(con: RoomConversation?, unreadCount: Int) {
        val person = UserSession.getPersonData()
        if (person == null || person.blockStrangerMessageStatus != 1) {
            headerBinding.layoutStrangerMsg.root.setGone()
            return
        }
        val binding = headerBinding.layoutStrangerMsg
        binding.root.setVisible()
        // The unread badge appears only for a count above zero.
        binding.tvMsgCount.setVisibility(if (unreadCount > 0) View.VISIBLE else View.GONE)
        if (con == null) {
            binding.tvContent.text = getString(R.string.strangers_no_message)
            binding.tvTime.setVisibility(View.GONE)
        } else {
            binding.tvTime.setVisibility(View.VISIBLE)
            // A missing timestamp is shown as the current time.
            val time = con.timestamp?.toLong() ?: System.currentTimeMillis()
            binding.tvTime.text = TimeFormatter.formatMessageTime(time)
            binding.tvContent.setVisibility(View.VISIBLE)
            // Compares the sender to the user key, so the user's own last message is labelled with
            // the "me" string.
            val name = if (con.lastMsgSender == UserSession.userKey()) {
                getString(R.string.me) + ":"
            } else {
                "${con.awayNickname}:"
            }
            binding.tvContent.text = name
            // The text is built step by step from the current tvContent text, so each later branch
            // appends after "name: ".
            binding.tvContent.text = SpanUtils.append(binding.tvContent.text, " ")
            val giftUrl = con.giftUrl
            val giftCount = con.count
            // A gift message shows the send-gift text, a 16dp image from giftUrl, then the count,
            // e.g. count 3 gives "x3", or "3x" in Arabic.
            if (con.isGiftMessage == 1) {
                val giftText = SpanUtils.append(
                    SpanUtils.append(binding.tvContent.text, getString(R.string.conversation_send_gift)),
                    " "
                )
                val giftIcon = ImageSpanBuilder(binding.tvContent, giftUrl ?: "")
                giftIcon.setSize(SizeUtils.dp2px(16f), SizeUtils.dp2px(16f))
                giftIcon.setAlign(ImageSpanBuilder.ImageAlign.CENTER)
                // The image span is attached to the appended text, so the icon is drawn in place
                // of those characters.
                val withIcon = SpanUtils.append(SpanUtils.appendSpan(giftText, "aaa", giftIcon), " ")
                binding.tvContent.text = SpanUtils.append(
                    withIcon,
                    if (LanguageUtils.isArabic()) "${giftCount}x" else "x${giftCount}"
                )
            } else if (con.giftPrice == 6) {
                when (con.giftNum) {
                    1 -> {
                        binding.tvContent.text = SpanUtils.appendSpan(
                            binding.tvContent.text,
                            "[${getString(R.string.share_multi)}]", ColorSpan(0xFFF7A250.toInt())
                        )
                    }

                    2 -> {
                        binding.tvContent.text = SpanUtils.appendSpan(
                            binding.tvContent.text,
                            "[${getString(R.string.share_live)}]", ColorSpan(0xFF5198FF.toInt())
                        )
                    }

                    3 -> {
                        binding.tvContent.text = SpanUtils.appendSpan(
                            binding.tvContent.text,
                            "[${getString(R.string.share_premium)}]", ColorSpan(0xFFF93BB7.toInt())
                        )
                    }
                }
                binding.tvContent.text = SpanUtils.append(binding.tvContent.text, con.extraInfo.toString())
            } else if (con.giftPrice == 4) {
                val giftText = SpanUtils.append(
                    SpanUtils.append(binding.tvContent.text, getString(R.string.conversation_send_gift)),
                    " "
                )
                val giftIcon = ImageSpanBuilder(binding.tvContent, giftUrl ?: "")
                giftIcon.setSize(SizeUtils.dp2px(16f), SizeUtils.dp2px(16f))
                giftIcon.setAlign(ImageSpanBuilder.ImageAlign.CENTER)
                val withIcon = SpanUtils.append(SpanUtils.appendSpan(giftText, "aaa", giftIcon), " ")
                binding.tvContent.text = SpanUtils.append(
                    withIcon,
                    if (LanguageUtils.isArabic()) "${giftCount}x" else "x${giftCount}"
                )
            } else if (con.giftPrice == 5) {
                binding.tvContent.text =
                    SpanUtils.append(binding.tvContent.text, getString(R.string.video_k_string))
            } else {
                val lastMsg = con.lastMsgContent
                val content = when {
                    // The media placeholder is matched ignoring case, but the image placeholder
                    // must match exactly; any other text, or an empty string for null, is shown as
                    // it is.
                    lastMsg?.lowercase() == "[media message]" -> getString(R.string.media_message_string)
                    lastMsg == "[Image]" -> getString(R.string.image_k_string)
                    else -> lastMsg ?: ""
                }
                binding.tvContent.text = SpanUtils.append(binding.tvContent.text, content)
            }
        }
        // The listener is set again on every bind, replacing the previous one on the same row.
        setDebouncedClickListener({
            startActRootFragment(StrangersConversationFragment())
        }, binding.root)
    }

    fun openConversation(item: RoomConversation) {
        // Type 1 conversations are tracked as activity clicks and open the chat marked as
        // official.
        if (item.conversationType == 1) {
            EventTracker2.trackEvent("click_activity_message", null)
        }
        val person = PP_PersonData()
        person.accountId = item.awayAccountId
        // awayDisId fills both display ids of the chat partner.
        person.displayAccountId = item.awayDisId
        person.leancloudDisplayId = item.awayDisId
        person.nickName = item.awayNickname
        person.avatar = item.awayAvatar
        person.official = item.conversationType == 1
        val params = MessageChatEnterParams(personData = person, from = "message-list")
        val fragment = MessageChatFragment()
        val args = Bundle()
        // The chat screen reads its parameters from the "COMMON_PARAMS" argument, so they are
        // passed serialized in the Bundle.
        args.putSerializable("COMMON_PARAMS", params)
        fragment.setArguments(args)
        startActRootFragment(fragment)
    }

    fun setBottomMenuVisible(isVisible: Boolean) {
        if (isVisible) {
            // The animation runs only on a real change in visibility, so repeated calls with true
            // don't restart it.
            if (viewBinding.layoutDeleteAll.visibility != View.VISIBLE) {
                // 加载上进动画
                val animation =
                    AnimationUtils.loadAnimation(_mActivity, R.anim.conversation_bottom_menu_in)
                viewBinding.layoutDeleteAll.startAnimation(animation)
                viewBinding.layoutDeleteAll.visibility = View.VISIBLE
            }
            // A 54dp bottom padding keeps the last rows from lying under the shown delete bar.
            viewBinding.rcConversation.setPadding(
                viewBinding.rcConversation.paddingLeft,
                viewBinding.rcConversation.paddingTop,
                viewBinding.rcConversation.paddingRight,
                SizeUtils.dp2px(54f)
            )
        } else {
            if (viewBinding.layoutDeleteAll.visibility == View.VISIBLE) {
                // 加载下进动画
                val animation =
                    AnimationUtils.loadAnimation(_mActivity, R.anim.conversation_bottom_menu_out)
                viewBinding.layoutDeleteAll.startAnimation(animation)
                viewBinding.layoutDeleteAll.visibility = View.GONE
            }
            // Padding goes back to zero once the bar is hidden.
            viewBinding.rcConversation.setPadding(
                viewBinding.rcConversation.paddingLeft,
                viewBinding.rcConversation.paddingTop,
                viewBinding.rcConversation.paddingRight,
                SizeUtils.dp2px(0f)
            )
        }
    }

    /**
     * 刷新会话列表。
     */
    fun refreshConversationList() {
        // Runs on the fragment's lifecycleScope, so a reload started just before the view is
        // destroyed can still finish.
        lifecycleScope.launch(Dispatchers.IO) {
            AVIMManager.reloadConversationListFromRemote()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // A later entrance fetch, e.g. from pull to refresh, rebinds the game center row with the
        // new value.
        mViewModel.entranceLiveData.observe(viewLifecycleOwner) {
            bindGameCenter(it)
        }
        mViewModel.conversationsLiveData.observe(viewLifecycleOwner) {
            // On success, the returned conversations are removed from the adapter's current items
            // and the rest submitted as a new list; e.g. items A, B, C with result [B] leave A, C.
            // A failed result leaves the list and select mode unchanged.
            if (it.success) {
                val pagedList = it.data ?: emptyList()
                conversationAdapter?.apply {
                    val multiList = java.util.ArrayList<RoomConversation>()
                    multiList.addAll(items)
                    multiList.removeAll(pagedList)
                    submitList(multiList)
                }
                // Select mode ends after each successful result, even if nothing was removed.
                setEditMode(false)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and resumes on the next start, so reloads from this
            // flow happen only while the screen is visible.
            AVIMManager.conversationsFlow.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect {
                refreshConversationList()
            }
        }
    }

    override fun createViewModel(): EntranceViewModel {
        // Scoped to this fragment, so the view model lives as long as the fragment and not its
        // activity.
        return ViewModelProvider(this)[EntranceViewModel::class.java]
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the two registrations made in initViews.
        AVIMManager.refreshListeners.remove(::refreshConversationList)
        AVIMManager.conversationLists.remove(this)
    }

    fun buildSwipeMenu(
        leftMenu: SwipeMenu?,
        rightMenu: SwipeMenu?
    ) {
        // The one delete item is 70dp wide with white text on the delete drawable.
        val deleteItem = SwipeMenuItem(_mActivity).apply {
            setBackground(ContextCompat.getDrawable(_mActivity, R.drawable.im_conversation_delete))
            setTextColor(Color.WHITE)
            setWidth(SizeUtils.dp2px(70f))
        }
        // In Arabic the delete item goes on the left menu, otherwise on the right one.
        if (LanguageUtils.isArabic()) {
            leftMenu?.addMenuItem(deleteItem)
        } else {
            rightMenu?.addMenuItem(deleteItem)
        }
    }

    private fun openNotificationSettings() {
        val applicationInfo = _mActivity.applicationInfo
        // First tries the app's notification settings page; the extra keys "app_package" and
        // "app_uid" are added alongside the standard package extra.
        try {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, applicationInfo.packageName)

            intent.putExtra("app_package", applicationInfo.packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
            startActivity(intent)
        } catch (e: Exception) {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", applicationInfo.packageName, null)
            intent.data = uri
            startActivity(intent)
        }
    }

    /**
     * Static entry points taking the fragment as argument, doing the same work as the guide's
     * close icon and enable button.
     */
    companion object {
        /** The notification guide's close icon: the guide stays hidden from now on. */
        fun onHeaderActionClick(fragment: ConversationsFragment) {
            // Sets the flag before hiding, so a later updateNotifyGuide keeps the guide hidden.
            fragment.notifyGuideDismissed = true
            fragment.viewBinding.clNotifyGuide.setGone()
        }

        /** The notification guide's enable button: opens the app's notification settings. */
        fun onToolbarActionClick(fragment: ConversationsFragment) {
            fragment.openNotificationSettings()
        }
    }
}
