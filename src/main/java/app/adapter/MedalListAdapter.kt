/*
 * Displays medal entries with ListAdapter and DiffUtil. The diff callback treats items with equal
 * id as the same entity and compares only isTop for contents. A change limited to other fields
 * therefore raises no redraw. Changed items carry the "top_state" payload, which the
 * three-argument onBindViewHolder turns into a marker-only update. An empty payload list falls
 * back to a full bind.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cytalix.uilib.databinding.ItemMedalsListBinding
import com.cytalix.uselib.bianjava.EventLabel
import app.base.BaseListAdapter
import app.ui.loadImageWithOptions
import app.ui.setDebouncedClickListener
import app.util.FormatUtils

class MedalListAdapter(
    val onItemClickListener: (EventLabel, Int) -> Unit
) : ListAdapter<EventLabel, BaseListAdapter.BindingViewHolder<ItemMedalsListBinding>>(diffCallback) {

    companion object {
        /**
         * One callback instance is shared by every adapter; it holds no state.
         */
        val diffCallback = MedalDiffCallback()
    }

    class MedalDiffCallback : DiffUtil.ItemCallback<EventLabel>() {
        // 判断 ID 是否相同 (判断是不是同一个实体)
        override fun areItemsTheSame(
            oldItem: EventLabel, newItem: EventLabel
        ): Boolean {
            // Matching ids let DiffUtil treat a changed medal as a move or update rather than a
            // remove plus insert.
            return oldItem.id == newItem.id
        }

        // 判断内容是否相同 (决定是否需要重绘)
        override fun areContentsTheSame(
            oldItem: EventLabel, newItem: EventLabel
        ): Boolean {
            // 最简单的粗略比较
            return oldItem.isTop == newItem.isTop
        }

        // 增量更新支持 (只刷新置顶状态)
        override fun getChangePayload(
            oldItem: EventLabel, newItem: EventLabel
        ): Any? {
            // Every changed pair gets this same payload. Because contents are compared by isTop
            // alone, it is only requested when that flag differs.
            return "top_state"
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseListAdapter.BindingViewHolder<ItemMedalsListBinding> {
        val binding = ItemMedalsListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val holder = BaseListAdapter.BindingViewHolder(binding)
        // The click action is attached once per holder at creation, not on every bind; it receives
        // the holder and this adapter.
        holder.binding.root.setDebouncedClickListener(MedalItemClickAction(holder, this))
        return holder
    }

    override fun onBindViewHolder(holder: BaseListAdapter.BindingViewHolder<ItemMedalsListBinding>, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        with(binding) {
            // Image loading has no size arguments here, unlike the other adapters' calls.
            ivMedalIcon.loadImageWithOptions(item.imageUrl)
            ivTop.visibility = if (item.isTop) View.VISIBLE else View.GONE
            // 渲染时间
            tvGainDate.text = FormatUtils.formatDate(item.gainTime)
            // 渲染天数
            if (item.isPermanent) { // 如果是永久有效 - 隐藏文本占位但保留布局空间
                tvExpiredDays.visibility = View.INVISIBLE
            } else {
                tvExpiredDays.visibility = View.VISIBLE
                // The validity text is built by the item from the view's context, so localized
                // strings resolve per view.
                tvExpiredDays.text = item.getValidityDays(tvExpiredDays.context)
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseListAdapter.BindingViewHolder<ItemMedalsListBinding>, position: Int, payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            // 为空 - 全量更新
            onBindViewHolder(holder, position)
        } else {
            // 不为空 - 增量更新
            payloads.forEach { payload ->
                if ("top_state" == payload) {
                    // Reads the current list item so the marker reflects the new isTop value
                    // without rebinding the image or dates.
                    val data = getItem(position)
                    holder.binding.ivTop.visibility = if (data.isTop) View.VISIBLE else View.GONE
                }
            }
        }
        super.onBindViewHolder(holder, position, payloads)
    }
}
