/*
 * Pages gift categories, and each page holds its own four-column grid backed by a GiftAdapter
 * created with its view holder. Clicks in any grid reach this adapter's onItemClick through
 * GiftClickRelay. Bound page adapters are kept by position in giftAdapters, so lock refreshes and
 * the restored selection reach them without rebinding the pages.
 */
package app.gift2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.collection.SparseArrayCompat
import androidx.collection.forEach
import androidx.collection.set
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cytalix.agoralib.databinding.DlItemGiftVpBinding
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.multi.RoomGiftConfigsData

import app.base.BaseListAdapter
import app.base.BaseListAdapter.BindingViewHolder

class GiftPagerAdapter(context: Context, val onItemClick: (PP_GiftConfigData) -> Unit) : BaseListAdapter<RoomGiftConfigsData, RecyclerView.ViewHolder>(context) {

    /**
     * Filled during binding. A position whose page was never bound has no entry, so
     * refreshLockState skips it.
     */
    val giftAdapters = SparseArrayCompat<GiftAdapter?>(0)
    var selectedTabPosition = -1
    var selectedGiftId = -1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = DlItemGiftVpBinding.inflate(inflater, parent, false)
        binding.rvGifts.layoutManager = GridLayoutManager(
            binding.rvGifts.context,
            4,
            GridLayoutManager.VERTICAL,
            false
        )
        binding.rvGifts.adapter = GiftAdapter(binding.rvGifts.context, GiftClickRelay(this))
        return BindingViewHolder(binding)
    }

    fun refreshLockState() {
        // Sends the lock payload over every row of each stored adapter, so only the lock badges
        // are rebound and the icons are not reloaded.
        giftAdapters.forEach { _, adapter -> adapter?.notifyItemRangeChanged(0, adapter.itemCount, "PAYLOAD_LOCK_CHANGE") }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder<DlItemGiftVpBinding>
        val item = getItem(position) ?: return
        val giftAdapter = holder.binding.rvGifts.adapter as? GiftAdapter
        // 为每个GiftAdapter设置VIP专属标识
        giftAdapter?.lockEnabled = item.title == "SVIP"
        giftAdapter?.submitList(item.gifts)
        // 按位置保存GiftAdapter
        giftAdapters[position] = giftAdapter
        // 如果这是当前选中的标签位置，应用选中状态
        if (position == selectedTabPosition && selectedGiftId != -1) {
            val currentAdapter = giftAdapters[position]
            currentAdapter?.setSelectedGift(selectedGiftId)

        }
    }

}
