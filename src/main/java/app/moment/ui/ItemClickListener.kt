/*
 * Reports a comment row click to `CommentAdapter2.onItemClick` as (captured position, -1, clicked
 * view id).
 */
package app.moment.ui

import android.view.View

internal class ItemClickListener(
    private val owner: CommentAdapter2,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.onItemClick(position, -1, v.id)
    }
}
