package app.moment.ui

import android.view.View
import app.ui2.MomentHelper
import com.cytalix.uselib.bianjava.CommentEntity

/** Nickname in a comment notice: opens the sender's profile. kind is the caller's tag. */
class AdapterNameClickListener(
    private val adapter: CommentNotifyAdapter,
    private val comment: CommentEntity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        MomentHelper.openSenderProfile(adapter.context, comment)
    }
}
