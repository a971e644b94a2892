/*
 * Serves two unrelated callbacks whose casts fix the target type. Load-more on a gift-wall list
 * asks its view model for a page. A swipe-menu item click on the strangers list asks to confirm
 * deleting one conversation. A wrong target type throws ClassCastException.
 */
package app.listeners

import com.cytalix.imlib.frag.StrangersConversationFragment
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.frag.GiftWallListFragment
import app.viewmodel3.GiftWallViewModel
import app.viewmodel3.FetchPageLauncher
import app.viewmodel3.GiftWallFetchCoroutine
import app.base.BaseListAdapter
import app.conversation.RoomConversation
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class GiftWallRefreshListener(private val fragment: TopVMFragment<*, *>) : OnItemMenuClickListener, OnLoadMoreListener {

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val fragment = fragment as GiftWallListFragment
        val viewModel = fragment.requireViewModel() as GiftWallViewModel
        val personData = fragment.personData
        // A fragment without person data requests account 0.
        val accountId = personData?.accountId ?: 0
        val type = fragment.type
        // The page number is read once here and the same value goes to both the fetch coroutine
        // and FetchPageLauncher.
        val pageNumber = viewModel.pageNumber
        viewModel.launchRequest(
            GiftWallFetchCoroutine(
                accountId,
                pageNumber,
                viewModel,
                type,
                null
            ),
            FetchPageLauncher(viewModel, pageNumber),
            showLoading = true,
            showErrorToast = false
        )
    }

    override fun onItemClick(h_: SwipeMenuBridge, i: Int) {
        val fragment = fragment as StrangersConversationFragment
        h_.closeMenu()
        val adapter = fragment.conversationAdapter
        if (adapter != null) {
            // The menu is already closed at this point, so it closes even when no conversation is
            // found at i.
            val selectedItem = adapter.getItem(i) as RoomConversation? ?: return
            fragment.showDeleteConfirm(mutableListOf(selectedItem))
        }
    }
}
