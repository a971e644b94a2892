/*
 * Shows PP_GiftConfigData cells with icon, name, price, a selection highlight and a lock badge,
 * and hands a tapped gift to select. The highlight follows selectedGiftId rather than a position.
 * updateSelectedGiftId redraws only the old and new rows through "PAYLOAD_SELECT_CHANGE" in
 * bindPayload. The lock badge uses the same rule in the full bind and for "PAYLOAD_LOCK_CHANGE".
 */
package app.gift

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.actions.UserSession
import app.base.BaseListAdapter
import binding.ViewBindingBase
import app.ui.loadImageWithOptions
import app.ui.setDebouncedClickListener
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.databinding.ItemSendGiftBinding

internal class SendGiftAdapter(
    context: Context,
    val select: (PP_GiftConfigData) -> Unit
) : BaseListAdapter<Any?, ViewBindingBase>(context) {
    /**
     * Stays 0 until updateSelectedGiftId runs, so no cell is highlighted unless a gift has id 0.
     */
    internal var selectedGiftId: Int = 0
    /**
     * Changing this alone redraws nothing; cells pick it up on their next bind or a lock payload.
     */
    internal var lockEnabled: Boolean = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ItemSendGiftBinding.inflate(inflater, parent, false)
            .let { binding -> BindingViewHolder(binding) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder<ItemSendGiftBinding>
        val giftConfig = getItem(position) as PP_GiftConfigData?
        val isSelected = giftConfig != null && selectedGiftId == giftConfig.giftId
        // Missing login data or level counts as level 0.
        val userLevel =
            UserSession.getLoginResultData()?.userLevelDetails?.currentLevel ?: 0
        with(holder.binding) {
            isgViewSelect.isSelected = isSelected
            (getItem(position) as PP_GiftConfigData?)?.also {
                isgIvGift.loadImageWithOptions(it.iconUrl)
                isgTvName.text = it.giftName
                isgTvCount.text = it.giftPrice.toString()
                val hideLock = !lockEnabled || UserSession.hasVipCardPass()
                // Elvis binds tighter than >, so this reads !hideLock || (unLockLevel ?: 0) >
                // userLevel. For example, lockEnabled true without a VIP pass shows the lock on
                // every gift. Otherwise unLockLevel 5 against level 3 shows it, while 3 against 3
                // does not.
                val showLock = !hideLock || (getItem(position) as PP_GiftConfigData?)?.unLockLevel
                    ?: 0 > userLevel
                ivLock.visibility = if (showLock) View.VISIBLE else View.GONE
                // A new listener on every bind makes a recycled cell report its current gift.
                setDebouncedClickListener(SendGiftClickListener(this@SendGiftAdapter, it), root)
            }
        }

    }

    internal fun updateSelectedGiftId(giftId: Int) {
        val previousSelected = selectedGiftId
        selectedGiftId = giftId

        // 通知之前选中的项取消选中
        var previousIndex = -1
        var currentIndex = -1
        // Every item must be a non-null PP_GiftConfigData here, or the cast throws; one pass finds
        // both the old row and the new row.
        currentList.forEachIndexed { index, gift ->
            gift as PP_GiftConfigData
            if (gift.giftId == giftId) {
                currentIndex = index
            }
            if (gift.giftId == previousSelected) {
                previousIndex = index
            }
        }

        // An index of -1 means that id is not in the current list, so no row is redrawn for it.
        if (previousIndex >= 0) {
            notifyItemChanged(previousIndex, "PAYLOAD_SELECT_CHANGE")
        }
        if (currentIndex >= 0) {
            notifyItemChanged(currentIndex, "PAYLOAD_SELECT_CHANGE")
        }
    }

    override fun bindPayload(holder: RecyclerView.ViewHolder, position: Int, payload: Any) {
        holder as BindingViewHolder<ItemSendGiftBinding>
        super.bindPayload(holder, position, payload)
        when (payload) {
            "PAYLOAD_SELECT_CHANGE" -> {
                val itemId = (getItem(position) as PP_GiftConfigData?)?.run {
                    selectedGiftId == giftId
                } ?: false
                with(holder.binding) {
                    isgViewSelect.isSelected = itemId
                }
            }

            "PAYLOAD_LOCK_CHANGE" -> {
                val userLevel =
                    UserSession.getLoginResultData()?.userLevelDetails?.currentLevel ?: 0
                val hideLock = !lockEnabled || UserSession.hasVipCardPass()
                // Uses the same lock rule as the full bind.
                val showLock = !hideLock || (getItem(position) as PP_GiftConfigData?)?.unLockLevel
                    ?: 0 > userLevel
                holder.binding.ivLock.visibility = if (showLock) View.VISIBLE else View.GONE
            }
        }
    }

}
