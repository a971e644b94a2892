/*
 * Shows the conversations this screen treats as strangers, loaded from the local database, in a
 * swipeable list with a multi-select delete mode. refreshConversationList reads rows off the main
 * thread, drops type-1 conversations, splits the rest using the block-stranger setting and the id
 * set in AVIMManager.scopeCopy, and submits the stranger part to the adapter. The list reloads on
 * pull-to-refresh, when scopeCopy emits while the view is started, and through
 * AVIMManager.pendingActions, which the fragment joins in initView and leaves in onDestroyView.
 * setEditMode keeps the adapter's multiple-choice flag, the swipe menu and the animated bottom
 * delete bar in step. Successful conversationsLiveData results remove the named rows from the list
 * and the database, then leave edit mode.
 */
package com.cytalix.imlib.frag

import app.chat.message.ConversationListAdapter
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.avim.sync.AVIMManager
import app.chat.EntranceViewModel
import com.blankj.utilcode.util.SizeUtils
import com.cytalix.dblib.TopDatabase
import com.cytalix.imlib.R
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uselib.dialog.RemindAllDialog
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuItem
import androidx.core.content.ContextCompat as ColorCompat
import app.conversation.RoomConversation
import app.ui.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.language.LanguageUtils
import app.listeners.DialogClickListener3
import app.listeners.FragmentActionClickListener
import app.listeners.GiftWallRefreshListener
import app.listeners.ListActionClickListener
import app.listeners.NavigationClickListener
import app.listeners.SelectionChangeListener
import app.listeners.ServiceActionClickListener
import app.listeners.StrangerConversationClickListener
import app.listeners.StrangersClickListener
import app.listeners.ToolbarClickListener
import app.base.model.BaseViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.cytalix.imlib.databinding.FragmentStrangersConversationBinding
import app.actions.UserSession

