/*
 * Shows a moment's paid pictures and videos as fixed-size cells, in which only the last cell
 * carries the mask, the lock group and the counts. Each holder gets its size and a debounced click
 * listener once, at creation. While the content is locked, the last cell shows gift text built as
 * a span chain. Picture and video figures all come from paidContent, which is a var, so assigning
 * it changes what the next bind shows.
 */
package app.moment.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.base.BaseListAdapter
import app.ui.loadImageWithOptions
import app.ui.setDebouncedClickListener
import app.callbacks.ActionClickListener3

import com.blankj.utilcode.util.SizeUtils
import com.cytalix.uselib.R
import com.cytalix.uselib.bianjava.MomentEntity
import com.cytalix.uselib.bianjava.MomentPaidContentEntity
import com.cytalix.uselib.bianjava.MomentPaidItem
import com.dradabex.moment_lib.databinding.ItemMomentPaidBinding

import span.ImageSpanBuilder
import span.SpanUtils2

/**
 * 动态的付费内容图片或视频，最后一张图片或视频上带有遮罩。
 * 没有解锁的话，还带有解锁view。
 * @param itemWidth 每个item的宽度
 * @param itemHeight 每个item的高度
 */
class PaidContentAdapter(
    context: Context,
    val momentEntity: MomentEntity,
    var paidContent: MomentPaidContentEntity,
    private val itemWidth: Int,
    private val itemHeight: Int,
    // 只能指出点击了第几张图片
    val onItemClick: (position: Int) -> Unit,
    val onUnlockClicked: (paidContent: MomentPaidContentEntity) -> Unit,
    val tag: String?,
    val from: String
) :
    BaseListAdapter<MomentPaidItem, RecyclerView.ViewHolder>(context) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder = BaseListAdapter.BindingViewHolder<ItemMomentPaidBinding>(
            ItemMomentPaidBinding.inflate(
                inflater, parent, false
            )
        )
        // Setting the size at creation gives every recycled cell itemWidth by itemHeight without
        // redoing it on each bind.
        holder.binding.root.layoutParams = ViewGroup.LayoutParams(itemWidth, itemHeight)
        // The listener gets type 1, the holder and this adapter, and is attached once per holder
        // rather than once per bind.
        holder.binding.root.setDebouncedClickListener(ActionClickListener3(1, holder, this))
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as BaseListAdapter.BindingViewHolder<ItemMomentPaidBinding>
        // A null item leaves the holder showing whatever it was last bound with.
        val item = super.getItem(position) as MomentPaidItem?
        if (item != null) {
            val binding = vh.binding
            // 加载到imageview中
            binding.ivCover.loadImageWithOptions(item.coverUrl)

            // The play icon appears only on video cells before the last one; with 3 items, a video
            // at position 2 shows no icon.
            if (item.isVideo && position != items.size - 1) {
                // 视频，并且不是最后一个
                binding.ivVideoPlayer.visibility = View.VISIBLE
            } else {
                binding.ivVideoPlayer.visibility = View.GONE
            }
            //显示播放器还是显示付费
            if (position != items.size - 1) {//隐藏
                // Every overlay is reset here, because a recycled holder may still carry the last
                // cell's visible state.
                binding.ivMask.visibility = View.GONE
                binding.groupLock.visibility = View.GONE
                binding.tvPicInfo.visibility = View.GONE
                binding.tvVideoInfo.visibility = View.GONE
            } else {//显示付费解锁
                binding.ivMask.visibility = View.VISIBLE
                // An unlocked content keeps the mask but drops the lock group and the gift text.
                if (!paidContent.isUnlocked) {
                    binding.groupLock.visibility = View.VISIBLE

                    // A null giftIcon is passed as an empty string.
                    val giftSpanBuilder: ImageSpanBuilder = ImageSpanBuilder(
                        binding.tvGiftInfo,
                        paidContent.giftIcon ?: ""
                    )
                    // The gift icon is 18dp square, while the coin icon below is 12dp.
                    giftSpanBuilder.setSize(
                        SizeUtils.dp2px(18f),
                        SizeUtils.dp2px(18f)
                    )
                    giftSpanBuilder.align = ImageSpanBuilder.ImageAlign.CENTER
                    // The chain starts from an empty string, and each SpanUtils2 call takes the
                    // previous result, so the order fixes the text; a price of 50 reads as gift
                    // icon, " (50 ", coin icon, ")".
                    var span = SpanUtils2.appendImage(
                        "",
                        "giftIcon",
                        giftSpanBuilder
                    )

                    // 1. 先添加括号和价格
                    span = SpanUtils2.appendText(
                        span,
                        " (${paidContent.giftPrice} "
                    )

                    // 2. 创建金币图标和属性
                    val spanBuilder: ImageSpanBuilder = ImageSpanBuilder(
                        binding.tvGiftInfo,
                        R.drawable.icon_coin
                    )
                    spanBuilder.setSize(
                        SizeUtils.dp2px(12f), // 设置宽度
                        SizeUtils.dp2px(12f)  // 设置高度
                    )
                    spanBuilder.setAlign(ImageSpanBuilder.ImageAlign.CENTER)
                    // 3. 添加金币图标
                    span = SpanUtils2.appendImage(
                        span,
                        "coinIcon",
                        spanBuilder
                    )

                    // 4. 添加右括号
                    span = SpanUtils2.appendText(span, ")")
                    // 5. 设置文本视图内容
                    binding.tvGiftInfo.setText(span)

                } else {
                    binding.groupLock.visibility = View.GONE
                }
                // 照片和视频显示数目或者时间
                if (paidContent.hasPaidPicture) {
                    binding.tvPicInfo.visibility = View.VISIBLE
                    // The picture count is shown as a plain number.
                    binding.tvPicInfo.text = paidContent.pictureCount.toString()
                } else {
                    binding.tvPicInfo.visibility = View.GONE
                }
                if (paidContent.hasPaidVideo) {
                    binding.tvVideoInfo.visibility = View.VISIBLE
                    // A single video shows its formatted duration, while several show their count,
                    // for example 3.
                    if (paidContent.onlyOneVideoItem) {
                        binding.tvVideoInfo.text = paidContent.videoDurationFormat
                    } else {
                        binding.tvVideoInfo.text = paidContent.videoCount.toString()
                    }
                } else {
                    binding.tvVideoInfo.visibility = View.GONE
                }
            }
        }

    }


    /** The paid content under the name the click handlers read it by. */
    val paidContentEntity: MomentPaidContentEntity
        get() = paidContent
}
