/*
 * Builds the pages of a gift picker, where each RoomGiftConfigsData becomes one page holding a
 * four-column grid of its gifts with its own GiftSelectAdapter. Each page adapter created is kept
 * in pageAdapters under its page position. This lets notifyLockChanged refresh the lock state on
 * every stored page, and lets a bind apply a highlight requested before the page existed. Gift
 * taps reach onGiftSelected together with the page position.
 */
package app.lime.audience

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import com.quadaria.lime_lib.databinding.ItemRoomSendGiftVpBinding
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.multi.RoomGiftConfigsData
import gift.GiftSelectHandler

class GiftPagerAdapter(
    context: Context,
    select: GiftSelectHandler,
) : BaseListAdapter<RoomGiftConfigsData, BaseListAdapter.BindingViewHolder<*>>(context) {

    val onGiftSelected: GiftSelectHandler = select

    val pageAdapters = SparseArrayCompat<GiftSelectAdapter>(0)
    /**
     * selectedIndex is the page and pendingHighlight is the gift to highlight there, and -1 in
     * either means none. Neither value is changed inside this adapter.
     */
    var selectedIndex = -1
    var pendingHighlight = -1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int,
    ): BaseListAdapter.BindingViewHolder<*> {
        return BindingViewHolder(ItemRoomSendGiftVpBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseListAdapter.BindingViewHolder<*>, position: Int) {
        val item = getItem(position) ?: return
        // Only a title exactly equal to "SVIP" marks the page as SVIP for its gift adapter.
        val isSVip = item.title == "SVIP"
        val gifts = item.gifts ?: return

        holder.getBinding<ItemRoomSendGiftVpBinding>().rsgvRv.layoutManager = GridLayoutManager(context, 4)
        val adapter = GiftSelectAdapter(context, isSVip) { onGiftSelected(position, it) }
        adapter.submitList(gifts)
        holder.getBinding<ItemRoomSendGiftVpBinding>().rsgvRv.adapter = adapter
        // Rebinding a position replaces its stored adapter, and entries are not removed when a
        // page is recycled.
        pageAdapters.put(position, adapter)

        // 如果有待高亮的礼物，应用高亮
        if (position == selectedIndex && pendingHighlight != -1) {
            pageAdapters.get(position)?.selectGift(pendingHighlight)
        }
    }

    fun notifyLockChanged() {
        for (i in 0 until pageAdapters.size()) {
            val pageAdapter: GiftSelectAdapter? = pageAdapters.valueAt(i)
            pageAdapter?.notifyItemRangeChanged(0, pageAdapter.itemCount, "PAYLOAD_LOCK_CHANGE")
        }
    }
}
