/*
 * Shows a row of gift tabs from RoomGiftConfigsData, each with a title and an optional tag icon,
 * and reports the tapped index to onItemClicked. A tap stores the index in selectedPosition, and
 * binding highlights the row whose index equals it. Setting selectedPosition redraws nothing by
 * itself. Payload strings let a row redo only its icon or only its highlight.
 */
package app.gift

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.ui.loadImageUrl
import app.ui.setDebouncedClickListener
import com.cytalix.uselib.bianjava.multi.RoomGiftConfigsData
import com.cytalix.uselib.databinding.ItemCommonGiftListTabBinding

/**
 * 常用礼物Tab列表适配器
 */
internal class CommonGiftTabAdapter(val onItemClicked: (Int) -> Unit) :
    ListAdapter<RoomGiftConfigsData, BaseListAdapter.BindingViewHolder<*>>(RoomGiftDiffCallback()) {

    /**
     * Index of the highlighted tab; -1 means none, since no row index is negative.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseListAdapter.BindingViewHolder<*> {
        return ItemCommonGiftListTabBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let { binding -> BaseListAdapter.BindingViewHolder(binding) }
            .also { holder ->
                holder.binding.root.setDebouncedClickListener(View.OnClickListener {
                    // The position is read at tap time, not when the holder is created, because
                    // one holder is reused for many rows. NO_POSITION means the row is being
                    // removed or is not yet laid out, so the tap is dropped.
                    val pos = holder.getAbsoluteAdapterPosition()
                    if (pos != RecyclerView.NO_POSITION) {
                        selectedPosition = pos
                        onItemClicked(pos)
                    }
                })
            }
    }

    override fun onBindViewHolder(holder: BaseListAdapter.BindingViewHolder<*>, position: Int) {
        val binding = holder.binding as ItemCommonGiftListTabBinding
        val data = getItem(position)
        with(binding) {
            tvTabName.text = data.title
            tvTabName.isSelected = selectedPosition == position
            // A null or empty URL hides the icon with GONE, so it takes no space and a recycled
            // row never keeps an old icon.
            data.tagIconUrl?.takeIf { it.isNotEmpty() }?.let {
                ivTabTag.visibility = View.VISIBLE
                ivTabTag.loadImageUrl(it)
            } ?: run {
                ivTabTag.visibility = View.GONE
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseListAdapter.BindingViewHolder<*>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, the base adapter falls back to the full two-argument bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val binding = holder.binding as ItemCommonGiftListTabBinding
            // Several payloads may arrive merged in one call; each is applied in turn, and unknown
            // strings are ignored.
            for (payload in payloads) {
                when (payload) {
                    "tag_url_changed" -> {
                        val data = getItem(position)
                        data.tagIconUrl?.takeIf { it.isNotEmpty() }?.let {
                            binding.ivTabTag.visibility = View.VISIBLE
                            binding.ivTabTag.loadImageUrl(it)
                        } ?: run {
                            binding.ivTabTag.visibility = View.GONE
                        }
                    }

                    "select_state" -> {
                        binding.tvTabName.isSelected = (selectedPosition == position)
                    }
                }
            }
        }
    }


}
