/*
 * Deletes one comment by id from a two-level comment list, whether it sits at the top level or
 * among a top-level item's expandComments replies.
 */
package app.ui2

import com.cytalix.uselib.bianjava.CommentEntity

object CommentTreeUtil {
    fun removeComment(targetId: Int, list: MutableList<CommentEntity>?) {
        if (list != null) {
            var parent = -1
            var child = -1
            // The scan runs over the whole list and keeps the last match; e.g. removing id 7 from
            // [A(id 1, replies [B id 5, C id 7])] gives parent 0, child 1, so only C is removed.
            for ((index, item) in list.withIndex()) {
                if (item.commentId == targetId)
                    parent = index
                for ((cindex, child2) in item.expandComments.withIndex()) {
                    if (child2.commentId == targetId) {
                        child = cindex
                        parent = index
                    }
                }
            }
            if (parent != -1 && child == -1)
                list.removeAt(parent)
            if (parent != -1 && child != -1)
                list[parent].expandComments.removeAt(child)
        }
    }
}
