/*
 * Shows RoomGiftConfigsData titles as tabs, highlights the one at selectedPosition, and routes
 * taps through GiftTabClickListener to onTabSelected.
 */
package app.gift

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import binding.ViewBindingBase
import com.cytalix.uselib.bianjava.multi.RoomGiftConfigsData
import com.cytalix.uselib.databinding.ItemSendGiftTabBinding

class SendGiftTabAdapter(context: Context) : BaseListAdapter<Any?, RecyclerView.ViewHolder>(context) {
    /**
     * Must be assigned before any tab is tapped, or reading it throws.
     */
    internal lateinit var onTabSelected: (Int) -> Unit
    /**
     * Starts at 0, so the first tab shows as selected before any tap.
     */
    internal var selectedPosition = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ItemSendGiftTabBinding.inflate(inflater, parent, false)
            .let { binding -> BindingViewHolder(binding) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder<ItemSendGiftTabBinding>
        // A null item skips the whole block and leaves the row as it was last bound.
        val item = getItem(position) as RoomGiftConfigsData?
        with(holder.binding) {
            item?.also {
                tvTab.text = it.title
                // The listener keeps the position from this bind.
                tvTab.setOnClickListener(GiftTabClickListener(this@SendGiftTabAdapter, position))
                if (selectedPosition == position) {
                    tvTab.isSelected = true
                } else {
                    tvTab.isSelected = false
                }
            }
        }
    }

}
