package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter

/** A tap on a medal row reports that medal and its position. */
class MedalItemClickAction(
    private val holder: BaseListAdapter.BindingViewHolder<*>,
    private val adapter: MedalListAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            adapter.onItemClickListener(adapter.currentList[position], position)
        }
    }
}
