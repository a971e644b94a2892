/*
 * Handles a tap on a gift cell by moving the adapter's selectedGiftId to the tapped gift and
 * redrawing only the old and new cells with the select payload; it then reports the tap with its
 * lock state.
 */
package app.gift

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter.BindingViewHolder
import com.cytalix.uselib.databinding.ItemCommonGiftListBinding

class GiftItemClickListener(private val holder: BindingViewHolder<ItemCommonGiftListBinding>,
    private val adapter: GiftListAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return

        // 1. 记录旧的 ID
        val oldGiftId = adapter.selectedGiftId
        // The old index is looked up before selectedGiftId changes, so the cell that still shows
        // the old highlight can be cleared.
        val oldIndex = adapter.currentList.indexOfFirst { it.giftId == oldGiftId }

        // 2. ✅ 确定新的选中 ID (如果是 -1，则说明点击位置没有数据)
        val currentList = adapter.currentList
        val newGiftId = currentList.getOrNull(position)?.giftId ?: -1

        // 3. ✅ 如果 ID 发生了变化，我们就刷新
        if (newGiftId != oldGiftId) {
            // Example: gift 7 at index 2 is selected and the user taps index 5, which holds gift
            // 9. The selection becomes 9, and indexes 2 and 5 are redrawn. Tapping the selected
            // gift again skips this block but still calls back.
            adapter.selectedGiftId = newGiftId

            // 刷新旧的
            if (oldIndex != -1) {
                adapter.notifyItemChanged(oldIndex, GiftListAdapter.PAYLOAD_SELECT_STATE)
            }

            // 刷新新的 (只要 position 合法就刷新)
            if (position in 0 until adapter.currentList.size) {
                adapter.notifyItemChanged(position, GiftListAdapter.PAYLOAD_SELECT_STATE)
            }
        }

        // 4. 回调给页面 (仅在该位置有数据时)
        val pageData = adapter.currentList.getOrNull(position)
        if (pageData != null) {
            val isLocked = adapter.isLocked(pageData)
            adapter.onItemClicked(position, pageData, isLocked)
        }
    }
}
