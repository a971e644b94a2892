package ui

import androidx.recyclerview.widget.RecyclerView

/**
 * Run once a ListAdapter has committed a new list: rebinds every row, since the rows' tags (special
 * offer, hot) follow positions worked out for the new list, which the diff does not rebind for
 * unchanged items. kind is the call site (2, the recharge products).
 */
class SubmitListCallback(
    private val adapter: RecyclerView.Adapter<*>,
    private val kind: Int
) : Runnable {
    override fun run() {
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }
}
