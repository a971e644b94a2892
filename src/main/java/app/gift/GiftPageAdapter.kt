/*
 * Pages gift groups. Each page holds an inner 4-column grid backed by its own GiftListAdapter,
 * created once per page holder. Binding a page sets the inner adapter's SVIP-tab flag, pushes
 * selectedPosition into it and submits the page's gifts. Taps in the inner grid come back through
 * the inner callback and are forwarded to onItemClicked with the page index and page data.
 * Selection itself stays in the inner adapter.
 */
package app.gift

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter.BindingViewHolder
import decoration.SpaceItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.multi.RoomGiftConfigsData
import com.cytalix.uselib.databinding.ItemCommonGiftListPageBinding

/**
 * 外层适配器：分页容器 (GiftPageAdapter)
 */
class GiftPageAdapter(
    val onItemClicked: (Int, RoomGiftConfigsData, Int, PP_GiftConfigData, Boolean) -> Unit
) : ListAdapter<RoomGiftConfigsData, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    // ✅ 统一管理选中状态 (-1 表示未选中)
    // 外层存储状态，传给所有子 Adapter
    var selectedPosition: Int = -1

    companion object {
        private const val PAYLOAD_PAGE_SELECT_STATE = "page_select_state"
        private const val PAYLOAD_LOCK_STATE = "page_lock_state"
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RoomGiftConfigsData>() {
            // Pages are matched by title, so two pages with the same title count as one item to
            // DiffUtil.
            override fun areItemsTheSame(oldItem: RoomGiftConfigsData, newItem: RoomGiftConfigsData) = oldItem.title == newItem.title

            /**
             * 逐个比较 List 里的 giftId，只要顺序或内容有变，就强制刷新。
             */
            override fun areContentsTheSame(oldItem: RoomGiftConfigsData, newItem: RoomGiftConfigsData): Boolean {
                // Only the order and set of gift ids matter. [3,5,8] against [3,8,5] is a change
                // and rebinds the page, while new names or prices under the same ids are not. A
                // null list on either side, or a size change, always counts as changed.
                val oldList = oldItem.gifts
                val newList = newItem.gifts

                // 1. 如果其中有一个是空的，或者长度不一样，肯定变了
                if (oldList == null || newList == null || oldList.size != newList.size) {
                    return false
                }

                // 2. 逐个比对 ID (这是判断页面数据是否变化的关键)
                val oldIds = oldList.map { it.giftId }.toList()
                val newIds = newList.map { it.giftId }.toList()

                // 只要有一个 ID 对不上，就判定为 未更新 (false)，触发 RecyclerView 重新绘制
                return oldIds == newIds
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCommonGiftListPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = BindingViewHolder(binding)
        val rv = binding.rvGiftList
        rv.layoutManager = GridLayoutManager(parent.context, 4)
        // GiftListAdapter uses the default view type 0, so this pool keeps up to 20 spare gift
        // cells.
        rv.recycledViewPool.setMaxRecycledViews(0, 20)

        // The page index is read from the holder at tap time rather than captured here, so it
        // follows the page after reordering. A page that is unbound or gone yields no callback.
        rv.adapter = GiftListAdapter { giftPos, giftEntity, isLocked ->
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { index ->
                val pageData = getPage(index)

                // ✅ 选中状态由子 Adapter 维护，这里只负责把点击回调出去
                pageData?.let { data ->
                    onItemClicked(index, data, giftPos, giftEntity, isLocked)
                }
            }
        }

        rv.itemAnimator = null
        rv.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(0f), SizeUtils.dp2px(3f)))
        rv.setHasFixedSize(true)
        rv.setItemViewCacheSize(5)
        return holder
    }

    fun getPage(position: Int) = currentList.getOrNull(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewHolder = holder as BindingViewHolder<ItemCommonGiftListPageBinding>
        val pageData = getItem(position)

        viewHolder.binding.rvGiftList.adapter?.let { adapter ->
            if (adapter is GiftListAdapter) {
                // ✅ 核心逻辑：判定当前页签是否为独立的 VIP 标签页
                val isVipPage = pageData.isSVIPTab
                // The range notify runs on the gifts still in the inner adapter before submitList,
                // so kept cells get their lock badge redrawn under the new flag.
                if (adapter.isSvipTab != isVipPage) {
                    adapter.isSvipTab = isVipPage
                    // 标签性质改变，刷新内层列表所有 Item 的锁状态
                    if (adapter.itemCount > 0) {
                        adapter.notifyItemRangeChanged(0, adapter.itemCount, GiftListAdapter.PAYLOAD_LOCK_STATE)
                    }
                }
                // selectedPosition is handed over as the id that updateSelection compares with
                // giftId. It runs before submitList, which diffs asynchronously, so newly bound
                // cells already see the selection.
                adapter.updateSelection(selectedPosition)
                adapter.submitList(pageData.gifts)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val viewHolder = holder as BindingViewHolder<ItemCommonGiftListPageBinding>
        if (payloads.isNotEmpty()) {
            payloads.forEach { payload ->
                when (payload) {
                    // Page payloads are forwarded to the inner adapter: the select payload
                    // re-applies selectedPosition, and the lock payload redraws every inner lock
                    // badge.
                    PAYLOAD_PAGE_SELECT_STATE -> {
                        viewHolder.binding.rvGiftList.adapter?.let {
                            if (it is GiftListAdapter) it.updateSelection(selectedPosition)
                        }
                    }
                    // ✅ 刷新内层列表的锁状态
                    PAYLOAD_LOCK_STATE -> {
                        viewHolder.binding.rvGiftList.adapter?.let {
                            if (it is GiftListAdapter) {
                                it.notifyItemRangeChanged(0, it.itemCount, GiftListAdapter.PAYLOAD_LOCK_STATE)
                            }
                        }
                    }
                }
            }
        } else {
            super.onBindViewHolder(viewHolder, position, payloads)
        }
    }
}
