/*
 * Forwards a gift tab tap to the adapter's listener, with the position fixed at bind time.
 */
package app.lime.audience

import android.view.View

class TabClickListener(
    val adapter: GiftTabAdapter,
    val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.listener.onItemClick(position)
    }
}
