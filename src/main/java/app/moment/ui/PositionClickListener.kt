/*
 * Calls the CommentAdapter's onItemClick with the position, -1, the position again and the clicked
 * view's ID.
 */
package app.moment.ui

import android.view.View

class PositionClickListener(
    private val adapter: CommentAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        this.adapter.onItemClick.invoke(position, -1, position, v.id)
    }
}
