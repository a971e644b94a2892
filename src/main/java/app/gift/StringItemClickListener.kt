/*
 * Reports the tapped String of GiftCountAdapter through onItemClicked, reading the holder's
 * position at click time and ignoring clicks while the holder has no position.
 */
package app.gift

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter

class StringItemClickListener(private val holder: BaseListAdapter.BindingViewHolder<*>, private val adapter: GiftCountAdapter): View.OnClickListener{
    override fun onClick(v: View?) {
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            val item = adapter.currentList[position] as String
            adapter.onItemClicked(item)
        }
    }
}
