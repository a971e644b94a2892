/*
 * Shows gift-wall entries through ListAdapter, so submitted lists are diffed item by item. Items
 * are matched by giftName, and only a lightCount change counts as changed content. Such a change
 * produces the "light_count_changed" payload. The payload overload of onBindViewHolder then
 * updates only the alpha and the count text, while an empty payload list falls back to the full
 * bind. Row clicks are wired once per holder at creation through a debounced HolderClickListener.
 * The onItemClick lambda is exposed as a public field.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cytalix.uilib.databinding.ItemGiftWallListBinding
import com.cytalix.uselib.bianjava.GiftWallEntity
import app.ui.loadImageWithOptions
import app.language.LanguageUtils
import app.ui.setDebouncedClickListener
import app.moment.ui.HolderClickListener
import app.base.BaseListAdapter.BindingViewHolder

class GiftWallAdapter2(
    val onItemClick: (GiftWallEntity, Int) -> Unit
) : ListAdapter<GiftWallEntity, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<GiftWallEntity>() {
            override fun areItemsTheSame(
                oldItem: GiftWallEntity,
                newItem: GiftWallEntity
            ): Boolean {
                // Identity is giftName, so renaming a gift shows up as one removal plus one
                // insertion.
                return oldItem.giftName == newItem.giftName // 或者使用唯一 ID
            }

            // Only lightCount is compared. A change to only the icon or isLitUp under the same
            // giftName and lightCount is not redrawn.
            override fun areContentsTheSame(
                oldItem: GiftWallEntity,
                newItem: GiftWallEntity
            ): Boolean {
                // 只比较影响 UI 的字段（如亮灯点数）
                return oldItem.lightCount == newItem.lightCount
            }

            /**
             * 当 areItemsTheSame=true 但 areContentsTheSame=false 时调用
             * 返回具体变化的 payload，指导 Adapter 做局部刷新
             */
            override fun getChangePayload(oldItem: GiftWallEntity, newItem: GiftWallEntity): Any? {
                // The fixed marker must equal the string checked in the payload overload below;
                // otherwise partial updates do nothing.
                return "light_count_changed" // 只需要标记“有变化”
            }
        }
    }


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Sends the framework bind to the typed overload. The cast holds because
        // onCreateViewHolder always builds a BindingViewHolder over ItemGiftWallListBinding.
        onBindViewHolder(holder as BindingViewHolder<ItemGiftWallListBinding>, position)
    }

    fun onBindViewHolder(holder: BindingViewHolder<ItemGiftWallListBinding>, position: Int) {
        val context = holder.binding.root.context
        val item = getItem(position)

        holder.binding.ivGiftIcon.loadImageWithOptions(item.giftIcon, 56, 56)
        holder.binding.tvGiftName.text = item.giftName
        holder.binding.tvLitUpCount.text = item.getLightCountFormat(context)

        // Gifts that are not lit are dimmed to 40% opacity.
        holder.binding.root.alpha = if (item.isLitUp) 1f else 0.4f
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding = ItemGiftWallListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = BindingViewHolder(binding)
        // The language at index 2 of supportedLanguages gets 10 sp count text, and every other
        // language gets 12 sp. This size is fixed when the holder is created, so a language change
        // only affects holders created afterwards.
        if (LanguageUtils.getLanguage2() == LanguageUtils.supportedLanguages[2]) {
            holder.binding.tvLitUpCount.setTextSize(10f)
        } else {
            holder.binding.tvLitUpCount.setTextSize(12f)
        }
        // The click listener is attached once per holder here, not on every bind. It gets type 1,
        // the holder and this adapter.
        holder.binding.root.setDebouncedClickListener(HolderClickListener(1, holder, this))
        return holder
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val h = holder as BindingViewHolder<ItemGiftWallListBinding>
        // An empty payload list means a first bind or a full change, so the whole row is rebound.
        if (payloads.isEmpty()) {
            // 第一次绑定或数据完全变化，全量刷新
            onBindViewHolder(h, position)
        } else {
            // 局部刷新
            payloads.forEach { payload ->
                if (payload == "light_count_changed") {
                    // When several diffs are merged, the same marker can appear more than once,
                    // and the update simply repeats.
                    val item = getItem(position)
                    h.binding.root.alpha = if (item.isLitUp) 1f else 0.4f
                    h.binding.tvLitUpCount.text = item.getLightCountFormat(h.binding.root.context)
                }
            }
        }
    }

}
