/*
 * Reports a "view more" click to `CommentAdapter2.onItemClick` as (position, position, view id),
 * which differs from a long press only by view id.
 */
package app.moment.ui

import android.view.View

internal class ViewMoreClickListener(
    private val owner: CommentAdapter2,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.onItemClick(position, position, v.id)
    }
}
