/*
 * Shows the category tab strip, highlights the tab at selectedPosition and reports taps through
 * onItemClick as adapter positions. A partial bind with payload_select_state updates only the
 * selection visuals and leaves the title and click listener as they are.
 */
package app.gift2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cytalix.agoralib.databinding.DlItemGiftTabBinding
import com.cytalix.uselib.bianjava.multi.RoomGiftConfigsData

import app.base.BaseListAdapter
import app.base.BaseListAdapter.BindingViewHolder

class GiftTabAdapter(context: Context, val onItemClick: (Int) -> Unit) :
    BaseListAdapter<RoomGiftConfigsData, RecyclerView.ViewHolder>(context) {

    /**
     * A value of -1 matches no position, so no tab is highlighted.
     */
    var selectedPosition = -1
    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = DlItemGiftTabBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder<DlItemGiftTabBinding>
        val isSelected = position == selectedPosition
        val item = getItem(position)
        item?.let {
            holder.binding.tvTabName.text = it.title
            holder.binding.tvTabName.isSelected = isSelected
            // setSize gets 2 for the selected tab and 0 otherwise, and the partial bind below uses
            // the same values.
            holder.binding.tvTabName.setSize(if (isSelected) 2 else 0)
            holder.binding.tvTabName.setOnClickListener {
                // Reads bindingAdapterPosition at click time, so the reported index stays correct
                // after rows move without a rebind.
                onItemClick.invoke(holder.bindingAdapterPosition)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        holder as BindingViewHolder<DlItemGiftTabBinding>
        // With no payloads the call goes to the superclass's full bind. Payloads other than
        // payload_select_state have no effect.
        if (payloads.isEmpty()) {
            // 全量刷新
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // 局部刷新
            payloads.forEach { payload ->
                when (payload) {
                    "payload_select_state" -> {
                        val isSelected = position == selectedPosition
                        holder.binding.tvTabName.isSelected = isSelected
                        holder.binding.tvTabName.setSize(if (isSelected) 2 else 0)
                    }
                }
            }

        }
    }
}
