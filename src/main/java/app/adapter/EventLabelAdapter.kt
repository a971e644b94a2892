/*
 * Shows each EventLabel as a single image in a RecyclerView row and reports taps with the tapped
 * item and its position. Rows are matched by id and rebound only when the image URL changes.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.base.BaseListAdapter.BindingViewHolder
import app.ui.loadImageWithOptions
import app.ui.setDebouncedClickListener

import com.cytalix.uilib.databinding.ItemAnchorDetailsModelBinding
import com.cytalix.uselib.bianjava.EventLabel

/**
 * Event 标签列表
 */
class EventLabelAdapter(val onItemClick: (EventLabel, Int) -> Unit) : ListAdapter<EventLabel, BindingViewHolder<ItemAnchorDetailsModelBinding>>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: BindingViewHolder<ItemAnchorDetailsModelBinding>, position: Int) {
        getItem(position)?.let {
            // Binding only loads the label's image URL into ivModel. The click listener is not set
            // here; it is attached once per holder in onCreateViewHolder.
            holder.getBinding<ItemAnchorDetailsModelBinding>().ivModel.loadImageWithOptions(it.getImageUrl())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemAnchorDetailsModelBinding> {
        val binding = ItemAnchorDetailsModelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding).apply {
            binding.root.setDebouncedClickListener {
                // The position is read when the click happens rather than captured at creation, so
                // a recycled or moved holder reports the item it currently shows. NO_POSITION
                // covers a holder whose item was removed or is pending layout; such taps are
                // ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(getItem(position), position)
                }
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EventLabel>() {
            // Identity is by getId, so DiffUtil treats labels with equal ids as the same row and
            // animates moves instead of remove/insert.
            override fun areItemsTheSame(oldItem: EventLabel, newItem: EventLabel): Boolean = oldItem.getId() == newItem.getId()
            // Contents compare by image, so a label whose image changes is rebound by a list
            // update.
            override fun areContentsTheSame(oldItem: EventLabel, newItem: EventLabel): Boolean = oldItem.getImageUrl() == newItem.getImageUrl()
        }
    }
}
