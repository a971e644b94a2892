/*
 * Binds banner category tabs and keeps one selected index, restyling only the changed rows.
 * selectTab stores the new index and sends a "select_state" payload for the old and new rows,
 * which bindPayload turns into a colour and ellipsize change without re-binding the title. A full
 * bind in onBindViewHolder sets title and style and attaches an ActionClickListener that reports
 * taps through onTabSelected. A tap does not move the selection by itself; the highlight changes
 * only when selectTab is called.
 */
package app.gift

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.base.BaseListAdapter.BindingViewHolder
import com.cytalix.uselib.R
import com.cytalix.uselib.bianjava.BannerData
import com.cytalix.uselib.databinding.ItemActivityBannerTabBinding

/**
 * BannerTabAdapter（横幅分类标签适配器）。
 * - 使用 Payload 局部刷新标签选中态。
 * - 点击标签时通过回调暴露选中索引与数据。
 */
class BannerTabAdapter(context: Context) :
    BaseListAdapter<Any, RecyclerView.ViewHolder>(context) {

    // 当前选中的标签索引
    var selectedPosition: Int = 0

    // 点击回调：(index, banner)
    var onTabSelected: ((Int, BannerData) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            ItemActivityBannerTabBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

    // 重写以处理局部刷新（payload）
    override fun bindPayload(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payload: Any
    ) {
        val viewHolder = holder as BindingViewHolder<ItemActivityBannerTabBinding>
        super.bindPayload(viewHolder, position, payload)
        // Payloads other than "select_state" get only the base class handling.
        if (payload == "select_state") {
            // Just update visual state
            val isSelected = (selectedPosition == position)
            val binding = viewHolder.binding
            // A MARQUEE title scrolls only while the TextView is selected, so isSelected is set
            // along with the ellipsize mode.
            if (isSelected) {
                binding.tvTitle.setTextColor(context.getColor(R.color.color_w))
                binding.tvTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
                binding.tvTitle.isSelected = true
            } else {
                binding.tvTitle.setTextColor(
                    context.getColor(R.color.color_w_50)
                )
                binding.tvTitle.ellipsize = TextUtils.TruncateAt.END
                binding.tvTitle.isSelected = false
            }
        }
    }

    /**
     * Example: moving from 0 to 3 notifies rows 0 and 3; calling selectTab(3) again returns at
     * once and sends nothing.
     */
    fun selectTab(position: Int) {
        if (position == this.selectedPosition) return
        val oldPos = this.selectedPosition
        this.selectedPosition = position
        val currentList = this.items
        // The bounds checks let out-of-range indexes such as -1 be stored without notifying a row,
        // which leaves no tab highlighted.
        if (oldPos >= 0 && oldPos < currentList.size) {
            notifyItemChanged(oldPos, "select_state")
        }
        if (selectedPosition >= 0 && selectedPosition < currentList.size) {
            notifyItemChanged(selectedPosition, "select_state")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BindingViewHolder<ItemActivityBannerTabBinding>
        val isSelected = (selectedPosition == position)
        val item = this.getItem(position) as BannerData?
        if (item != null) {
            val binding = viewHolder.binding
            binding.tvTitle.text = item.getNameWithLanguage()
            if (isSelected) {
                binding.tvTitle.setTextColor(context.getColor(R.color.color_w))
                binding.tvTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
                binding.tvTitle.isSelected = true
            } else {
                binding.tvTitle.setTextColor(
                    context.getColor(R.color.color_w_50)
                )
                binding.tvTitle.ellipsize = TextUtils.TruncateAt.END
                binding.tvTitle.isSelected = false
            }
            // The position and item are captured at bind time, so a tap reports the values from
            // this row's last full bind.
            binding.root.setOnClickListener(ActionClickListener(this, position, item))
        }
    }
}
