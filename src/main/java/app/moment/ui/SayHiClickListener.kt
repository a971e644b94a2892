/*
 * Handles a say-hi tap on a moment row by logging "click_sayhi" and reporting the row's position
 * and tvSayHi's view id to the list adapter's itemClickListener.
 */
package app.moment.ui

import app.analytics.EventTracker2
import app.base.BaseListAdapter.BindingViewHolder
import com.dradabex.moment_lib.databinding.ItemMyMomentBinding
import com.dradabex.moment_lib.widget.SayHiView

class SayHiClickListener(
    private val binding: ItemMyMomentBinding,
    adapter: MomentListAdapter,
    holder: BindingViewHolder<ItemMyMomentBinding>
) : SayHiView.OnSayHiClickListener {

    private val adapter = adapter
    private val holder = holder
    override fun onSayHiClick() {
        EventTracker2.trackEvent("click_sayhi", null)
        // The position is read at click time, so it follows moved rows. It is NO_POSITION (-1)
        // when the holder no longer maps to data.
        adapter.itemClickListener.onItemClick(holder.bindingAdapterPosition, binding.tvSayHi.id)
    }
}
