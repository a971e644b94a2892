package app.moment.ui

import android.view.View
import app.ui2.MomentHelper
import com.cytalix.uselib.bianjava.CommentEntity

/** Nickname of a comment: opens the sender's profile. kind is the caller's tag. */
class NicknameClickListener(
    private val kind: Int,
    private val comment: CommentEntity,
    private val adapter: CommentAdapter,
) : View.OnClickListener {
    override fun onClick(v: View) {
        MomentHelper.openSenderProfile(adapter.context, comment)
    }
}
