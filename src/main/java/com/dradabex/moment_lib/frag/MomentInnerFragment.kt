package com.dradabex.moment_lib.frag

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.UserSession
import app.analytics.EventTracker2
import app.download.ToastUtil
import app.download.findMessageGift
import app.moment.MomentScrollTopListener
import app.moment.ui.MomentListAdapter
import app.moment.ui.MomentPublishType
import app.moment2.MomentListVM
import app.recharge.DialogArgs
import app.ui.dialog.DialogCallback
import app.ui.dialog.DialogHost
import app.ui2.AutoPlayHelper
import app.ui2.MomentHelper
import app.usecase.block.FollowUserCase
import app.viewmodel3.MultiCaseHandler
import cn.leancloud.im.v2.messages.LCIMTextMessage
import com.blankj.utilcode.util.ScreenUtils
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uselib.bianjava.FollowChange
import com.cytalix.uselib.bianjava.MomentEntity
import com.cytalix.uselib.bianjava.PP_PersonData
import com.dradabex.moment_lib.R
import com.dradabex.moment_lib.databinding.FragmentMomentInnerBinding
import dialog.CommentDialog
import event.bus.EventMessage
import jm.Tips
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import player.MomentDialogs

/**
 * One tab of the moments screen: the following (0), popular (1), new (2) or private (3) list,
 * paged from the server with pull to refresh and load more. As DialogCallback it answers the
 * screen's scroll-to-top button: isDismissable while scrolled away from the top, onDismissed
 * scrolls back up.
 */
class MomentInnerFragment : TopVMFragment<MomentListVM, FragmentMomentInnerBinding>(), DialogCallback {

    companion object {
        private const val ARG_TAB_TYPE = "moment_tab_type"

        fun newInstance(tabType: Int): MomentInnerFragment = MomentInnerFragment().apply {
            arguments = Bundle().apply { putInt(ARG_TAB_TYPE, tabType) }
        }

        /** Loads the tab's first page again. */
        fun refreshList(fragment: MomentInnerFragment) {
            fragment.loadPage(0)
        }

        fun handleActionCode(fragment: MomentInnerFragment, actionCode: Int) {
            fragment.handleActionCode(actionCode)
        }
    }

    /** 0 following, 1 popular, 2 new, 3 private. */
    var tabType = 1

    /** Whether the list is scrolled away from its top (the screen then shows its scroll-to-top icon). */
    var active = false

    /** The row whose say-hi waits for a recharge, -1 for none. */
    var sayHiPosition = -1

    /** Moments the server counted so far; the next page starts there. */
    private var pageIndex = 0

    private var rechargeDialog: DialogHost? = null

    lateinit var momentAdapter: MomentListAdapter
    lateinit var layoutManager: LinearLayoutManager

    /** The menu of a moment's "..." button: report or block for others' moments, delete for one's own. */
    val reportOrDeleteDialog: CommentDialog by lazy {
        CommentDialog(requireContext()) { actionId -> onMenuAction(actionId) }
    }

    override fun createViewModel(): MomentListVM = ViewModelProvider(this)[MomentListVM::class.java]

    /** The tab's name in tracking events. */
    fun tabName(): String = when (tabType) {
        0 -> "following"
        1 -> "hot"
        2 -> "new"
        3 -> "private"
        else -> ""
    }

