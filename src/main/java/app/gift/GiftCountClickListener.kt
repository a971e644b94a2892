/*
 * Forwards the string bound to one count row to the owning adapter's onItemClick.
 */
package app.gift

import android.view.View

internal class GiftCountClickListener(
    private val owner: GiftCountAdapter2,
    private val item: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 传递数值给回调
        owner.onItemClick(item)
    }
}
