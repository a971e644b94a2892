/*
 * Forwards a click to `CommentNotifyAdapter.onItemClick`, passing the position captured at
 * construction twice, plus the clicked view's id.
 */
package app.moment.ui

import android.view.View

internal class AdapterClickListener(
    private val owner: CommentNotifyAdapter,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.onItemClick(position, position, v.id)
    }
}
