/*
 * Handles a click on a MedalListAdapter row. It reads the holder's adapter position when the click
 * happens and ignores NO_POSITION or indexes outside currentList. Otherwise it passes the item and
 * its position to the adapter's onItemClickListener.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter.BindingViewHolder

class GiftClickListener(
    private val holder: BindingViewHolder<*>,
    private val adapter: MedalListAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            val item = adapter.currentList.getOrNull(position)
            item?.let {
                adapter.onItemClickListener(it, position)
            }
        }
    }
}
