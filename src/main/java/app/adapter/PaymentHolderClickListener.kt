/*
 * Passes the holder's current adapter position to the controller's listener when the view is
 * tapped. The position is read at click time, so it follows moves made after binding. It can be
 * RecyclerView's NO_POSITION (-1) if the holder is no longer bound.
 */
package app.adapter

import app.base.BaseListAdapter

internal class PaymentHolderClickListener(
    private val controller: PaymentListController,
    private val holder: BaseListAdapter.BindingViewHolder<*>
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        controller.listener.onItemClick(holder.adapterPosition)
    }
}
