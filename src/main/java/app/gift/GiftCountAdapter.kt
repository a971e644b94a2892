/*
 * Shows a list of gift count strings, one row per string, with the string written into tvCount.
 * Each row's click listener is created once when the holder is made and is handed that holder and
 * this adapter. Rows are diffed by string value.
 */
package app.gift

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter.BindingViewHolder
import app.ui.setDebouncedClickListener
import com.cytalix.uselib.databinding.ItemCommonGiftCountSelectorBinding

class GiftCountAdapter(
    val onItemClicked: (String) -> Unit
) : ListAdapter<String, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            // A matched pair is already two equal strings, so contents are always reported the
            // same and submitList never rebinds a row it keeps.
            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCommonGiftCountSelectorBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val viewHolder = BindingViewHolder(binding)
        binding.root.setDebouncedClickListener(StringItemClickListener(viewHolder, this))
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BindingViewHolder<ItemCommonGiftCountSelectorBinding>
        viewHolder.binding.tvCount.text = getItem(position)
    }
}
