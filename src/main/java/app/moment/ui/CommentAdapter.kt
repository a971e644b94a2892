/*
 * Binds top-level comments into rows that show the sender's avatar, name, text and time, with a
 * nested reply list driven by CommentAdapter2. Replies are filtered against reported comment IDs
 * and blocked account IDs, which are kept in per-account SPUtils string sets. The filtered list is
 * then cut to a visible count. That count lives in commentCounts under "COMMENT"+commentId, starts
 * at 2, and is raised by ShowMoreClickListener through a shared Ref.IntRef, so an expanded row
 * stays expanded after rebinding. Row, reply and button clicks go out through onItemClick with the
 * row position.
 */
package app.moment.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.base.BaseListAdapter
import app.actions.UserSession
import app.download.trimText
import app.listeners.ListActionClickListener
import app.ui2.GlideOptions
import app.ui2.TimeUtils

import kotlin.Function4 as QuadConsumer

import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.cytalix.uselib.bianjava.CommentEntity
import com.dradabex.moment_lib.databinding.ItemCommentBinding

import kotlin.jvm.internal.Ref

class CommentAdapter(
    context: Context,
    val onItemClick: QuadConsumer<Int, Int, Int, Int, Unit>
) : BaseListAdapter<CommentEntity, RecyclerView.ViewHolder>(context) {

    // 存储每个评论的可见子项数量
    val commentCounts = HashMap<String, Int>()

    /** Appends a further page of comments below the ones shown. */
    fun addData(list: List<CommentEntity>) {
        // The old size is read before addAll, so the inserted range starts at the old end; for
        // example, 10 items plus 5 new ones notifies positions 10 to 14.
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
        val holder = BaseListAdapter.BindingViewHolder<ItemCommentBinding>(
            ItemCommentBinding.inflate(
                inflater, parent, false))
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast matches the only holder type that onCreateViewHolder creates.
        val vh = holder as BaseListAdapter.BindingViewHolder<ItemCommentBinding>
        val item = super.getItem(position) as CommentEntity?
        if(item != null){
            val binding = vh.binding
            // 初始化 可见子项数量
            if(commentCounts["COMMENT" + item.commentId] == null){
                // The first bind of a comment seeds 2 visible replies; later binds reuse whatever
                // ShowMoreClickListener stored.
                commentCounts["COMMENT" + item.commentId] = 2
            }
            // The IntRef is handed to ShowMoreClickListener, so its clicks change the same counter
            // this bind read.
            var showCount = Ref.IntRef()
            showCount.element = commentCounts["COMMENT" + item.commentId] ?: 2
            // 头像
            Glide.with(context)
                .asBitmap()
                .load(item.senderAvatar)
                .apply(GlideOptions.createHeadOptions())
                .into(binding.ivHead)
            binding.tvNickname.text = item.senderNickname
            binding.tvComment.text = item.content.trimText()
            binding.tvDate.text = TimeUtils.formatTime(TimeUtils.secondsToDate(item.commentTime))
            val replyLayoutManager = LinearLayoutManager(context)
            binding.recyclerview.layoutManager = replyLayoutManager
            val newList = ArrayList<CommentEntity>()
            // 过滤已举报的评论和已拉黑的账号
            val reportSet = SPUtils.getInstance(
                UserSession.accountId().toString() + "USER_REPORT"
            ).getStringSet("CommentReportSet")
            // Each stored string is parsed with toInt, so a non-numeric entry throws
            // NumberFormatException and a null element throws at the !! operator.
            val reportList = reportSet.map { it!!.toInt() }
            val blackSet = SPUtils.getInstance(
                UserSession.accountId().toString() + "USER_REPORT"
            ).getStringSet("AccountBlackSet")
            val blackList = blackSet.map { it!!.toInt() }
            // A reply is kept only if neither its commentId is reported nor its sender is blocked,
            // and order is preserved.
            for (commentEntity in item.expandComments) {
                if (!reportList.contains(commentEntity.commentId) && !blackList.contains(
                        commentEntity.senderAccountId
                    )
                ) {
                    newList.add(commentEntity)
                }
            }
            // The "more" row shows only while the filtered replies outnumber the visible count: 4
            // replies with a count of 2 show it, while 2 replies hide it.
            binding.llViewMore.visibility =
                if (newList.size > showCount.element) View.VISIBLE else View.GONE



            // The reply-to name appears only when the receiver ID is positive and the nickname is
            // non-empty.
            binding.tvReplyName.visibility = if(item.receiverAccountId > 0 && item.receiverNickname.length > 0) View.VISIBLE else View.GONE
            binding.tvReplyName.text = item.receiverNickname
            binding.tvReplyName.setOnClickListener(ReplyClickListener(0,this,item))
            // A reply click forwards this row's position first, followed by CommentAdapter2's
            // three values, as the four ints of onItemClick.
            val replyAdapter = CommentAdapter2(
                context
            ) { index: Int, secPosition: Int, id: Int ->
                onItemClick.invoke(position, index, secPosition,
                    id
                )
            }
            // 设置 recyclerView
            binding.recyclerview.adapter = replyAdapter

            // 初始只显示前限制数量的项
            if (newList.size > showCount.element) {
                // For example, 7 replies with a count of 2 submit only items 0 and 1, as a subList
                // view of newList.
                replyAdapter.submitList(newList.subList(0, showCount.element))
            } else {
                replyAdapter.submitList(newList)
            }
            // 监听器
            binding.ivHead.setOnClickListener(ListActionClickListener(1,this,item))
            binding.tvNickname.setOnClickListener(NicknameClickListener(0,item,this))
            // 点击整个评论项 回调
            binding.clParent.setOnClickListener(ParentClickListener(this,position))
            binding.clParent.setOnLongClickListener(ParentLongClickListener(this,position))
            // This reports -1 as the second value and the row position as both the first and third
            // values.
            binding.icViewMore.setOnClickListener(PositionClickListener(this,position))
            // "更多"按钮点击事件 - 一次显示5个item
            binding.llViewMore.setOnClickListener(
                ShowMoreClickListener(showCount,newList,this,item,replyAdapter,binding)
            )

        }
    }

}
