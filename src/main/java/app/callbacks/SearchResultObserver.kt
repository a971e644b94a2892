/*
 * Applies each search response to the search page: it ends the refresh and load-more spinners,
 * shows the result area, fills or extends the result list and then swaps between the list and a
 * blank view. The fragment's isLoadMore flag decides between appending and replacing, and this
 * observer resets it after each response.
 */
package app.callbacks

import com.cytalix.uselib.bianjava.PP_PersonData
import androidx.lifecycle.Observer
import com.cytalix.uilib.frag.SearchFragment
import app.lime.JsonEventSender
import app.base.model.RequestResult
import app.ui.setGone
import app.ui.setVisible

/**
 * SearchFragment 的搜索结果回调：刷新结果列表，并按列表是否为空切换空白页显示。
 */
class SearchResultObserver(
    val fragment: SearchFragment,
) : Observer<RequestResult<*>> {
    override fun onChanged(it: RequestResult<*>) {
        // These steps run for every response, including failures, so the spinners always stop.
        fragment.binding!!.clShow.setGone()
        fragment.binding!!.searchResultLay.setVisible()
        fragment.binding!!.searchResultLay.finishRefresh(true)
        fragment.binding!!.searchResultLay.finishLoadMore(true)
        if (it.success) {
            // Logs a search_success event that passes the current query text in two positions.
            JsonEventSender.sendJsonEvent(
                fragment.binding!!.edSearch.text?.toString()?:"","content","content",fragment.binding!!.edSearch.text?.toString()?:"","search_success")
            if (fragment.isLoadMore) {
                // Appends the new page to a copy of the current items: 20 shown plus 10 received
                // gives 30. Null data appends nothing.
                fragment.searchResultAdapter?.let { a -> a.submitList(a.items + (it.data as List<PP_PersonData?>? ?: emptyList())) }
            } else {
                fragment.searchResultAdapter?.submitList(it.data as List<PP_PersonData?>?)
            }
        } else {
            // On failure the current items are cleared in place, so the blank view shows.
            fragment.searchResultAdapter?.items?.clear()
        }
        // The emptiness check runs after every branch, so an empty first page also shows the blank
        // view.
        if (fragment.searchResultAdapter?.items.isNullOrEmpty()) {
            fragment.binding!!.rcSearchResult.setGone()
            fragment.binding!!.blankspace.setVisible()
        } else {
            fragment.binding!!.rcSearchResult.setVisible()
            fragment.binding!!.blankspace.setGone()
        }
        // Later responses replace the list unless the fragment sets the flag again.
        fragment.isLoadMore = false
    }
}
