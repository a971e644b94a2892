/*
 * Serves as a three-argument click callback for NotifyFragment's comment list. It first stores the
 * clicked adapter item as MomentHelper's current comment, then branches on the clicked view id. A
 * reply tap clears the input, sets a reply hint, focuses it and opens the keyboard. A more or
 * layout tap either opens the action menu or, when groupPosition is -1, pushes a
 * CommentDetailsFragment built from the comment id.
 */
package app.moment

import android.os.Bundle
import app.actions.UserSession
import app.ui2.MomentHelper
import com.blankj.utilcode.util.KeyboardUtils
import com.cytalix.uselib.bianjava.CommentEntity
import com.dradabex.moment_lib.R
import com.dradabex.moment_lib.frag.CommentDetailsFragment
import com.dradabex.moment_lib.frag.NotifyFragment

/**
 * Handles comment item clicks in the notification fragment.
 */
class CommentClickHandler(private val fragment: NotifyFragment) : Function3<Int, Int, Int, Unit> {

    override fun invoke(position: Int, groupPosition: Int, id: Int) {
        val momentEntity = MomentHelper.currentMoment
        val adapter = fragment.adapter
        // A null item still overwrites currentComment, and both branches below then do nothing.
        val commentEntity = adapter.getItem(position) as CommentEntity?
        MomentHelper.currentComment = commentEntity

        // Any other id leaves only the currentComment update behind.
        when (id) {
            R.id.tv_reply -> {
                commentEntity?.let { comment ->
                    fragment.getBinding().etComment.setText("")
                    // The hint names the comment's sender through the comment_reply format string.
                    fragment.getBinding().etComment.hint = fragment.getString(
                        R.string.comment_reply,
                        comment.senderNickname
                    )
                    fragment.getBinding().etComment.requestFocus()
                    KeyboardUtils.showSoftInput(fragment.binding.etComment)
                }
            }

            R.id.icn_view_more, R.id.layout -> {
                commentEntity?.let { comment ->
                    if (groupPosition != -1) {
                        // Menu mode is 1 when the signed-in account sent the comment or owns the
                        // moment, otherwise 0.
                        fragment.actionDialog.showMenu(
                            if (comment.senderAccountId == UserSession.accountId() ||
                                comment.momentOwner == UserSession.accountId()
                            ) 1 else 0
                        )
                    } else {
                        val commentDetailsFragment = CommentDetailsFragment()
                        val bundle = Bundle()
                        bundle.putSerializable(
                            "commentId",
                            comment.commentId
                        )
                        commentDetailsFragment.setArguments(bundle)
                        fragment.startActRootFragment(commentDetailsFragment)
                    }
                }
            }
        }
    }
}
