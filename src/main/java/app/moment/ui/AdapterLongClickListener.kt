/*
 * Forwards a long press to `CommentNotifyAdapter.onItemClick` as (captured position, captured
 * position, clicked view id).
 */
package app.moment.ui

import android.view.View

internal class AdapterLongClickListener(
    private val owner: CommentNotifyAdapter,
    private val position: Int,
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        owner.onItemClick(position, position, v.id)
        // Returning true consumes the long press, so Android does not follow it with a normal
        // click.
        return true
    }
}
