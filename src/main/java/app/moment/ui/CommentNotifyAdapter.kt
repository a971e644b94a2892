/*
 * Shows comment notifications as rows. Each bind fills in the sender's nickname through a string
 * resource, the comment time converted to milliseconds and formatted, the linkified comment text,
 * and the sender avatar and thumbnail card loaded with Glide. On every bind the card and its paid
 * mask are shown or hidden based on the item's thumbnail and paid flag. Taps on the card, arrow,
 * reply button, nickname and avatar go to separate listener objects, each built from this adapter
 * plus either the bound position or the item.
 */
package app.moment.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseListAdapter
import app.base.BaseListAdapter.BindingViewHolder
import app.callbacks.AdaptAvatarClickListener
import app.download.trimText
import kotlin.Function3 as Function3Like
import app.ui2.GlideOptions
import app.ui2.MomentHelper
import app.ui2.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cytalix.uselib.bianjava.CommentEntity
import com.dradabex.moment_lib.R
import com.dradabex.moment_lib.databinding.ItemCommentNotifyBinding

class CommentNotifyAdapter(context: Context, onItemClick: Function3Like<Int, Int, Int, Unit>) :
    BaseListAdapter<CommentEntity, BaseListAdapter.BindingViewHolder<ItemCommentNotifyBinding>>(
        context
    ) {
    /**
     * Assigned once in init from the constructor argument.
     */
    val onItemClick: Function3Like<Int, Int, Int, Unit>

    init {
        this.onItemClick = onItemClick
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): BindingViewHolder<ItemCommentNotifyBinding> {
        val binding = ItemCommentNotifyBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemCommentNotifyBinding>,
        position: Int
    ) {
        val item = getItem(position)
        // A null entry returns before any view is touched, so that row keeps whatever its recycled
        // views last displayed.
        if (item == null) {
            return
        }
        val binding = holder.binding
        //小卡片
        if (item.momentThumbnail.isNotEmpty()) {
            // Visibility is set in both branches because a recycled row would otherwise keep the
            // previous item's card or mask. The mask needs both a non-empty thumbnail and
            // isPaidThumbnail.
            binding.ivCover.visibility = View.VISIBLE
            binding.groupPaidMask.visibility = if (item.isPaidThumbnail) View.VISIBLE else View.GONE
        } else {
            binding.ivCover.visibility = View.GONE
            binding.groupPaidMask.visibility = View.GONE
        }
        binding.tvNickname.text = context.getString(
            R.string.comment_notify_reply_name,
            item.senderNickname
        )
        binding.tvDate.text = TimeUtils.timeStampToDateTime(TimeUtils.toMillis(item.commentTime))
        binding.tvContent.text = item.content.trimText()
        //头像
        Glide.with(context)
            .asBitmap()
            .load(item.senderAvatar)
            .apply(GlideOptions.createHeadOptions())
            .into(binding.ivHead)

        //小图
        Glide.with(context)
            .asBitmap()
            .load(item.momentThumbnail)
            .apply(
                RequestOptions().centerCrop()
                    .placeholder(R.drawable.icon_default_img)
                    .error(R.drawable.icon_default_img)
                    .fallback(R.drawable.icon_default_img)
                    .override(100, 100)
            )
            .into(binding.ivCover)
        // Runs after tvContent's text is set, so it works on this item's trimmed content.
        MomentHelper.linkify(binding.tvContent)
        // The long-click and click listeners on layout2 are rebuilt on each bind and hold the
        // position as it was at bind time.
        binding.layout2.setOnLongClickListener(
            AdapterLongClickListener(
                this,
                position
            )
        )
        //箭头
        binding.icnViewMore.setOnClickListener(AdapterClickListener(this, position))
        //小卡片
        binding.layout2.setOnClickListener(AdapterItemClickListener(this, position))
        //回复
        binding.tvReply.setOnClickListener(AdapterSecondaryClickListener(this, position))
        //姓名
        binding.tvNickname.setOnClickListener(AdapterNameClickListener(this, item, 0))
        //头像
        binding.ivHead.setOnClickListener(AdaptAvatarClickListener(1, this, item))
    }
}