class StrangersConversationFragment : TopVMFragment<BaseViewModel, FragmentStrangersConversationBinding>(), OnRefreshListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        //刷新数据
        refreshConversationList()
    }

    /**
     * A single instance is created with the fragment, so it already exists when initView hands it
     * to the adapter.
     */
    val menuListener = StrangerConversationClickListener(this)

    /**
     * Stays null until initView runs, so the ?. calls elsewhere do nothing before then.
     */
    var conversationAdapter: ConversationListAdapter?=null

    /**
     * Entering edit mode closes any open swipe menu and disables swiping, so row gestures cannot
     * compete with selection. Leaving it turns swiping back on. onBackPressedSupport and the
     * delete-result observer both call setEditMode(false) to undo the icon state, the adapter mode
     * and the bottom bar together.
     */
    fun setEditMode(isEdit: Boolean) {
        if (isEdit) {
            binding.ivDelete.isSelected = true
            binding.rcConversation.setSwipeItemMenuEnabled(false)
            binding.rcConversation.smoothCloseMenu()
            conversationAdapter?.setMultipleChoice(true)
            toggleDeleteLayout(true)
        } else {
            binding.ivDelete.isSelected = false
            binding.rcConversation.setSwipeItemMenuEnabled(true)
            conversationAdapter?.setMultipleChoice(false)
            toggleDeleteLayout(false)
        }
    }

    override fun initView() {

        binding.refreshLayout.setOnRefreshListener(this)
        binding.rcConversation.run {
            layoutManager = LinearLayoutManager(_mActivity)
            setSwipeMenuCreator(SelectionChangeListener(this@StrangersConversationFragment))
            setOnItemMenuClickListener(GiftWallRefreshListener(this@StrangersConversationFragment))

            // The callback enables tvDelete only when something can be deleted, and marks
            // tvSelectAll as selected when every row is selected.
            conversationAdapter = ConversationListAdapter(
                _mActivity,
                menuListener
            ) { isCanDelete, isAllSelected ->
                binding.tvDelete.isEnabled = isCanDelete
                binding.tvSelectAll.isSelected = isAllSelected
            }

            adapter = conversationAdapter
        }

        binding.ivBack.setDebouncedClickListener(StrangersClickListener(this, 0))
        binding.ivReadAll.setDebouncedClickListener(ServiceActionClickListener())
        binding.ivDelete.setDebouncedClickListener(FragmentActionClickListener(this, 0))
        binding.tvSelectAll.setOnClickListener(ToolbarClickListener(this, 0))
        binding.tvCancel.setDebouncedClickListener(NavigationClickListener(this, 0))
        binding.tvDelete.setDebouncedClickListener(
            DialogClickListener3(
                this,
                0
            )
        )

        // A bound function reference is registered here. The same reference is removed in
        // onDestroyView, so pending actions stop reaching this fragment once its view is gone.
        AVIMManager.pendingActions.add(::refreshConversationList)
        refreshConversationList()
    }

    override fun onBackPressedSupport(): Boolean {
        // Back first leaves multi-select mode and consumes the event. Normal back handling runs
        // only when the adapter is not in that mode.
        if (conversationAdapter?.multipleChoiceMode == true) {
            setEditMode(false)
            return true
        }
        return super.onBackPressedSupport()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AVIMManager.pendingActions.remove(::refreshConversationList)
    }

    companion object {
        /**
         * Builds one 70dp delete item with text colour -0x1, which is 0xFFFFFFFF, opaque white.
         * For Arabic the item goes on the left menu and otherwise on the right, so it always sits
         * on the trailing side of the row.
         */
        fun createDeleteMenu(
            fragment: StrangersConversationFragment,
            leftMenu: SwipeMenu,
            rightMenu: SwipeMenu
        ) {
            val deleteItem = SwipeMenuItem(fragment._mActivity).apply {
                setImage(ColorCompat.getDrawable(fragment._mActivity, R.drawable.im_conversation_delete))
                setTextColor(-0x1)
                setWidth(SizeUtils.dp2px(70f))
            }

            if (LanguageUtils.isArabic()) {
                leftMenu.addMenuItem(deleteItem)
            } else {
                rightMenu.addMenuItem(deleteItem)
            }
        }
    }

    /**
     * Only the bottom padding takes the inset value. The other three sides keep their current
     * padding.
     */
    override fun applyBottomInset(paddingBottom: Int) {
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            paddingBottom
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // This cast holds because createViewModel always returns an EntranceViewModel.
        val mViewModel = mViewModel as EntranceViewModel
        mViewModel.conversationsLiveData.observe(viewLifecycleOwner, Observer {
            if (it.success) {
                // Null data counts as an empty list. For example, if the adapter holds A, B and C
                // and the result is [B], the list becomes A, C and B is deleted from the database.
                // Matching relies on RoomConversation equality.
                val list = it.data as List<RoomConversation>? ?: emptyList()
                val newList = mutableListOf<RoomConversation>()
                conversationAdapter?.let {
                    newList.addAll(it.items)
                    newList.removeAll(list)
                    it.submitList(newList)
                }

                // The rows are also deleted from the local database, so a later refresh does not
                // bring them back.
                TopDatabase.holder.getInstance().messageDao().delete(list)
                setEditMode(false)
            }
        })

        // Collection runs only while the view is at least STARTED. Each emission reloads the list,
        // because the stranger split depends on the id set in scopeCopy.
        viewLifecycleOwner.lifecycleScope.launch {
            AVIMManager.scopeCopy.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    refreshConversationList()
                }
        }
    }

    /**
     * 刷新会话列表数据
     */
    fun refreshConversationList() {
        showLoading()
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            showLoading()
            // Reads every stored conversation for the current user key on the IO dispatcher.
            val list = TopDatabase.holder.getInstance().messageDao().getByTarget(UserSession.userKey())

            val strangerList = mutableListOf<RoomConversation>()
            val otherList = mutableListOf<RoomConversation>()

            var strangerUnreadCount = 0
            var otherUnreadCount = 0

            // The id set is read once, so the whole pass classifies against the same snapshot.
            val topIds = AVIMManager.scopeCopy.value
            for (conversation in list) {
                // Conversations of type 1 go into neither list.
                if (conversation.conversationType != 1) {
                    val ss = UserSession.getPersonData()
                    // The split only happens when person data exists and
                    // blockStrangerMessageStatus is 1. Ids found in topIds go to otherList and all
                    // others count as strangers. Example: with topIds {7}, accounts 7 and 9 yield
                    // only 9 on this screen. With any other status, or no person data, every
                    // conversation goes to otherList and this screen receives an empty list.
                    if (ss != null && ss.blockStrangerMessageStatus == 1) {
                        if (topIds.contains(conversation.awayAccountId)) {
                            otherList.add(conversation)
                            otherUnreadCount += conversation.unreadCount
                        } else {
                            strangerList.add(conversation)
                            strangerUnreadCount += conversation.unreadCount
                        }
                    } else {
                        otherList.add(conversation)
                        otherUnreadCount += conversation.unreadCount
                    }
                }
            }

            // Switches back to the main thread for the view changes. The refresh indicator is
            // finished and loading dismissed on every pass, whether or not the list changed.
            withContext(Dispatchers.Main) {
                binding.refreshLayout.finishRefresh(true)
                dismissLoading()
                conversationAdapter?.submitList(strangerList)
            }
        }
    }

    /**
     * The bar is animated only when its visibility actually changes, so repeated calls do not
     * replay the animation. While the bar is shown, the list gets 54dp of bottom padding so its
     * last rows stay above the bar; the padding returns to 0 when the bar hides.
     */
    fun toggleDeleteLayout(isShow: Boolean) {
        if (isShow) {
            if (binding.layoutDeleteAll.visibility != View.VISIBLE) {
                val animation = AnimationUtils.loadAnimation(_mActivity, R.anim.conversation_bottom_menu_in)
                binding.layoutDeleteAll.startAnimation(animation)
                binding.layoutDeleteAll.visibility = View.VISIBLE
            }
            binding.rcConversation.setPadding(
                binding.rcConversation.paddingLeft,
                binding.rcConversation.paddingTop,
                binding.rcConversation.paddingRight,
                SizeUtils.dp2px(54f)
            )
        } else {
            if (binding.layoutDeleteAll.visibility == View.VISIBLE) {
                val animation = AnimationUtils.loadAnimation(_mActivity, R.anim.conversation_bottom_menu_out)
                binding.layoutDeleteAll.startAnimation(animation)
                binding.layoutDeleteAll.visibility = View.GONE
            }
            binding.rcConversation.setPadding(
                binding.rcConversation.paddingLeft,
                binding.rcConversation.paddingTop,
                binding.rcConversation.paddingRight,
                SizeUtils.dp2px(0f)
            )
        }
    }

    /**
     * The view model is scoped to this fragment, so it lives only as long as the fragment does.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this)[EntranceViewModel::class.java]
    }

    /**
     * An empty selection opens no dialog. The title switches between the plural and singular
     * string based on the selection count, and the selected list is passed on to
     * ListActionClickListener.
     */
    fun showDeleteConfirm(selectedList: List<RoomConversation>) {
        if (selectedList.isEmpty()) return

        val title = if (selectedList.size > 1) {
            getString(R.string.im_delete_more)
        } else {
            getString(R.string.im_delete_one)
        }


        val leftText = getString(R.string.no)
        val rightText = getString(R.string.yes)

        val dialog = RemindAllDialog(
            _mActivity,
            ListActionClickListener(0, this, selectedList),
            title = title,
            content = "",
            startText = leftText,
            endText = rightText
        )
        dialog.show()
    }
}
