/*
 * Forwards a click to `CommentNotifyAdapter.onItemClick` as (captured position, -1, clicked view
 * id).
 */
package app.moment.ui

import android.view.View

internal class AdapterSecondaryClickListener(
    private val owner: CommentNotifyAdapter,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.onItemClick(position, -1, v.id)
    }
}
