/*
 * Sends a tap on a row to the adapter's clickListener as a buy click with the holder's position,
 * unless AccountManager reports a fast click.
 */
package app.adapter

import android.view.View
import app.base.BaseListAdapter

class RechargeBuyClickListener (
    private val owner: CallHistoryAdapter,
    private val viewHolder: BaseListAdapter.BindingViewHolder<*>,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(owner) {
            if (!common.AccountManager.isFastClick()) {
                clickListener.onBuyClick(viewHolder.adapterPosition)
            }
        }
    }
}
