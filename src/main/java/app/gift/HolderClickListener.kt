/*
 * Handles item clicks for two adapters, chosen by the constructor used: flag 0 for GiftBagAdapter
 * and flag 1 for PkBossAdapter. The gift branch reads the row at click time and finds the
 * previously selected row by scanning currentList. It then stores the new selectedGiftId,
 * refreshes both rows with a "gift_select_state" payload and calls onItemClicked. The PkBoss
 * branch only forwards the holder's position to that adapter's clickListener.
 */
package app.gift

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.lime.audience.PkBossAdapter

class HolderClickListener(private val flag: Int, private val holder: BaseListAdapter.BindingViewHolder<*>, private val adapter: RecyclerView.Adapter<*>): View.OnClickListener{
    constructor(holder: BaseListAdapter.BindingViewHolder<*>, giftBagAdapter: GiftBagAdapter): this(0, holder, giftBagAdapter)

    constructor(pkBossAdapter: PkBossAdapter, holder: BaseListAdapter.BindingViewHolder<*>): this(1, holder, pkBossAdapter)

    override fun onClick(v: View?) {
        when (flag) {
            0 -> {
                val holder: BaseListAdapter.BindingViewHolder<*> = holder as BaseListAdapter.BindingViewHolder<*>
                val adapter: GiftBagAdapter = adapter as GiftBagAdapter
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    val oldGiftId = adapter.selectedGiftId

                    val oldList = adapter.currentList
                    // oldPos stays -1 when no row has the old id, such as the initial -1, so only
                    // the new row is refreshed.
                    var oldPos = -1
                    for (i in oldList.indices) {
                        if (oldList[i].giftId == oldGiftId) {
                            oldPos = i
                            break
                        }
                    }

                    val newGift = adapter.getGiftAt(pos)
                    // -1 when pos is outside currentList, which matches the "nothing selected"
                    // value.
                    val newGiftId = newGift?.giftId ?: -1

                    if (newGiftId != oldGiftId) {
                        adapter.selectedGiftId = newGiftId

                        val payload = Bundle().apply {
                            putBoolean("gift_select_state", true)
                        }
                        if (oldPos >= 0 && oldPos < adapter.currentList.size)
                            adapter.notifyItemChanged(oldPos, payload)
                        if (pos >= 0 && pos < adapter.currentList.size)
                            adapter.notifyItemChanged(pos, payload)
                    }

                    // Runs even when the tapped gift was already selected, so the callback fires
                    // on repeated taps.
                    val gift = adapter.getGiftAt(pos)
                    if (gift != null) {
                        adapter.onItemClicked(pos, gift)
                    }
                }
            }
            else -> {
                val adapter: PkBossAdapter = adapter as PkBossAdapter
                val holder: BaseListAdapter.BindingViewHolder<*> = holder as BaseListAdapter.BindingViewHolder<*>
                adapter.clickListener.setSelectedPosition(holder.adapterPosition)
            }
        }
    }
}
