package app.moment.ui

import android.view.View

/** Tap on a whole comment: reports the comment position with -1 for reply index and position. */
class ParentClickListener(
    private val adapter: CommentAdapter,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onItemClick.invoke(position, -1, -1, v.id)
    }
}
