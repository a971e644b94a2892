/*
 * Reacts to a click in the comment list of a comment details screen by resolving the clicked
 * comment, storing it as the shared current comment, and then either preparing the input box for a
 * reply or opening an options menu. The four untyped arguments are read as position, action,
 * comment index and clicked view id.
 */
package app.moment

import com.blankj.utilcode.util.KeyboardUtils
import com.cytalix.uselib.bianjava.CommentEntity
import com.dradabex.moment_lib.R
import com.dradabex.moment_lib.databinding.FragCommentsNotifyDetailsBinding
import com.dradabex.moment_lib.frag.CommentDetailsFragment
import app.ui2.MomentHelper
import app.actions.UserSession

class CommentItemClickHandler(private val fragment: CommentDetailsFragment) :
    (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?
    ) {
        // All four arguments must be non-null numbers, otherwise the cast throws before any state
        // changes.
        val position = (arg1 as Number).toInt()
        val action = (arg2 as Number).toInt()
        val comment = (arg3 as Number).toInt()
        val itemId = (arg4 as Number).toInt()
        val moment = MomentHelper.currentMoment
        val entity = fragment.commentAdapter.getItem(position) as CommentEntity?
        MomentHelper.currentComment = entity
        if (itemId == R.id.ic_view_more || itemId == R.id.cl_parent) {
            if (entity == null) return
            // A comment value of -1 prepares a reply whose hint names the sender of the clicked
            // comment; any other value opens the menu.
            if (comment == -1) {
                fragment.binding.etComment.setText("")
                fragment.binding.etComment.hint =
                    fragment.getString(R.string.comment_reply, entity.senderNickname)
                fragment.binding.etComment.requestFocus()
                KeyboardUtils.showSoftInput(fragment.binding.etComment)
            } else {
                // The menu flag is 1 when the signed-in account wrote the comment or owns the
                // moment, and 0 otherwise.
                val isOp =
                    if (entity.senderAccountId == UserSession.getAccountId() || entity.momentOwner == UserSession.getAccountId()) 1 else 0
                fragment.optionsDialog.showMenu(isOp)
            }
        }
    }
}
