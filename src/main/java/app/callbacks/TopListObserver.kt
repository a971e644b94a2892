/*
 * Observer of request results that fills one of two fragment lists, chosen by type. Type 0 feeds
 * the friends page with paging: a loadState of 1 means a refresh and anything else a load more.
 * After each result, the blank view shows only when the adapter has no items. Other types fill the
 * search screen's recent list and show its group only for a successful, non-empty result.
 */
package app.callbacks

import androidx.lifecycle.Observer

import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.databinding.FragmentFriendsPageBinding
import com.cytalix.uilib.databinding.FragmentSearchBinding
import com.cytalix.uilib.frag.GZLBFragment
import com.cytalix.uilib.frag.SearchFragment

import app.base.model.RequestResult
import app.ui.setGone
import app.ui.setVisible

class TopListObserver(private val fragment: TopVMFragment<*, *>, private val type: Int) : Observer<RequestResult<*>> {
    override fun onChanged(value: RequestResult<*>) {
        when (type) {
            0 -> {
                val fragment1 = fragment as GZLBFragment
                // A failed result skips the list update but still reaches the blank view check
                // below, so the empty state stays in sync.
                if (value.success) {
                    val data = value.data
                    // The first page replaces the list, later pages are appended
                    if (fragment1.loadState == 1) {
                        (fragment1.binding as FragmentFriendsPageBinding).refreshLayout.finishRefresh(true)
                        fragment1.adapter?.let {
                            it.submitList(data as List<Nothing>?)
                        }
                    } else {
                        (fragment1.binding as FragmentFriendsPageBinding).refreshLayout.finishLoadMore(true)
                        // A null or empty page ends paging by turning load more off.
                        if (!(data as Collection<*>?).isNullOrEmpty()) {
                            fragment1.adapter?.let {
                                // Builds a new list of the current items plus the page instead of
                                // changing the existing one.
                                it.submitList(it.items + (data as List<Nothing>))
                            }
                        } else {
                            (fragment1.binding as FragmentFriendsPageBinding).refreshLayout.setEnableLoadMore(false)
                        }
                    }
                }
                if (!fragment1.adapter?.items.isNullOrEmpty()) (fragment1.viewBinding as FragmentFriendsPageBinding).blankView.setGone() else (fragment1.viewBinding as FragmentFriendsPageBinding).blankView.setVisible()
            }
            else -> {
                val fragment1 = fragment as SearchFragment
                if (value.success) {
                    val data = value.data
                    // An empty or null result leaves both the group and the previous list
                    // untouched.
                    if (!(data as Collection<*>?).isNullOrEmpty()) {
                        (fragment1.viewBinding as FragmentSearchBinding).groupRecently.setVisible()
                        fragment1.recentAdapter?.let {
                            it.submitList(data as List<Nothing>?)
                        }
                    }
                }
            }
        }
    }
}
