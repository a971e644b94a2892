package app.moment.ui

import android.view.View
import app.ui2.MomentHelper
import com.cytalix.uselib.bianjava.CommentEntity

/** Reply name of a comment: opens the profile of the one replied to. kind is the caller's tag. */
class ReplyClickListener(
    private val kind: Int,
    private val adapter: CommentAdapter,
    private val comment: CommentEntity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        MomentHelper.openProfile(adapter.context, comment, true)
    }
}
