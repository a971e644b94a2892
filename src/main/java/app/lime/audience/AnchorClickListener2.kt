/*
 * Forwards a tap on a followed-anchor row to the adapter's itemClickListener, passing the holder's
 * position as it is at tap time.
 */
package app.lime.audience

import android.view.View
import app.base.BaseListAdapter

class AnchorClickListener2(
    val adapter: FollowAnchorAdapter,
    val holder: BaseListAdapter.BindingViewHolder<*>,
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.itemClickListener.onItemClick(holder.adapterPosition)
    }
}
