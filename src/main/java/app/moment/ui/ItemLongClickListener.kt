/*
 * Reports a long press to `CommentAdapter2.onItemClick` as (captured position, captured position,
 * view id). It consumes the long press so no click follows.
 */
package app.moment.ui

import android.view.View

internal class ItemLongClickListener(
    private val owner: CommentAdapter2,
    private val position: Int,
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        owner.onItemClick(position, position, v.id)
        return true
    }
}
