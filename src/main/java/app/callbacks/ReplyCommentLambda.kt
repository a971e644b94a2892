package app.callbacks

import app.base.model.success
import app.moment2.MomentVM
import com.cytalix.uselib.bianjava.CommentEntity

/**
 * Success of a moment's comment list request (kind 2): posts the comments to the view model's
 * commentsLiveData (no list counts as empty). owner must be that MomentVM.
 */
class ReplyCommentLambda(private val owner: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        @Suppress("UNCHECKED_CAST")
        val comments = (p1 as List<CommentEntity>?)?.toMutableList() ?: mutableListOf()
        (owner as MomentVM).commentsLiveData.value = success(comments)
    }
}
