package app.callbacks

import android.view.View
import app.moment.ui.CommentNotifyAdapter
import app.ui2.MomentHelper
import com.cytalix.uselib.bianjava.CommentEntity

/** Avatar in a comment notice: opens the sender's profile. kind is the caller's tag. */
class AdaptAvatarClickListener(
    private val kind: Int,
    private val adapter: CommentNotifyAdapter,
    private val comment: CommentEntity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        MomentHelper.openSenderProfile(adapter.context, comment)
    }
}
