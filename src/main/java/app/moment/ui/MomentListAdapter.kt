/*
 * Binds moment entries to list rows that show the author, text, likes, comments and a say-hi
 * control, plus either a photo grid, a paid-content grid or a looping video. The replace, append,
 * remove and update methods hand a new list to ListAdapter's background diff. toggleLike,
 * updateCommentCount and resetSayHi instead change stored items in place and notify one row with a
 * Bundle payload. MomentDiffCallback turns field changes into the same kind of Bundle, so the
 * payload overload of onBindViewHolder redraws only the touched views, while the plain overload
 * does a full bind. Clicks go to the MomentClickListener given at construction, image taps open a
 * MomentMediaBrowseDialog kept in dialog, and video players live in the shared GSYVideoManager
 * until releaseResources.
 */
package app.moment.ui

import adapter.MomentImageAdapter
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.anim.FloatingTextAnimator
import common.AccountManager
import app.base.BaseListAdapter
import androidx.core.content.ContextCompat as ColorCompat
import app.download.trimText
import app.ui.loadImage
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui2.MomentHelper
import app.ui2.TimeUtils
import app.ui2.GlideOptions
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import decoration.SpaceItemDecoration
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.cytalix.uselib.bianjava.MomentEntity
import com.cytalix.uselib.bianjava.MomentPaidItem
import com.dradabex.moment_lib.R
import com.dradabex.moment_lib.dailog.MomentMediaBrowseDialog
import com.dradabex.moment_lib.databinding.ItemMyMomentBinding

/**
 * showFollowButton, showSayHiButton and sayHiCoins are read on every full bind. category and from
 * are passed to each content screen opened from a row.
 */
