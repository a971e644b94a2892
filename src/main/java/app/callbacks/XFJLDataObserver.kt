/*
 * Applies a list request result to the XFJL fragment. It calls m(true) on the refresh layout,
 * submits the data only on success, then shows or hides the blank placeholder based on the
 * adapter's current items.
 */
package app.callbacks

import androidx.lifecycle.Observer
import app.base.model.RequestResult
import app.ui.setGone
import app.ui.setVisible
import com.cytalix.uilib.frag.XFJLFragment

class XFJLDataObserver(private val fragment: XFJLFragment) : Observer<RequestResult<List<Any>>> {

    override fun onChanged(xfjlInfoRequestResult: RequestResult<List<Any>>) {
        val requestResult = xfjlInfoRequestResult

        fragment.binding.refreshLayout.m(true)
        if (requestResult.success) {
            fragment.adapter?.submitList(requestResult.data)
        }
        // The placeholder follows the adapter's items, not the result, so a failed request leaves
        // the earlier items in charge. A null adapter counts as empty and shows the placeholder.
        val list = fragment.adapter?.items
        if (list?.isNotEmpty() == true) {
            fragment.binding.blankspace.setGone()
        } else {
            fragment.binding.blankspace.setVisible()
        }
    }
}
