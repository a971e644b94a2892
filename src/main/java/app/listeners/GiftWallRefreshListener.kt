package app.listeners

import com.cytalix.imlib.frag.StrangersConversationFragment
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.frag.GiftWallListFragment
import com.yanzhenjie.recyclerview.SwipeMenuLayout
import app.viewmodel3.GiftWallViewModel
import app.viewmodel3.FetchPageLauncher
import app.viewmodel3.GiftWallFetchCoroutine
import app.base.BaseListAdapter
import app.conversation.RoomConversation
import app.swipe.MenuBridge
import app.swipe.MenuClickListener
import refresh.RefreshLayout
import paging.RefreshListener

/**
 * Each callback casts fragment to a different subtype, so each must only be registered on a
 * fragment of that subtype.
 */
class GiftWallRefreshListener(private val fragment: TopVMFragment) : MenuClickListener, RefreshListener {

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val fragment = fragment as GiftWallListFragment
        val viewModel = fragment.requireViewModel() as GiftWallViewModel
        val personData = fragment.personData
        // Without person data the request is made for account 0.
        val accountId = personData?.accountId ?: 0
        val type = fragment.type
        // Read once, so the fetch and the page launcher get the same page number.
        val pageNumber = viewModel.pageNumber
        viewModel.launch(
            GiftWallFetchCoroutine(
                accountId,
                pageNumber,
                viewModel,
                type,
                null
            ),
            FetchPageLauncher(viewModel, pageNumber),
            showLoading = true,
            showError = false
        )
    }

    override fun onMenuItemClick(h_: MenuBridge, i: Int) {
        val fragment = fragment as StrangersConversationFragment
        val contentView = h_.menuLayout as SwipeMenuLayout
        contentView.c()
        val adapter: BaseListAdapter? = fragment.conversationAdapter
        if (adapter != null) {
            // A null item at that position ends the call without deleting.
            val selectedItem = adapter.getItem(i) as RoomConversation? ?: return
            fragment.deleteConversations(mutableListOf(selectedItem))
        }
    }
}