    override fun initViews() {
        tabType = arguments?.getInt(ARG_TAB_TYPE, 1) ?: 1
        val sayHiGift = findMessageGift(UserSession.getGlobalConfig()?.sayHiGiftId ?: 0)
        momentAdapter = MomentListAdapter(
            requireContext(),
            showFollowButton = tabType != 0,
            showSayHiButton = true,
            enabled = true,
            sayHiCoins = sayHiGift?.giftPrice ?: 0,
            category = tabName(),
            from = "moment_list",
            onItemClick = object : MomentListAdapter.MomentClickListener {
                override fun onMomentClick(moment: MomentEntity) {
                    openDetails(moment)
                }

                override fun onMomentAction(momentId: Int, action: Int) {
                    onItemAction(momentId, action)
                }
            }
        )
        layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.layoutManager = layoutManager
        binding.recyclerview.adapter = momentAdapter
        val autoPlayHelper = AutoPlayHelper(R.id.video, ScreenUtils.getScreenHeight())
        binding.recyclerview.addOnScrollListener(MomentScrollTopListener(this))
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                autoPlayHelper.checkAutoPlay(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleMoments()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val first = layoutManager.findFirstVisibleItemPosition()
                // The helper is updated only when the first visible row changes.
                if (autoPlayHelper.currentIndex != first) {
                    autoPlayHelper.currentIndex = first
                    autoPlayHelper.childCount = layoutManager.findLastVisibleItemPosition() - first
                }
            }
        })
        binding.srl.setOnRefreshListener { loadPage(0) }
        binding.srl.setOnLoadMoreListener { loadPage(pageIndex) }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        mViewModel.momentPageResult.observe(viewLifecycleOwner) { result ->
            val page = result.data
            val moments = page?.filterMoments
            val finish: () -> Unit = {
                binding.srl.finishRefresh(result.success)
                binding.srl.finishLoadMore(result.success)
                updateEmptyView()
                reportVisibleMoments()
            }
            if (page != null && moments != null) {
                if (page.isInit) momentAdapter.replaceMoments(moments, finish) else momentAdapter.appendMoments(moments, finish)
            } else {
                finish()
            }
            if (page != null) {
                pageIndex = if (page.isInit) page.pageCount else pageIndex + page.pageCount
                binding.srl.setNoMoreData(page.noMoreData)
                binding.srl.setEnableLoadMore(!page.noMoreData)
            }
        }
        // The view model exists from here on (it is made after the views), so the first page is asked for now.
        tabType = arguments?.getInt(ARG_TAB_TYPE, 1) ?: 1
        loadPage(0)
    }

    /** Requests the page starting at index; 0 refreshes the whole list. */
    fun loadPage(index: Int) {
        if (index == 0) pageIndex = 0
        mViewModel.loadMomentPage(tabType, index)
        // Opening the following tab reads its new moments, which clears the tab's dot.
        if (index == 0 && tabType == 0) {
            mViewModel.setFollowingRead()
        }
    }

    private fun updateEmptyView() {
        binding.ivEmpty.visibility =
            if (momentAdapter.getMoments().isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
    }

    /** Hands the visible rows' positions to the exposure tracking and read marking. */
    private fun reportVisibleMoments() {
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first < 0 || last < first) return
        MultiCaseHandler(this, 1).invoke((first..last).toList())
    }

    /** Tells the server these moments were seen. */
    fun markMomentsRead(momentIds: List<Int>) {
        if (momentIds.isEmpty()) return
        mViewModel.markMomentsRead(momentIds)
    }

    /** Jumps to the top and loads the list again. */
    fun scrollToTopAndRefresh() {
        if (view == null) return
        binding.recyclerview.scrollToPosition(0)
        binding.srl.autoRefresh()
    }

    override fun isDismissable(): Boolean = active

    /** The scroll-to-top button: back to the list's top. */
    override fun onDismissed() {
        if (view == null) return
        binding.recyclerview.scrollToPosition(0)
    }

    private fun openDetails(moment: MomentEntity) {
        MomentHelper.currentMoment = moment
        startActRootFragment(MomentDetailsFrag().apply {
            arguments = Bundle().apply { putSerializable("params_moment_entity", moment) }
        })
    }

    private fun onItemAction(position: Int, action: Int) {
        val moment = momentAdapter.getMomentAt(position) ?: return
        MomentHelper.currentMoment = moment
        when (action) {
            MomentPublishType.ACTION_FOLLOW -> {
                FollowUserCase.followAction(FollowChange(moment.accountId, !moment.isFollowed, "moment"), true, true)
            }
            MomentPublishType.ACTION_LIKE -> mViewModel.toggleLike(moment.momentId, !moment.isLiked)
            MomentPublishType.ACTION_SAY_HI -> sayHi(position, moment)
            MomentPublishType.ACTION_OPTION -> {
                // 10 for another account's moment, 1 for one's own.
                reportOrDeleteDialog.showMenu(if (UserSession.accountId() != moment.accountId) 10 else 1)
            }
        }
    }

    private fun onMenuAction(actionId: Int) {
        val moment = MomentHelper.currentMoment ?: return
        when (actionId) {
            1 -> MomentDialogs.showDeleteMomentDialog(requireContext(), moment.momentId) {
                mViewModel.deleteMoment(moment.momentId)
            }
            2 -> MomentDialogs.showReportUserDialog(requireContext(), moment)
            7 -> MomentDialogs.showBlockUserDialog(requireContext(), moment.accountId)
            9 -> MomentDialogs.showReportMomentDialog(requireContext(), moment)
        }
    }

    /**
     * Say hi: with coins short of the greeting gift the recharge dialog opens (and the row is
     * remembered); otherwise the greeting message is checked and sent, then the gift.
     */
    private fun sayHi(position: Int, moment: MomentEntity) {
        val gift = findMessageGift(UserSession.getGlobalConfig()?.sayHiGiftId ?: 0)
        val balance = UserSession.getPersonData()?.coins ?: 0
        if (balance < (gift?.giftPrice ?: 0)) {
            sayHiPosition = position
            showRechargeDialog()
            return
        }
        sayHiPosition = -1
        val text = LCIMTextMessage()
        text.text = "You received ${gift?.giftName ?: ""} x1"
        mViewModel.checkAndSendMsg(moment.accountId, { _: LCIMTextMessage, sent: Boolean, person: PP_PersonData? ->
            if (sent) {
                momentAdapter.notifyItemChanged(position, Bundle().apply { putString("action", "payload_start_say_hi") })
                mViewModel.sendGift(
                    moment.momentId, moment.accountId,
                    UserSession.getGlobalConfig()?.sayHiGiftId ?: 0,
                    MomentInnerSayHiHandler(person, this)
                )
            }
        }, text)
    }

    /** The coin recharge dialog, built once. */
    fun showRechargeDialog() {
        val host = rechargeDialog ?: DialogArgs.create(requireActivity(), "moment_sayhi").also { rechargeDialog = it }
        if (!host.dialog.isShowing) host.dialog.show()
    }

    fun handleActionCode(actionCode: Int) {
        when (actionCode) {
            -46, -45 -> ToastUtil.show(Tips.tips_message_blacklist)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        if (view == null) return
        when (event.what) {
            "MOMENT_LIKE", "MOMENT_UNLIKE" -> {
                val momentId = event.payload as? Int ?: return
                momentAdapter.toggleLike(momentId, isSupportVisible())
            }
            "EVENT_MOMENT_COMMENTS_CHANGE" -> {
                val map = event.payload as? Map<*, *> ?: return
                val momentId = map["momentId"] as? Int ?: return
                val count = map["commentCount"] as? Int ?: return
                momentAdapter.updateCommentCount(momentId, count)
            }
            "EVENT_MOMENT_NOT_EXIST", "EVENT_MOMENT_REPORT" -> {
                val momentId = event.payload as? Int ?: return
                momentAdapter.removeByMomentId(momentId)
                updateEmptyView()
            }
            "EVENT_ACCOUNT_BLOCK" -> {
                val accountId = event.payload as? Int ?: return
                momentAdapter.removeByAccountId(accountId)
                updateEmptyView()
            }
            "EVENT_PAID_MOMENT_UNLOCKED" -> {
                momentAdapter.updateMoment(event.payload as? MomentEntity ?: return)
            }
            "EVENT_GOOGLE_RECHARGE_AMOUNT_CHANGE" -> {
                // The say-hi that waited for coins is tried again.
                val position = sayHiPosition
                val moment = momentAdapter.getMomentAt(position) ?: return
                sayHi(position, moment)
            }
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        if (view != null) {
            momentAdapter.dismissDialog()
            momentAdapter.releaseResources()
        }
    }
}
