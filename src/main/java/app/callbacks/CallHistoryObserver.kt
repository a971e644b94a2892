/*
 * Applies a call history request result to its fragment: it ends the pull-to-refresh, hands the
 * data to the adapter and shows the empty layout when nothing is listed.
 */
package app.callbacks

import androidx.lifecycle.Observer
import app.base.model.RequestResult
import app.ui.setGone
import app.ui.setVisible
import com.cytalix.uilib.databinding.FragmentCallHistoryBinding
import com.cytalix.uilib.frag.CallHistoryFragment

class CallHistoryObserver(
    private val fragment: CallHistoryFragment
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val response = value as RequestResult<*>
        (fragment.binding as FragmentCallHistoryBinding).refreshLayout.finishRefresh(true)
        fragment.adapter?.submitList(response.data as List<Nothing>?)
        // Emptiness is read from the adapter's items, not from the response; with no adapter, the
        // list is null and the empty layout is shown.
        val list = fragment.adapter?.items
        if (list.isNullOrEmpty()) {
            (fragment.binding as FragmentCallHistoryBinding).layoutEmpty.setVisible()
        } else {
            (fragment.binding as FragmentCallHistoryBinding).layoutEmpty.setGone()
        }
    }
}
