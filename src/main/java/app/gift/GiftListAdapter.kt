/*
 * Binds a grid of gift configs, and each cell shows an icon, name, price, lock badge and a
 * highlight for the gift whose giftId equals selectedGiftId. Selection is held here as a gift id.
 * GiftItemClickListener and updateSelection change it and redraw just the affected cells with
 * PAYLOAD_SELECT_STATE, while PAYLOAD_LOCK_STATE redraws only the lock badge. The lock depends on
 * isSvipTab, the session's SVIP flag and the user level, so a cell only shows a new lock state
 * after a full bind or the lock payload.
 */
package app.gift

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.actions.UserSession
import app.base.BaseListAdapter.BindingViewHolder
import app.ui.loadImageWithOptions
import app.ui.setDebouncedClickListener
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.databinding.ItemCommonGiftListBinding

/**
 * 内层适配器：4列礼物列表 (GiftListAdapter)
 */
class GiftListAdapter(
    val onItemClicked: Function3<@ParameterName(name = "giftPosition") Int, @ParameterName(name = "giftEntity") PP_GiftConfigData, @ParameterName(name = "isLocked") Boolean, Unit>
) : ListAdapter<PP_GiftConfigData, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    // ✅ 选中状态由 Adapter 自己维护 (存储的是 giftId)
    var selectedGiftId = -1

    /**
     * ✅ 核心：当前 Tab 是否属于 VIP 专属页
     * 由外层 GiftPageAdapter 在绑定时赋值
     */
    var isSvipTab = false

    companion object {
        /**
         * The payload-taking bind matches against these exact strings, so senders must pass these
         * constants.
         */
        const val PAYLOAD_SELECT_STATE = "select_state"
        const val PAYLOAD_LOCK_STATE = "lock_state"
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PP_GiftConfigData>() {
            // Gifts are matched by giftId. A kept gift whose name, price, icon or unlock level
            // changed is rebound by submitList.
            override fun areItemsTheSame(oldItem: PP_GiftConfigData, newItem: PP_GiftConfigData) = oldItem.giftId == newItem.giftId
            // Selection and lock are not compared here, so submitList alone does not redraw a cell
            // whose highlight or lock changed. Those changes go through the payloads.
            override fun areContentsTheSame(oldItem: PP_GiftConfigData, newItem: PP_GiftConfigData) =
                oldItem.giftName == newItem.giftName &&
                    oldItem.giftPrice == newItem.giftPrice &&
                    oldItem.iconUrl == newItem.iconUrl &&
                    oldItem.unLockLevel == newItem.unLockLevel
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCommonGiftListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = BindingViewHolder(binding)
        // There is one listener per holder. It reads the holder's position at tap time, so it
        // stays correct after items move.
        binding.root.setDebouncedClickListener(GiftItemClickListener(holder,this))
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BindingViewHolder<ItemCommonGiftListBinding>
        val data = getItem(position) ?: return

        // 1. 设置选中背景
        val isSelected = selectedGiftId == data.giftId
        viewHolder.binding.viewBg.isSelected = isSelected

        // 2. 设置锁 (也可通过 Payload 局部更新)
        val isLocked = isLocked(data)
        viewHolder.binding.ivLock.isVisible = isLocked
        viewHolder.binding.ivGift.loadImageWithOptions(data.iconUrl)
        viewHolder.binding.tvGiftName.text = data.giftName
        viewHolder.binding.tvGiftPrice.text = "${data.giftPrice}"
    }

    /**
     * With payloads, only the named parts are redrawn and unknown payload values are skipped. With
     * none, super falls back to the two-argument bind, which redraws the whole cell.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val viewHolder = holder as BindingViewHolder<ItemCommonGiftListBinding>
        if (payloads.isNotEmpty()) {
            // ✅ 处理局部刷新 Payload
            payloads.forEach { payload ->
                when (payload) {
                    PAYLOAD_SELECT_STATE -> {
                        val data = getItem(position)
                        viewHolder.binding.viewBg.isSelected = data != null && selectedGiftId == data.giftId
                    }
                    PAYLOAD_LOCK_STATE -> {
                        getItem(position)?.let { data ->
                            viewHolder.binding.ivLock.visibility =
                                if (isLocked(data)) View.VISIBLE else View.GONE
                        }
                    }
                }
            }
        } else {
            // 全量绑定
            super.onBindViewHolder(viewHolder, position, payloads)
        }
    }

    /**
     * 权限校验：SVIP 页签下的非 SVIP 用户，或等级不足时锁定
     */
    fun isLocked(data: PP_GiftConfigData): Boolean {
        // A missing person or level counts as level 0, so any gift with unLockLevel above 0 is
        // locked. Example: unLockLevel 10 with level 8 locks; level 10 does not.
        val currentLevel = UserSession.currentPerson()?.userLevelDetails?.currentLevel ?: 0
        // 逻辑：如果是 VIP 标签页且用户不是 VIP -> 锁定
        val isTabLocked = isSvipTab && !UserSession.isSvip()
        // 逻辑：普通等级不足 -> 锁定
        val isLevelLocked = data.unLockLevel > currentLevel
        return isTabLocked || isLevelLocked
    }

    fun updateSelection(newId: Int) {
        val oldId = selectedGiftId
        if (newId == oldId) return

        selectedGiftId = newId

        // ✅ 遍历找到旧位置和新位置，只刷新这两个 Item (使用 PayLoad)
        var oldIndex = -1
        var newIndex = -1

        // One pass finds both cells. An id not in the list, such as -1 for no selection, leaves
        // its index at -1, and that cell is not notified.
        currentList.forEachIndexed { index, data ->
            if (data.giftId == oldId) oldIndex = index
            if (data.giftId == newId) newIndex = index
        }

        if (oldIndex != -1) {
            notifyItemChanged(oldIndex, PAYLOAD_SELECT_STATE)
        }
        if (newIndex != -1) {
            notifyItemChanged(newIndex, PAYLOAD_SELECT_STATE)
        }
    }
}
