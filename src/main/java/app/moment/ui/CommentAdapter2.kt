/*
 * Binds `CommentEntity` items into `ItemCommentInnerBinding` rows, filling in the avatar,
 * nickname, trimmed content, formatted time and optional reply name. It then wires each row's
 * views to listeners. The avatar, nickname and reply name go to separate profile-style listeners.
 * The row, its long press and the "view more" view report through `onItemClick`. Each of those
 * reports carries the position captured at bind time and the clicked view's id.
 */
package app.moment.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui2.GlideOptions
import app.base.BaseListAdapter
import app.download.trimText
import app.ui2.TimeUtils
import com.bumptech.glide.Glide
import com.cytalix.uselib.bianjava.CommentEntity
import com.dradabex.moment_lib.databinding.ItemCommentInnerBinding

/**
 * Three ints are passed, in the order given in `onItemClick`'s comment.
 */
typealias CommentItemClickLambda = (Int, Int, Int) -> Unit

internal class CommentAdapter2(
    context: Context,
    onItemClick: CommentItemClickLambda
) : BaseListAdapter<CommentEntity, RecyclerView.ViewHolder>(
    context
) {
    // 评论 item 点击、长按与查看更多的回调：(位置, 位置或 -1, 被点击视图 id)
    val onItemClick: CommentItemClickLambda = onItemClick

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemCommentInnerBinding.inflate(inflater, parent, false)
        // `onBindViewHolder` casts every holder back to `BindingViewHolder` holding an
        // `ItemCommentInnerBinding`, so holders must come from this method.
        return BindingViewHolder(binding)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bvh = holder as BindingViewHolder<*>
        val data: CommentEntity? = getItem(position)
        // When `getItem` returns null, nothing in the row is bound or wired.
        data?.let {
            val binding = bvh.binding as ItemCommentInnerBinding
            Glide.with(context)
                .asBitmap()
                .load(it.senderAvatar)
                .apply(GlideOptions.createHeadOptions())
                .into(binding.ivInnerHead)

            binding.tvInnerNickname.text = it.senderNickname
            binding.tvInnerComment.text = it.content.trimText()
            // `commentTime` goes through `secondsToDate` before formatting, so it is read as
            // seconds.
            binding.tvInnerDate.text =
                TimeUtils.formatTime(TimeUtils.secondsToDate(it.commentTime))

            // The reply name shows only when both conditions hold. For example, a receiver id of
            // 0, or an empty nickname, hides it with `GONE`. The text is still assigned either
            // way.
            binding.tvInnerReplyName.visibility =
                if (it.receiverAccountId > 0 && it.receiverNickname.isNotEmpty()) View.VISIBLE else View.GONE
            binding.tvInnerReplyName.text = it.receiverNickname

            binding.ivInnerHead.setOnClickListener(CommentOptionClickListener(this, it))
            // The fully qualified name picks the `app.danmu.listener` class with mode 1, not this
            // package's `ItemClickListener`.
            binding.tvInnerNickname.setOnClickListener(
                app.danmu.listener.ItemClickListener(
                    1,
                    this,
                    it
                )
            )
            // Type 0 makes `ActionClickListener` call `MomentHelper.openProfile` with this
            // adapter's context.
            binding.tvInnerReplyName.setOnClickListener(ActionClickListener(0, it, this))

            // A row click sends -1 as the second argument, while a long press and "view more" send
            // the position again. The callback tells them apart by that argument and the view id.
            binding.clInnerParent.setOnClickListener(ItemClickListener(this, position))
            binding.clInnerParent.setOnLongClickListener(
                ItemLongClickListener(
                    this,
                    position
                )
            )
            binding.iciViewMore.setOnClickListener(
                ViewMoreClickListener(
                    this,
                    position
                )
            )
        }
    }
}