class MomentListAdapter(
    val context: Context,
    private val showFollowButton: Boolean,
    private val showSayHiButton: Boolean,
    private val enabled: Boolean,
    private val sayHiCoins: Int,
    val category: String?,
    val from: String,
    private val onItemClick: MomentClickListener,
) : ListAdapter<MomentEntity, RecyclerView.ViewHolder>(MomentDiffCallback()) {

    /**
     * Set on attach and cleared on detach only when the detaching view is the same instance, so
     * detaching from a second RecyclerView does not drop the reference to the first.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Holds the latest image browser opened from a photo tap so dismissDialog can reach it; each
     * tap replaces it with a new dialog.
     */
    var dialog: MomentMediaBrowseDialog? = null
    /**
     * Built on first use and shared by all rows. The payload_like_anim payload plays it over a
     * row's like view, as red text of the like label plus "+1" with duration 350 and a fade-out.
     */
    private val likeAnim by lazy {
        val animator = FloatingTextAnimator(context)
        val text = "${context.resources.getString(R.string.moment_like)} +1"
        animator.setText(ColorCompat.getColor(context, R.color.red), text)
        animator.duration = 350
        animator.fadeOut = true
        animator
    }

    /**
     * submitList diffs against the current list off the main thread. onFinish runs only after the
     * new list is committed, so a caller that reads currentList or scrolls from there sees the new
     * items.
     */
    fun replaceMoments(moments: List<MomentEntity>, onFinish: (() -> Unit)?) {
        submitList(moments) {
            onFinish?.invoke()
        }
    }

    /**
     * currentList is read-only, so the new page is added to a copy. No check is made for moments
     * already present, so a repeated momentId appears twice.
     */
    fun appendMoments(items: List<MomentEntity>, onFinish: (() -> Unit)?) {
        val newList = currentList.toMutableList().apply { addAll(items) }
        submitList(newList) {
            onFinish?.invoke()
        }
    }

    /**
     * Returns null rather than throwing when position is -1 or past the end, as a stale adapter
     * position can be.
     */
    fun getMomentAt(position: Int): MomentEntity? = currentList.getOrNull(position)

    fun getMoments(): List<MomentEntity> = currentList

    /**
     * Drops every entry with this momentId and lets the diff animate the removal; an absent id
     * yields an equal list and no visible change.
     */
    fun removeByMomentId(momentId: Int) {
        val newList = currentList.toMutableList().filter { it.momentId != momentId }.toList()
        submitList(newList)
    }

    /**
     * Works like removeByMomentId but is keyed on the author, so all of that account's moments
     * leave the list in one diff.
     */
    fun removeByAccountId(accountId: Int) {
        val newList = currentList.toMutableList().filter { it.accountId != accountId }.toList()
        submitList(newList)
    }

    fun resetSayHi(momentId: Int, isSuccess: Boolean) {
        // The last row with this momentId is chosen, and nothing happens if there is none. The
        // action payload makes the payload bind call resetSayHi on that row's button without a
        // full rebind.
        val position = currentList.indexOfLast { it.momentId == momentId }.takeIf { it != -1 } ?: return
        val bundle = Bundle().apply {
            putString("action", "payload_reset_say_hi")
            putBoolean("success", isSuccess)
        }
        notifyItemChanged(position, bundle)
    }

    fun updateMoment(moment: MomentEntity) {
        val newList = currentList.toMutableList()
        // The new moment replaces the entry with the same momentId; with no match the list is
        // resubmitted unchanged. Only the fields MomentDiffCallback compares make the row redraw.
        val index = newList.indexOfFirst { it.momentId == moment.momentId }
        if (index != -1) {
            newList[index] = moment
        }
        submitList(newList)
    }

    // Update only the comment count for the matching item, notifying with a payload to avoid full rebind
    fun updateCommentCount(momentId: Int, newCount: Int) {
        // Every row with a matching momentId is updated. The count is also written into the stored
        // item, so later diffs and full binds show the new value.
        currentList.forEachIndexed { index, item ->
            if (item.momentId == momentId) {
                item.commments = newCount
                val bundle = Bundle().apply { putInt("commments", newCount) }
                notifyItemChanged(index, bundle)
            }
        }
    }

    // Dismiss the active MomentMediaBrowseDialog
    fun dismissDialog() {
        dialog?.dismiss()
    }

    // Release video resources
    fun releaseResources() {
        // Stops every player through the shared GSYVideoManager and clears its default cache for
        // this context; rows bound afterwards build their players again.
        GSYVideoManager.releaseAllVideos()
        GSYVideoManager.instance().clearAllDefaultCache(context)
    }

    /**
     * Flips the liked state and count on the stored item itself and sends the new values as a
     * payload, so only the like view redraws. Every entry with this momentId is toggled. For
     * example, an unlike at 0 likes gives -1, which is clamped back to 0.
     */
    fun toggleLike(momentId: Int, anime: Boolean) {
        for ((index, moment) in currentList.withIndex()) {
            if (momentId != moment.momentId) continue
            moment.isLiked = !moment.isLiked
            moment.likes += if (moment.isLiked) 1 else -1
            if (moment.likes < 0) moment.likes = 0
            val payload = Bundle().apply {
                putBoolean("isLiked", moment.isLiked)
                putInt("likes", moment.likes)
            }
            notifyItemChanged(index, payload)
            // A second, separate payload carries the action key only when a like was just added
            // and anime is set. Both payloads can reach one bind as two entries and are handled in
            // order, so the icon and count update before the animation plays.
            if (moment.isLiked && anime) {
                val payload = Bundle().apply { putString("action", "payload_like_anim") }
                notifyItemChanged(index, payload)
            }
        }
    }

    /**
     * onMomentClick gets the whole moment, for opening its detail. onMomentAction gets an int and
     * an action code such as MomentPublishType.ACTION_FOLLOW or ACTION_OPTION, and the row
     * handlers here pass the adapter position as that int.
     */
    interface MomentClickListener {
        fun onMomentClick(moment: MomentEntity)
        fun onMomentAction(momentId: Int, action: Int)
    }

    /** A row's click as (adapter position, clicked view's id). */
    fun interface ItemClickListener {
        fun onItemClick(position: Int, viewId: Int)
    }

    /** The row clicks the shared click handlers send: each goes on as onMomentAction. */
    val itemClickListener: ItemClickListener = ItemClickListener { position, viewId ->
        onItemClick.onMomentAction(position, viewId)
    }

    /**
     * Every row uses this one layout, and the holder exposes its binding to both bind overloads.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemMyMomentBinding.inflate(inflater, parent, false)
        return BaseListAdapter.BindingViewHolder(binding)
    }

    /**
     * Click handlers capture item at bind time but read holder.adapterPosition at click time, so
     * actions report the row's current position. The paid branch and the zero-size cover case
     * leave through return@apply, which skips the plain image and video setup further down.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is unchecked. It holds because onCreateViewHolder only creates this holder type
        // with this binding.
        val holder = holder as BaseListAdapter.BindingViewHolder<ItemMyMomentBinding>
        val item = getItem(position) ?: return
        holder.itemView.apply {
            val binding = holder.binding
            // 关注按钮
            binding.tvFollow.apply {
                // The button shows only when this list allows follow buttons and the author is not
                // yet followed; the click listener is set in either case.
                if (showFollowButton) {
                    isVisible = !item.isFollowed
                } else {
                    setGone()
                }
                setDebouncedClickListener {
                    onItemClick.onMomentAction(holder.adapterPosition, MomentPublishType.ACTION_FOLLOW)
                }
            }

            // roleType 2 maps to chat role 0 and any other value maps to 1. The avatar, name and
            // text taps pass this value when opening the author's content.
            val gender = if (item.roleType == 2) 0 else 1
            // 头像
            binding.ivHead.loadImage(item.avatar, option = GlideOptions.createHeadOptions())
            binding.ivHead.setOnClickListener { MomentHelper.openContent(context, item, chatUserRole = gender, stayIn = true, from = from) }
            // 昵称
            binding.tvNickname.text = item.nickName
            binding.tvNickname.setOnClickListener { MomentHelper.openContent(context, item, chatUserRole = gender, stayIn = true, from = from) }
            // 性别和年龄
            binding.tvSexAge.text = item.age.toString()
            // 标签
            binding.ivNew.isVisible = item.tags.contains(1)
            // Several tag codes can be present, so more than one badge can show: 1, 2 and 3 drive
            // the new, hot and official icons.
            binding.ivHot.isVisible = item.tags.contains(2)
            binding.ivOfficial.isVisible = item.tags.contains(3)
            // 置顶
            binding.ivTop.isVisible = item.isTop

            // 文字内容
            binding.tvContent.isVisible = item.content.trimText().isNotEmpty()
            // Visibility is decided on the trimmed text, so content made only of whitespace hides
            // the view. linkify runs after the text is set.
            binding.tvContent.text = item.content.trimText()
            MomentHelper.linkify(binding.tvContent)
            binding.tvContent.setDebouncedClickListener {
                MomentHelper.openContent(context, item, chatUserRole = gender, stayIn = true, from = from)
            }

            // 评论数
            binding.tvComment.text = item.commments.toString()
            // createTime holds seconds and is turned into a date before formatting.
            binding.tvDate.text = TimeUtils.formatTime(TimeUtils.secondsToDate(item.createTime))
            // Selected unless the gender string contains female.
            binding.tvSexAge.isSelected = !item.gender.contains("female") // 女不高亮
            // Counts above 1000 show as whole thousands with a k, so 1500 gives 1k and 2999 gives
            // 2k, while exactly 1000 stays 1000. The payload bind formats likes the same way.
            binding.lvLike.text = if (item.likes > 1000) "${item.likes / 1000}k" else item.likes.toString()
            binding.lvLike.setDrawableStart(if (item.isLiked) R.mipmap.icon_like else R.mipmap.icon_like_grey)
            // A new listener is set on each bind with the binding, the adapter and the holder, so
            // it acts on whatever row the holder shows at click time.
            binding.lvLike.setOnClickListener(LikeClickListener(binding, this@MomentListAdapter, holder))
            // 动图和在线
            binding.oivGif.isVisible = (item.multipleLive?.type ?: 0) != 0
            if (binding.oivGif.isVisible) {
                val drawable = binding.oivGif.drawable as AnimationDrawable
                drawable.start()
            } else {
                val drawable = binding.oivGif.drawable as AnimationDrawable
                drawable.stop()
            }
            binding.oivOnline.isVisible = item.lineStatus == 1

            // 打招呼
            binding.tvSayHi.setCoins(sayHiCoins)
            // The button carries the momentId itself. The payload bind later resets or starts it
            // through action bundles.
            binding.tvSayHi.momentId = item.momentId
            binding.tvSayHi.isVisible = showSayHiButton
            binding.tvSayHi.setOnSureClickListener(SayHiClickListener(binding, this@MomentListAdapter, holder))

            // 操作
            binding.ivOperate.setDebouncedClickListener {
                onItemClick.onMomentAction(holder.adapterPosition, MomentPublishType.ACTION_OPTION)
            }
            // 跳转详情
            binding.layout_2.setDebouncedClickListener {
                onItemClick.onMomentClick(item)
            }
            
            // 付费动态内容
            if (item.momentType == 4) {
                // 付费动态：隐藏视频，显示付费内容
                binding.cvVideo.isVisible = false
                // Paid moments never show the inline video or the right spacer; their grid holds
                // the free items plus one cover cell.
                binding.spaceRight.isVisible = false
                
                val paidContent = item.paidContent
                if (paidContent == null) {
                    binding.rvPhotos.isVisible = false
                } else {
                    binding.rvPhotos.isVisible = true
                    
                    // 计算列数
                    val totalCount = paidContent.freeItemCount + 1
                    // The cover adds one cell to the free items. With 4 free items there are 5
                    // cells, giving span 3 and 2 rows; with 3 free items there are 4 cells, giving
                    // span 2 and 2 rows; with none there is a single full-size cell.
                    val spanCount = when(totalCount) {
                        1 -> 1
                        2 -> 2
                        4 -> 2
                        else -> 3
                    }
                    // Ceiling division: 5 cells over 3 columns is 1 remainder 2, so there are 2
                    // rows.
                    val rowCount = if (totalCount % spanCount == 0) totalCount / spanCount else totalCount / spanCount + 1
                    
                    // 计算布局尺寸
                    val itemWidth: Int
                    val itemHeight: Int
                    // A lone cover is fitted inside the 270 by 255 dp box with its aspect ratio
                    // kept. If SizeUtils.dp2px(270f) is 810 and SizeUtils.dp2px(255f) is 765, a
                    // 1000x500 cover has ratios 0.81 and 1.53; the smaller, 0.81, gives 810x405.
                    val (ww, hh) = if (spanCount == 1) {
                        val cover = paidContent.cover
                        // A missing cover or a zero side would make the ratios divide by zero, so
                        // the grid is hidden and the bind ends here without setting an adapter.
                        if (cover == null || cover.width == 0 || cover.height == 0) {
                            binding.rvPhotos.isVisible = false
                            return@apply
                        }
                        val imageWidth = cover.width
                        val imageHeight = cover.height
                        
                        // 动态算法计算宽高
                        val maxWidth = SizeUtils.dp2px(270f)
                        val maxHeight = SizeUtils.dp2px(255f)
                        
                        val widthRatio = maxWidth / imageWidth.toFloat()
                        val heightRatio = maxHeight / imageHeight.toFloat()
                        val ratio = minOf(widthRatio, heightRatio)
                        
                        var calculatedWidth = (imageWidth * ratio).toInt()
                        var calculatedHeight = (imageHeight * ratio).toInt()
                        
                        // 确保不超过原始尺寸
                        if (calculatedWidth > imageWidth || calculatedHeight > imageHeight) {
                            calculatedWidth = imageWidth
                            calculatedHeight = imageHeight
                        }
                        
                        // 检查最小尺寸限制
                        val minWidth = SizeUtils.dp2px(160f)
                        // The minimum width is applied after the cap, so a narrow cover can end up
                        // taller than the 255 dp limit. With 480 for SizeUtils.dp2px(160f), a
                        // 300x900 cover scales by 0.85 to 255x765, then by 480/255 to about
                        // 480x1440.
                        if (calculatedWidth < minWidth) {
                            val minRatio = minWidth.toFloat() / calculatedWidth
                            calculatedWidth = minWidth
                            calculatedHeight = (calculatedHeight * minRatio).toInt()
                        }
                        
                        itemWidth = calculatedWidth
                        itemHeight = calculatedHeight
                        Pair(calculatedWidth, calculatedHeight)
                    } else {
                        val column = SizeUtils.dp2px(6f)
                        val leftRight = SizeUtils.dp2px(15f)
                        // The cell side is a third of the screen width after two side margins and
                        // one gap. If SizeUtils.dp2px(15f) is 45 and SizeUtils.dp2px(6f) is 18, a 1080 screen gives
                        // (1080 - 90 - 18) / 3 = 324. Paid grids use this side even when they have
                        // 2 columns.
                        val l = AccountManager.screenWidth() - (leftRight * 2) - column
                        val s = l / 3
                        itemWidth = s
                        itemHeight = s
                        Pair(
                            (s * spanCount) + (spanCount - 1) * SizeUtils.dp2px(3f),
                            (s * rowCount) + (rowCount - 1) * SizeUtils.dp2px(3f)
                        )
                    }
                    // The computed outer size is set on the grid view itself, while the per-cell
                    // size goes to the adapter separately.
                    val params = binding.rvPhotos.layoutParams
                    params.width = ww
                    params.height = hh
                    binding.rvPhotos.layoutParams = params
                    binding.rvPhotos.layoutManager = GridLayoutManager(this@MomentListAdapter.context, spanCount)
                    // Only one spacing decoration is kept. A recycled row already has one from an
                    // earlier bind, and removing it first keeps the gaps from adding up.
                    if (binding.rvPhotos.itemDecorationCount > 0) {
                        binding.rvPhotos.removeItemDecorationAt(0)
                    }
                    binding.rvPhotos.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(3f), SizeUtils.dp2px(3f)))

                    // The first callback opens the free items, with the cover last, in a
                    // full-screen browser. The second opens the unlock screen for this moment.
                    // Both read paidContent when tapped.
                    val adapter = PaidContentAdapter(
                        this@MomentListAdapter.context,
                        item,
                        paidContent,
                        itemWidth,
                        itemHeight,
                        { _ ->
                            // 浏览免费内容（直接全屏）
                            val freeItems = mutableListOf<MomentPaidItem>()
                            for (freeItem in paidContent.freeItem ?: emptyList<MomentPaidItem>()) {
                                freeItems.add(freeItem)
                            }
                            paidContent.cover?.apply {
                                freeItems.add(this)
                            }

                            PaidContentMediaBrowseActivity.launch(
                                context,
                                freeItems,
                                showIntroduction = true,
                                descText = item.content,
                                introductionText = paidContent.description,
                                category = category,
                                from = from
                            )
                        },
                        { _ ->
                            // 跳转到解锁全部内容页
                            UnlockAllContentActivity.launch(context, item, category, from)
                        },
                        category,
                        from
                    )
                    val list = mutableListOf<MomentPaidItem>()
                    paidContent.freeItem?.let {
                        for (freeItem in it) {
                            list.add(freeItem)
                        }
                    }
                    // The cover goes last, and the paidUnlocked payload relies on this when it
                    // refreshes the adapter's final item.
                    paidContent.cover?.let { list.add(it) }
                    adapter.submitList(list)
                    binding.rvPhotos.adapter = adapter
                }
                return@apply
            }
            
            // 普通图文和视频判断
            val imgVisible = item.images.isNotEmpty() && item.momentType == 2
            val videoVisible = item.video.length > 0
            // 图片
            binding.rvPhotos.apply {
                isVisible = imgVisible
                setOnTouchListener(HolderTouchListener(holder))
            }
            // 视频
            binding.cvVideo.isVisible = videoVisible
            // The right spacer shows only beside a portrait video.
            binding.spaceRight.isVisible = videoVisible && item.videoHeight > item.videoWidth

            if (imgVisible) {
                // Both counts come from the number of images. 2 images form 2 columns in 1 row, 4
                // form 2 by 2, 5 form 3 by 2, and any count above 6 is sized for 3 rows of 3.
                val spanCount = when (item.images.size) {
                    1 -> 1
                    2, 4 -> 2
                    else -> 3
                }
                val rowCount = when (item.images.count()) {
                    1, 2, 3 -> 1
                    4, 5, 6 -> 2
                    else -> 3
                }
                // A single landscape image is capped at SizeUtils.dp2px(270f) wide and a portrait or square
                // one at SizeUtils.dp2px(255f) tall. The aspect ratio is kept, and minOf never enlarges past
                // the original size.
                val (ww, hh) = if (item.images.size == 1) {
                    // Only the first size entry is read; this throws if imageWidths or
                    // imageHeights is empty while images is not.
                    val imageWidth = item.imageWidths[0]
                    val imageHeight = item.imageHeights[0]

                    // A square image counts as not horizontal and is capped by height. If
                    // SizeUtils.dp2px(270f) is 810, a 2000x1000 image becomes 810 wide and 810 /
                    // 2000 * 1000 = 405 tall before the extra 3 dp.
                    val isHorizontal = imageWidth > imageHeight
                    var calculatedWidth: Int
                    var calculatedHeight: Int

                    if (imageWidth > 0 && imageHeight > 0) {
                        if (isHorizontal) {
                            calculatedWidth = minOf(SizeUtils.dp2px(270f), imageWidth)
                            calculatedHeight = (calculatedWidth.toFloat() / imageWidth * imageHeight).toInt()
                        } else {
                            calculatedHeight = minOf(SizeUtils.dp2px(255f), imageHeight)
                            calculatedWidth = (calculatedHeight.toFloat() / imageHeight * imageWidth).toInt()
                        }
                    } else {
                        // Without usable dimensions, a fixed 138:208 box is used. If SizeUtils.dp2px(159f)
                        // is 477, the height is 477 / 138 * 208, which is 718.
                        calculatedWidth = SizeUtils.dp2px(159f)
                        calculatedHeight = (calculatedWidth / 138f * 208).toInt()
                    }

                    // Both dimensions get one extra SizeUtils.dp2px(3f), which the paid grid sizing does not
                    // add.
                    Pair(
                        calculatedWidth + SizeUtils.dp2px(3f),
                        calculatedHeight + SizeUtils.dp2px(3f)
                    )
                } else {
                    // The cell side is found as in the paid grid, but one more 3 dp is added at
                    // the end. With a 324 side and 9 for 3 dp, five images in 3 by 2 give 3 * 324
                    // + 2 * 9 + 9 = 999 wide and 2 * 324 + 9 + 9 = 666 tall.
                    val column = SizeUtils.dp2px(6f)
                    val leftRight = SizeUtils.dp2px(15f)
                    val l = AccountManager.screenWidth() - (leftRight * 2) - column
                    val s = l / 3
                    Pair(
                        (s * spanCount) + (spanCount - 1) * SizeUtils.dp2px(3f) + SizeUtils.dp2px(3f),
                        (s * rowCount) + (rowCount - 1) * SizeUtils.dp2px(3f) + SizeUtils.dp2px(3f)
                    )
                }
                val params = binding.rvPhotos.layoutParams
                params.width = ww
                params.height = hh
                binding.rvPhotos.layoutParams = params
                binding.rvPhotos.layoutManager = GridLayoutManager(this@MomentListAdapter.context, spanCount)
                // Any old decoration is removed, and on this path no new one is added.
                if (binding.rvPhotos.itemDecorationCount > 0) {
                    binding.rvPhotos.removeItemDecorationAt(0)
                }
                val width = item.imageWidths[0]
                val height = item.imageHeights[0]
                // The adapter gets the first image's raw size. When reason is set, a tap opens the
                // detail through onMomentClick. Otherwise it creates a new browse dialog with the
                // tapped index and the paths, and stores that dialog in dialog.
                val adapter = MomentImageAdapter(this@MomentListAdapter.context, width, height, { paths, url, i ->
                    if (!item.reason.isNullOrEmpty()) {
                        onItemClick.onMomentClick(item)
                        return@MomentImageAdapter
                    }
                    dialog = MomentMediaBrowseDialog(context)
                    dialog?.setImageList(i, ArrayList(paths))
                })
                binding.rvPhotos.adapter = adapter
                adapter.setItems(item.images)
            }

            if (videoVisible) {
                binding.cvVideo.apply {
                    val lp = layoutParams as ConstraintLayout.LayoutParams
                    // Landscape video fills the width and anything else is SizeUtils.dp2px(180f) wide. The
                    // height scales that width by videoHeight/videoWidth, so a 1080x1920 video is
                    // about 1.78 times SizeUtils.dp2px(180f) tall.
                    lp.width = if (item.videoWidth > item.videoHeight) ViewGroup.LayoutParams.MATCH_PARENT else SizeUtils.dp2px(180f)
                    // A zero or negative width falls back to a 180 dp height. For landscape video
                    // the width used is the screen width less 27 dp: on a 1080 screen where that
                    // margin is 81, a 1920x1080 video is 1080 / 1920 * 999, about 561 tall.
                    lp.height = if (item.videoWidth <= 0) SizeUtils.dp2px(180f) else (item.videoHeight.toFloat() / item.videoWidth.toFloat() * if (item.videoWidth > item.videoHeight) ScreenUtils.getScreenWidth() - SizeUtils.dp2px(27f) else SizeUtils.dp2px(180f)).toInt()
                    layoutParams = lp
                }
                binding.video.apply {
                    // The player is rebuilt on every bind. It uses the video URL as play tag and
                    // bindingAdapterPosition as play position, loops from 0, and has touch
                    // gestures turned off.
                    val gsyVideoOption = GSYVideoOptionBuilder()
                    gsyVideoOption.setIsTouchWiget(false)
                    gsyVideoOption.setUrl(item.video)
                    gsyVideoOption.setLooping(true)
                    gsyVideoOption.setPlayTag(item.video)
                    gsyVideoOption.setRotateViewAuto(false)
                    gsyVideoOption.setPlayPosition(holder.bindingAdapterPosition)
                    gsyVideoOption.setLockLand(true)
                    gsyVideoOption.setNeedLockFull(true)
                    gsyVideoOption.setSeekOnStart(0)
                    gsyVideoOption.setShowFullAnimation(true)
                    gsyVideoOption.setVideoAllCallBack(MomentVideoCallback(binding))
                    gsyVideoOption.build(binding.video)
                    binding.video.backButton.isVisible = false
                    binding.video.loadCover(R.drawable.icon_default_img, item.videoCover)
                    // Tapping the surface starts playback and records this player in the
                    // activity's view model. The cast requires the row's context to be a
                    // MomentMainActivity.
                    binding.video.findViewById<FrameLayout>(R.id.surface_container).setOnClickListener {
                        (it.context as MomentMainActivity).viewModel.currentPlayer = binding.video.apply { startPlayLogic() }
                    }
                }
            }
        }
    }

    /**
     * An empty payloads list means a full bind, which the base class sends to the two-argument
     * overload. Otherwise RecyclerView may pass several merged payloads in one call, and each
     * Bundle is applied on its own. Payloads that are not Bundles are ignored.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as BaseListAdapter.BindingViewHolder<ItemMyMomentBinding>
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            payloads.forEachIndexed { _, payload ->
                if (payload is Bundle) {
                    // Bundles with an action key are one-shot commands that carry no fields, so
                    // after dispatch the loop moves on to the next payload.
                    if (payload.containsKey("action")) {
                        when(payload.getString("action")) {
                            "payload_like_anim" -> {
                                likeAnim.play(holder.binding.lvLike)
                            }
                            "payload_reset_say_hi" -> {
                                val success = payload.getBoolean("success")
                                holder.binding.tvSayHi.resetSayHi()
                            }
                            "payload_start_say_hi" -> {
                                holder.binding.tvSayHi.startSayHi()
                            }
                        }
                        // 无状态更新
                        return@forEachIndexed
                    }

                    if (payload.containsKey("lineStatus")) {
                        val lineStatus = payload.getInt("lineStatus")
                        holder.binding.oivOnline.isVisible = lineStatus == 1
                    }
                    if (payload.containsKey("multipleLiveType")) {
                        val multipleLiveType = payload.getInt("multipleLiveType")
                        holder.binding.oivGif.apply {
                            // This matches the full bind: the animation starts when the view is
                            // shown and stops when it is hidden.
                            isVisible = multipleLiveType != 0
                            if (isVisible) {
                                val animation = drawable as AnimationDrawable
                                animation.start()
                            } else {
                                val animation = drawable as AnimationDrawable
                                animation.stop()
                            }
                        }
                    }
                    if (payload.containsKey("isLiked")) {
                        val isLiked = payload.getBoolean("isLiked")
                        holder.binding.lvLike.setDrawableStart(if (isLiked) R.mipmap.icon_like else R.mipmap.icon_like_grey)
                    }
                    if (payload.containsKey("likes")) {
                        val likes = payload.getInt("likes")
                        holder.binding.lvLike.text = if (likes > 1000) "${likes / 1000}k" else likes.toString()
                    }
                    if (payload.containsKey("isFollowed")) {
                        val isFollowed = payload.getBoolean("isFollowed")
                        // showFollowButton is checked again so that a list without follow buttons
                        // never shows one.
                        holder.binding.tvFollow.isVisible = !isFollowed && showFollowButton
                    }
                    if (payload.containsKey("commments")) {
                        val commments = payload.getInt("commments")
                        holder.binding.tvComment.text = commments.toString()
                    }
                    if (payload.containsKey("isTop")) {
                        val isTop = payload.getBoolean("isTop")
                        holder.binding.ivTop.isVisible = isTop
                    }
                    // Only rows already bound to a PaidContentAdapter are touched. The new
                    // paidContent is pushed into that adapter and only its last item, the cover,
                    // is redrawn. A paid row whose grid was never given an adapter gets no refresh
                    // here.
                    if (payload.containsKey("paidUnlocked")) {
                        // 付费状态更新，刷新付费内容
                        val adapter = holder.binding.rvPhotos.adapter
                        if (adapter is PaidContentAdapter) {
                            // getItem reads the committed list, so this moment is the new state
                            // that produced the payload.
                            val moment = getItem(position)
                            val paidContent = moment?.paidContent
                            if (moment != null && moment.momentType == 4 && paidContent != null) {
                                adapter.paidContent = paidContent
                                adapter.notifyItemChanged(adapter.items.size - 1)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (recyclerView === this.recyclerView) {
            this.recyclerView = null
        }
    }

    /**
     * Rows are matched by momentId alone, so a changed moment with the same id is updated in place
     * rather than removed and re-added.
     */
    class MomentDiffCallback : DiffUtil.ItemCallback<MomentEntity>() {

        override fun areItemsTheSame(oldItem: MomentEntity, newItem: MomentEntity): Boolean {
            return oldItem.momentId == newItem.momentId
        }

        /**
         * Only the listed fields count as content, so a change elsewhere, such as text or images,
         * leaves the row as drawn. For two paid moments the unlocked flag is compared too, and a
         * null paidContent counts as a null flag.
         */
        override fun areContentsTheSame(oldItem: MomentEntity, newItem: MomentEntity): Boolean {
            val baseCheck = oldItem.lineStatus == newItem.lineStatus &&
                   oldItem.multipleLive?.type == newItem.multipleLive?.type &&
                   oldItem.likes == newItem.likes &&
                   oldItem.isLiked == newItem.isLiked &&
                   oldItem.commments == newItem.commments &&
                   oldItem.isFollowed == newItem.isFollowed &&
                   oldItem.isTop == newItem.isTop

            if (!baseCheck) return false

            // 付费动态的特殊比较逻辑
            if (oldItem.momentType == 4 && newItem.momentType == 4) {
                val oldPaidContent = oldItem.paidContent
                val newPaidContent = newItem.paidContent

                return oldPaidContent?.isUnlocked == newPaidContent?.isUnlocked
            }

            return true
        }

        /**
         * This runs only after areContentsTheSame returns false and adds a key for each differing
         * field. Those are the same fields that method compares, so the Bundle always gets at
         * least one key. paidUnlocked is a bare flag, and the bind reads the actual unlocked state
         * from the list.
         */
        override fun getChangePayload(oldItem: MomentEntity, newItem: MomentEntity): Any? {
            return Bundle().apply {
                if (oldItem.lineStatus != newItem.lineStatus) {
                    putInt("lineStatus", newItem.lineStatus)
                }
                if (oldItem.multipleLive?.type != newItem.multipleLive?.type) {
                    putInt("multipleLiveType", newItem.multipleLive?.type ?: 0)
                }
                if (oldItem.isLiked != newItem.isLiked) {
                    putBoolean("isLiked", newItem.isLiked)
                }
                if (oldItem.likes != newItem.likes) {
                    putInt("likes", newItem.likes)
                }
                if (oldItem.commments != newItem.commments) {
                    putInt("commments", newItem.commments)
                }
                if (oldItem.isFollowed != newItem.isFollowed) {
                    putBoolean("isFollowed", newItem.isFollowed)
                }
                if (oldItem.isTop != newItem.isTop) {
                    putBoolean("isTop", newItem.isTop)
                }
                if (oldItem.momentType == 4 && newItem.momentType == 4) {
                    // 检查付费状态是否变化
                    val oldPaidContent = oldItem.paidContent
                    val newPaidContent = newItem.paidContent
                    if (oldPaidContent?.isUnlocked != newPaidContent?.isUnlocked) {
                        putBoolean("paidUnlocked", true)
                    }
                }
            }
        }
    }

}
