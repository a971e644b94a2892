/*
 * Forwards a tap on a gift wall row to GiftWallAdapter.onItemClick with the row's item and
 * position, both read at click time. A tap on an unbound row, or on a position past the list, is
 * dropped.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter.BindingViewHolder

class GiftWallClickListener(val holder: BindingViewHolder<*>, val adapter: GiftWallAdapter) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            val data = adapter.currentList.getOrNull(position)
            data?.let {
                adapter.onItemClick(it, position)
            }
        }
    }
}
