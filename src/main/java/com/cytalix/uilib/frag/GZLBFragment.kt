/*
 * Shows a paged list of people for one of two list types, picked by the Friends_Type argument, and
 * lets the user start a call or a chat with any entry. Pull-to-refresh and load-more both send a
 * request through the view model. Type 1 goes through getGzlb and the FollowingList handlers, and
 * any other type goes through GetFollowerListCoroutine and the FollowerList handlers. Results come
 * back through the personList observer set in observeViewModel. The offset for the next page is
 * the number of items the adapter already holds.
 */
package com.cytalix.uilib.frag

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.adapter.FriendsAdapter
import app.analytics.EventTracker2
import android.os.Bundle
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.TopListObserver
import app.chat.ChatFragmentFactory
import com.cytalix.agoralib.frag.RequestCallFragment
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.databinding.FragmentFriendsPageBinding
import event.bus.EventBusHelper
import event.bus.EventMessage
import friends.FollowerListError
import friends.FollowerListSuccess
import friends.FollowingListError
import friends.FollowingListSuccess
import friends.GetFollowerListCoroutine
import app.viewmodel3.getGzlb
import app.viewmodel3.PersonListViewModel
import listener.CallRecordClickListener

/**
 * 关注/粉丝列表
 */
class GZLBFragment: TopVMFragment<PersonListViewModel, FragmentFriendsPageBinding>(), OnRefreshLoadMoreListener, CallRecordClickListener {
    /**
     * A value of 1 selects the getGzlb request path and the following labels; any other value
     * selects the follower path.
     */
    var friendsType = 1
    var adapter: FriendsAdapter? = null
    /**
     * Set to 1 on refresh and to 2 on load-more.
     */
    var loadState = 1
    override fun initView() {
        // A missing bundle and a missing key both fall back to type 1.
        friendsType = arguments?.getInt("Friends_Type", 1) ?: 1
        binding.rcFriends.layoutManager = LinearLayoutManager(_mActivity)
        adapter = FriendsAdapter(_mActivity, this)
        binding.rcFriends.adapter = adapter
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)

        // Empty-list action: posts an event asking home to switch to tab 0, named "Hot", then
        // closes this page.
        binding.blankView.clickTryNow = {
            EventBusHelper.post(EventMessage("EVENT_CHANGE_HOME_TAB", 0, "Hot"))
            _mActivity.pop()
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // autoRefresh calls onRefresh, so the first page loads through the same path as
        // pull-to-refresh, deferred until lazyLoad runs.
        binding.refreshLayout.autoRefresh()
    }

    override fun applyBottomSpace(bottom: Int) {
        binding.spaceBottom.updateLayoutParams {
            height = bottom
        }
        // The footer inset matches the spacer height, which keeps the load-more footer out from
        // under the bottom area.
        binding.refreshLayout.setFooterInsetStartPx(bottom)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        mViewModel.personList.observe(this, TopListObserver(this, 0))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Turns load-more back on, because a fresh first page may have further pages after it.
        binding.refreshLayout.setEnableLoadMore(true)
        loadState = 1
        if (friendsType == 1) {
            mViewModel.launchRequest({ getGzlb(0) }, FollowingListSuccess(mViewModel, 0), FollowingListError(mViewModel, 0), true)
        } else {
            viewModel.launchRequest(GetFollowerListCoroutine(0, null), FollowerListSuccess(viewModel), FollowerListError(viewModel, 0), true)
        }

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadState = 2
        // With 20 rows shown, the next request asks from offset 20; a null adapter gives 0, which
        // requests the first page again.
        val offset = adapter?.items?.size ?: 0
        if (friendsType == 1) {
            mViewModel.launchRequest({ getGzlb(offset) }, FollowingListSuccess(mViewModel, 0), FollowingListError(mViewModel, 0), true)
        } else {
            viewModel.launchRequest(GetFollowerListCoroutine(offset, null), FollowerListSuccess(viewModel), FollowerListError(viewModel, 0), true)
        }

    }

    override fun onItemClick(position: Int) {
        // A null item or a null account id ends the click without opening anything.
        val accountId = adapter?.getItem(position)?.accountId ?: return
        val from = if (friendsType == 1) "following-list" else "follower_list"
        val fragment = RequestCallFragment()
        val bundle = Bundle()
        bundle.putInt("AnchorId", accountId)
        bundle.putString("From", from)
        fragment.arguments = bundle
        startActRootFragmentWithoutHide(fragment)
        // The tracker gets the same from label that was passed to the call screen.
        EventTracker2.trackClickCallButton(from, null, null)
    }

    override fun onChatClick(position: Int) {
        adapter?.getItem(position)?.let { item ->
            item.nickName = item.name
            val fromType = if (friendsType == 1) "following_list" else "follower_list"
            val fragment = ChatFragmentFactory.create(item, from = fromType)
            _mActivity.startRootFragment(fragment)
        }
    }

    override fun createViewModel(): PersonListViewModel {
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes.
        return ViewModelProvider(this)[PersonListViewModel::class.java]
    }

}
