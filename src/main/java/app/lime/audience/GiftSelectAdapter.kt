/*
 * Shows selectable gift tiles with an optional lock badge. A full bind loads the icon, name and
 * price, computes the lock, attaches a debounced click and sets the selection highlight.
 * selectGift finds the rows of the old and new gift ids and notifies only those rows with a select
 * payload. A lock payload recomputes only the badge.
 */
package app.lime.audience

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.actions.UserSession
import app.base.BaseListAdapter
import app.base.BaseListAdapter.BindingViewHolder
import app.ui.loadImageWithOptions
import app.ui.setDebouncedClickListener
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.ItemRoomSendGiftBinding
import com.cytalix.uselib.bianjava.PP_GiftConfigData

// 礼物选择Adapter
/**
 * 礼物选择Adapter
 */
class GiftSelectAdapter(
    context: Context,
    private val lockEnabled: Boolean,
    private val onSelect: (PP_GiftConfigData) -> Unit
) : BaseListAdapter<PP_GiftConfigData, RecyclerView.ViewHolder>(context) {
    
    /**
     * Compared against giftId. No row is highlighted unless an item's id equals the stored value.
     */
    var selectedGiftId: Int = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemRoomSendGiftBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

    override fun bindPayload(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payload: Any
    ) {
        super.bindPayload(holder, position, payload)
        val bh = holder as BindingViewHolder<*>
        
        when (payload) {
            "PAYLOAD_SELECT_CHANGE" -> {
                // 只更新选中状态
                val item = getItem(position) as? PP_GiftConfigData
                // A missing item counts as unselected.
                val isSelected = item != null && selectedGiftId == item.giftId
                val binding = bh.binding as ItemRoomSendGiftBinding
                binding.irsgViewSelect.isSelected = isSelected
            }
            "PAYLOAD_LOCK_CHANGE" -> {
                // 只更新锁图标状态
                val userLevel = UserSession.currentUser()?.userLevelDetails?.currentLevel ?: 0
                // A gift is locked if locking is enabled and the user lacks gift privilege, or if
                // its unlock level is above the user's level. For example, unlock level 10 with
                // user level 7 is locked. With no current user, the level is 0.
                val isLock = (lockEnabled && !UserSession.hasGiftPrivilege()) ||
                    ((getItem(position) as? PP_GiftConfigData)?.unLockLevel ?: 0) > userLevel
                val binding = bh.binding as ItemRoomSendGiftBinding
                binding.ivLock.visibility = if (isLock) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * This does not return early when the id is unchanged. In that case the same row is notified
     * twice.
     */
    fun selectGift(giftId: Int) {
        val old = selectedGiftId
        selectedGiftId = giftId
        
        var oldPosition = -1
        var newPosition = -1
        
        // Each item is cast without a check. If ids repeat, the last matching index wins.
        items.forEachIndexed { index, it ->
            if ((it as PP_GiftConfigData).giftId == giftId) {
                newPosition = index
            }
            if (it.giftId == old) {
                oldPosition = index
            }
        }
        
        // 只更新需要更新的项
        if (oldPosition >= 0) {
            // The old gift's row is cleared by recomputing it against the new selectedGiftId.
            notifyItemChanged(oldPosition, "PAYLOAD_SELECT_CHANGE")
        }
        if (newPosition >= 0) {
            notifyItemChanged(newPosition, "PAYLOAD_SELECT_CHANGE")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bh = holder as BindingViewHolder<*>
        
        // 绑定数据
        val data = getItem(position) as? PP_GiftConfigData
        // A null item skips the content binding, but the selection state below is still applied.
        data?.let { d ->
            val binding = bh.binding as ItemRoomSendGiftBinding
            binding.irsgIvGift.loadImageWithOptions(
                d.iconUrl, 
                placeHolder = R.drawable.icon_lime_gift_l
            )
            binding.irsgTvName.text = d.giftName
            binding.irsgTvCount.text = d.giftPrice.toString()
            
            // 检查锁状态
            val userLevel = UserSession.currentUser()?.userLevelDetails?.currentLevel ?: 0
            val isLock = (lockEnabled && !UserSession.hasGiftPrivilege()) ||
                ((getItem(position) as? PP_GiftConfigData)?.unLockLevel ?: 0) > userLevel
            
            binding.ivLock.visibility = if (isLock) View.VISIBLE else View.GONE
            
            // 点击监听器
            setDebouncedClickListener({
                onSelect(d)
            }, binding.root)
        }
        
        // 绑定选中状态
        val isSelected = selectedGiftId == (getItem(position) as? PP_GiftConfigData)?.giftId
        (bh.binding as ItemRoomSendGiftBinding).irsgViewSelect.isSelected = isSelected
    }
}
