/*
 * Shows or hides the search-history block from the latest list and passes that list to the history
 * adapter.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.cytalix.uilib.frag.SearchFragment
import app.ui.setGone
import app.ui.setVisible

/**
 * SearchFragment 的搜索历史回调：有记录时显示历史区域，并刷新历史列表。
 */
class SearchHistoryObserver(
    val fragment: SearchFragment,
) : Observer<List<*>?> {
    override fun onChanged(it: List<*>?) {
        // A null list leaves visibility as it was.
        it?.also { list ->
            if (list.size > 0) {
                fragment.binding!!.groupHistroy.setVisible()
            } else {
                fragment.binding!!.groupHistroy.setGone()
            }
        }
        // Runs even for null, so the adapter receives null in that case.
        fragment.recordAdapter?.setItems(it as List<Any>?)
    }
}
