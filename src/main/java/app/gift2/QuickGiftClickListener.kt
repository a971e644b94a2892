/*
 * Forwards a row tap to the adapter's onItemClick. The position comes from bindingAdapterPosition
 * at click time, so it reflects moves made after binding; RecyclerView reports NO_POSITION (-1) if
 * the holder is no longer bound.
 */
package app.gift2

import android.view.View
import app.base.BaseListAdapter
import com.cytalix.uselib.bianjava.DlQuickGiftEntity

class QuickGiftClickListener(@JvmField val adapter: QuickGiftAdapter, @JvmField val holder: BaseListAdapter.BindingViewHolder<*>, @JvmField val item: DlQuickGiftEntity) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onItemClick.invoke(holder.bindingAdapterPosition, item.giftId ,item.count)
    }
}
