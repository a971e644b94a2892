/*
 * Shows one page of gifts as cards with an icon, name, price and lock badge, and tracks one
 * selected gift by id. Selection and lock state are refreshed either by a full bind or by partial
 * binds keyed on PAYLOAD_SELECT_CHANGE and PAYLOAD_LOCK_CHANGE. Both paths compute the same
 * values, so a rule change must be made in both places.
 */
package app.gift2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cytalix.agoralib.databinding.DlItemGiftBinding
import com.cytalix.uselib.bianjava.PP_GiftConfigData

import app.actions.UserSession
import app.base.BaseListAdapter
import app.base.BaseListAdapter.BindingViewHolder
import app.ui.loadImageWithOptions

class GiftAdapter(context: Context, val onItemClick: (PP_GiftConfigData) -> Unit) :
    BaseListAdapter<PP_GiftConfigData, RecyclerView.ViewHolder>(context) {

    /**
     * A value of -1 selects no gift. Both bind paths compare it with giftId.
     */
    var selectedGiftId: Int = -1
    /**
     * When true, every gift shows a lock unless the current user is SVIP.
     */
    var lockEnabled: Boolean = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = DlItemGiftBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

    override fun bindPayload(holder: RecyclerView.ViewHolder, position: Int, payload: Any) {
        holder as BindingViewHolder<DlItemGiftBinding>
        super.bindPayload(
            holder,
            position,
            payload
        )
        if (payload == "PAYLOAD_SELECT_CHANGE") {
            val item = getItem(position)
            val isSelected = selectedGiftId == item?.giftId
            holder.binding.viewBackground.isSelected = isSelected
        } else if (payload == "PAYLOAD_LOCK_CHANGE") {
            val cur = UserSession.currentPerson()
            val level = cur?.userLevelDetails?.currentLevel ?: 0
            // This is the same lock rule as in the full bind. The lock is forced on when
            // lockEnabled is set and the user is not SVIP. Otherwise it shows only when the gift's
            // unLockLevel exceeds the user's level, so unLockLevel 5 with level 3 shows it. A
            // missing level or unLockLevel counts as 0.
            val isShowLock = if (lockEnabled && !UserSession.isSvip()) true else
                (getItem(position)?.unLockLevel ?: 0) > level

            holder.binding.ivLock.visibility = if (isShowLock) View.VISIBLE else View.GONE
        }
    }

    /**
     * 更新礼物选中状态的方法
     */
    fun setSelectedGift(giftId: Int) {
        val previousId = selectedGiftId
        selectedGiftId = giftId
        // 查找新旧选中项的位置
        var oldPosition = -1
        var newPosition = -1
        // One pass finds both rows. If the old and new ids are equal, the same row is notified
        // twice.
        currentList.forEachIndexed { index, data ->
            if (data.giftId == giftId) newPosition = index
            if (data.giftId == previousId) oldPosition = index
        }
        // 局部刷新，避免全量刷新
        if (oldPosition >= 0) notifyItemChanged(oldPosition, "PAYLOAD_SELECT_CHANGE")
        if (newPosition >= 0) notifyItemChanged(newPosition, "PAYLOAD_SELECT_CHANGE")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder<DlItemGiftBinding>
        val item = getItem(position) ?: return
        val isSelected = item.giftId == selectedGiftId
        val cur = UserSession.currentPerson()
        val level = cur?.userLevelDetails?.currentLevel ?: 0
        holder.binding.run {
            viewBackground.isSelected = isSelected
            ivGift.loadImageWithOptions(item.iconUrl, 75, 75)
            tvGiftName.text = item.giftName ?: ""
            tvCoinsCount.text = "${item.giftPrice}"
            // 处理礼物的锁定状态
            val isShowLock = if (lockEnabled && !UserSession.isSvip()) true else
                (getItem(position)?.unLockLevel ?: 0) > level

            ivLock.visibility = if (isShowLock) View.VISIBLE else View.GONE

            // The click passes the bound item to onItemClick, not its position.
            root.setOnClickListener {
                onItemClick.invoke(item)
            }
        }
    }
}
