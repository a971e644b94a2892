package app.moment.ui

import android.view.View

/**
 * Long press on a whole comment: reports the position a second time as the third argument, as
 * the inner replies' long press does, and consumes the press.
 */
class ParentLongClickListener(
    private val adapter: CommentAdapter,
    private val position: Int,
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        adapter.onItemClick.invoke(position, -1, position, v.id)
        return true
    }
}
