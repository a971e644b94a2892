/*
 * Expands a comment's reply list by five per click, stores the new count in the adapter's
 * commentCounts for later binds, resubmits the visible head of newList, and hides the button once
 * every reply shows.
 */
package app.moment.ui

import android.view.View

import com.cytalix.uselib.bianjava.CommentEntity
import com.dradabex.moment_lib.databinding.ItemCommentBinding

import kotlin.jvm.internal.Ref

internal class ShowMoreClickListener(
    private val showCount: Ref.IntRef,
    private val newList: List<CommentEntity>,
    private val adapter: CommentAdapter,
    private val comment: CommentEntity,
    private val replyAdapter: CommentAdapter2,
    private val binding: ItemCommentBinding
) : View.OnClickListener {



    override fun onClick(v: View) {
        // 计算需要添加的item数量
        if (showCount.element < newList.size) {
            val addCount = 5
            showCount.element += addCount
            // The count is stored before clamping, so it can exceed the list size; the bind still
            // works, because 6 replies with a stored 7 submit the whole list.
            adapter.commentCounts["COMMENT"+comment.commentId] = showCount.element
            // 确保不超过总数
            if (showCount.element > newList.size) {
                showCount.element = newList.size
            }

            // 更新适配器数据
            replyAdapter.submitList(newList.subList(0, showCount.element))

        }

        // 根据是否还有更多项目控制"更多"按钮的可见性
        binding?.llViewMore?.visibility =
            if (newList.size  <=showCount.element) View.GONE else View.VISIBLE

    }
}
