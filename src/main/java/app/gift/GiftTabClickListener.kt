/*
 * Passes the bind-time position to the owner's onTabSelected and leaves selectedPosition
 * unchanged.
 */
package app.gift

import android.view.View

internal class GiftTabClickListener(
    private val owner: SendGiftTabAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val pos = position
        with(owner) {
            onTabSelected(pos)
        }
    }

}
