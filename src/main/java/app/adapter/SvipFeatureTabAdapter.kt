/*
 * Shows a row of feature tabs where one tab at most is selected. items is filled by the caller.
 * selectedPosition starts at NO_POSITION, so no tab is highlighted until setSelectedPosition is
 * called. setSelectedPosition refreshes only the old and new rows with a payload, and the payload
 * bind changes the icon's selected state and the title alpha without a full rebind. It then posts
 * a GiftWallVM built from the attached RecyclerView and the new position. Clicks go through
 * ClickDispatcher with type 2, and onItemSelected is an optional public callback.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.moment.ui.ClickDispatcher
import com.cytalix.uilib.databinding.ItemSvipFeatureTabBinding
import vip.beans.SvipFeatureTabBean

class SvipFeatureTabAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Non-null only between attach and detach, so nothing is posted while the adapter is detached.
     */
    private var _private_recyclerView: RecyclerView? = null

    var onItemSelected: ((SvipFeatureTabBean) -> Unit)? = null

    /**
     * A public mutable list. After changing it, the caller must notify the adapter, and
     * selectedPosition must stay within it.
     */
    val items = ArrayList<SvipFeatureTabBean>()
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        _private_recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        _private_recyclerView = null
    }

    class TabViewHolder( val binding: ItemSvipFeatureTabBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSvipFeatureTabBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TabViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tabHolder = holder as TabViewHolder
        val binding = tabHolder.binding
        val item = items[position]
        // The same selection rule is repeated in the payload bind, so both paths draw a row the
        // same way.
        val isSelected = selectedPosition == position

        // 绑定数据
        binding.ivIcon.setImageResource(item.iconRes)
        // The title is a string resource, looked up through the view's context.
        binding.tvTitle.text = binding.tvTitle.context.getString(item.titleRes)

        // 设置状态
        binding.ivIcon.isSelected = isSelected
        if (isSelected) {
            binding.tvTitle.alpha = 1.0f
        } else {
            binding.tvTitle.alpha = 0.4f
        }

        // 设置点击事件
        binding.root.setOnClickListener(
            ClickDispatcher(this, item, 2)
        )
    }

    /**
     * The count comes straight from items, so an empty list shows no tabs.
     */
    override fun getItemCount(): Int = items.size


    fun setSelectedPosition(position: Int) {
        val oldPosition = selectedPosition
        // Choosing the already-selected position returns early with no refresh and no post.
        if (oldPosition == position) return
        selectedPosition = position

        // 只刷新旧的和新的位置
        if (oldPosition in items.indices) {
            // Checking against items.indices skips NO_POSITION, which is -1. For example, the
            // first call going from -1 to 0 refreshes only row 0.
            notifyItemChanged(oldPosition, PAYLOAD_SELECT_STATE)
        }
        if (selectedPosition in items.indices) {
            notifyItemChanged(selectedPosition, PAYLOAD_SELECT_STATE)

            // Posting runs the GiftWallVM after the current frame's pending work, once the payload
            // refreshes are queued. It is skipped when the adapter is detached.
            _private_recyclerView?.let {
                it.post(
                    GiftWallVM(
                        it,
                        selectedPosition
                    )
                )
            }
        }

    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val tabHolder = holder as TabViewHolder
        // 如果没有 payload，执行全量绑定
        if (payloads.isEmpty()) {
            // With no payload, the base implementation forwards to the two-argument full bind.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            payloads.forEach { payload ->
                if (payload == PAYLOAD_SELECT_STATE) {
                    // The selection is read now, not when the payload was queued, so the row
                    // always reflects the latest setSelectedPosition.
                    val isSelected = selectedPosition == position
                    val binding = tabHolder.binding
                    binding.ivIcon.isSelected = isSelected
                    if (isSelected) {
                        binding.tvTitle.alpha = 1.0f
                    } else {
                        binding.tvTitle.alpha = 0.4f
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * The marker that both setSelectedPosition and the payload bind must use to request a
         * selection-only update.
         */
        const val PAYLOAD_SELECT_STATE = "payload_select_state"
    }
}
