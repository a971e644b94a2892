package app.lime.audience

import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.callbacks.SearchCallbacks
import app.download.avatarRequestOptions
import app.download.findGiftInList
import app.download.setLevelBackground
import app.download.setLevelTextGradient
import app.download.trimText
import app.language.LanguageUtils
import app.ui.setGone
import app.ui.setMarginTop
import app.ui.setVisible
import app.util.wrapUnicode
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.LimeMultiTextItemBinding
import com.cytalix.uselib.bianjava.CustomMessage
import com.cytalix.uselib.bianjava.multi.LiMeMultiTextData
import com.cytalix.uselib.databinding.LayoutMessageLevelBinding
import com.cytalix.uselib.util.ColorSpan
import spans.ImageSpanBuilder
import spans.appendSpan
import spans.appendText
import spans.span
import spans.spanRange
import jm.Tips

/**
 * Adapter for the chat message list: it renders each LiMeMultiTextData row as one line of styled
 * text, with image spans for the level, VIP and anchor badges, the activity image and gift icons,
 * and a translation area below. Nickname taps are passed to onNickNameClick.
 */
class ChatMessageAdapter(
    ctx: FragmentActivity,
    val itemClickListener: SearchCallbacks,
    val onNickNameClick: (LiMeMultiTextData) -> Unit,
    rc_msg: RecyclerView
) : BaseListAdapter<LiMeMultiTextData, RecyclerView.ViewHolder>(ctx) {

    /**
     * Adapter positions whose text rows get the selected-for-translation background. They are
     * compared by position, so they are only checked for type 1 rows.
     */
    val selectedPositions = arrayListOf<Int>()

    /**
     * Every view type inflates the same LimeMultiTextItemBinding layout. Which views show is
     * decided later in onBindViewHolder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = LimeMultiTextItemBinding.inflate(inflater, parent, false)
        return BaseListAdapter.BindingViewHolder(binding)
    }

    /**
     * Returning the position makes each position its own view type for RecyclerView. A recycled
     * holder is therefore only handed back to the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Initial spinner animation with its pivot at 0,0. Binding a row with translationType 1
     * replaces this shared field with an instance pivoted at 8dp.
     */
    var loadingAnimaction = RotateAnimation(0f, 360f, 0f, 0f).apply {
        duration = 1000 // 单位：毫秒
        repeatMode = Animation.REVERSE
        repeatCount = Animation.INFINITE
    }

    /**
     * Binds one row. The type picks between the chat text view (1, 2), the system hint view (3, 5)
     * or a hidden row. The translation section is then set up only for type 1.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseListAdapter.BindingViewHolder<*>
        // A null item leaves the holder as it was.
        getItem(position)?.let { item ->
            item as LiMeMultiTextData
            val binding = holder.binding as LimeMultiTextItemBinding
            binding.apply {

                // Only the first row gets a 20dp top margin. Other rows reset it to 0 so a
                // recycled holder does not keep it.
                clParent.setMarginTop(if (position == 0) SizeUtils.dp2px(20f) else 0)
                // Without a transparent highlight, tapping the nickname ClickableSpan would flash
                // a highlight behind the text.
                tvChatContent.highlightColor = Color.TRANSPARENT

                // LinkMovementMethod is what routes touches to ClickableSpan, so NickNameSpan only
                // receives clicks because of this line.
                tvChatContent.movementMethod = LinkMovementMethod.getInstance()
                // Reset on every bind. NickNameSpan.onClick sets the tag to true, so the tag
                // records whether the last tap hit the nickname span rather than the rest of the
                // text.
                tvChatContent.setTag(R.id.danMuContentClickTag, false)
                tvChatContent.setOnClickListener(
                    DanmuClickListener(binding, item, this@ChatMessageAdapter, position)
                )

                // Types 1 and 2 render into tvChatContent, and types 3 and 5 into tvRoomhnit. Any
                // other type hides the whole row.
                when (item.type) {
                    1, 2 -> {

                        clParent.setVisible()
                        tvRoomhnit.setGone()
                        tvChatContent.setVisible()

                        // With no activity URL, the text is rendered at once with zero image
                        // sizes. renderMessageText then skips the activity span.
                        if (item.activityUrl.isNullOrEmpty()) {
                            renderMessageText(tvChatContent, item, 0, 0, item.userLevel)

                        } else {

                            //监听动图加载
                            Glide.with(context)
                                .asBitmap()
                                .load(item.activityUrl)
                                .into(object : CustomTarget<Bitmap>() {
                                    // The activity image is loaded as a bitmap only to learn its
                                    // size. The span itself loads the URL through
                                    // ImageSpanBuilder.
                                    override fun onResourceReady(
                                        output: Bitmap,
                                        transition: Transition<in Bitmap>?,
                                    ) {
                                        // The load finishes asynchronously, and the holder may by
                                        // then show another item. The identity check against the
                                        // item captured at bind time drops stale results.
                                        val boundPos = holder.adapterPosition
                                        if (boundPos == RecyclerView.NO_POSITION || getItem(boundPos) !== item) return

                                        // The available width is the screen width minus 217dp.
                                        // Example: on a 1080px screen at density 3, 1080 - 651 =
                                        // 429px; a 300x100 bitmap gives 100 * 429 / 300 = 143px.
                                        // Integer division truncates before the float conversion.
                                        val width =
                                            ScreenUtils.getScreenWidth() - SizeUtils.dp2px((180 + 21 + 16).toFloat())
                                        val gifOriginalWidth = output.width
                                        val gifOriginalHeight = output.height
                                        val targetHeight =
                                            (gifOriginalHeight * width / gifOriginalWidth).toFloat().toInt()

                                        // The text view keeps a wrapped width but takes the scaled
                                        // height computed above. This runs before the text is
                                        // rendered with the real bitmap size.
                                        binding.tvChatContent.layoutParams =
                                            binding.tvChatContent.layoutParams.apply {
                                                this.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                                height = targetHeight
                                            }

                                        renderMessageText(
                                            binding.tvChatContent,
                                            item,
                                            gifOriginalWidth,
                                            gifOriginalHeight,
                                            item.userLevel
                                        )

                                    }

                                    override fun onLoadCleared(placeholder: Drawable?) {
                                    }

                                    // On a failed load the row still shows its text, without the
                                    // activity image. The same stale-holder check applies first.
                                    override fun onLoadFailed(errorDrawable: Drawable?) {
                                        val boundPos = holder.adapterPosition
                                        if (boundPos == RecyclerView.NO_POSITION || getItem(boundPos) !== item) return
                                        renderMessageText(binding.tvChatContent, item, 0, 0, item.userLevel)
                                    }
                                })

                        }

                    }

                    // System notices such as joins and mutes use tvRoomhnit. The badge spans are
                    // built inline here rather than through renderMessageText.
                    3, 5 -> {

                        clParent.setVisible()
                        tvRoomhnit.setVisible()
                        tvChatContent.setGone()

                        // The level badge is 40x14dp. The VIP and anchor badges use iconSize as
                        // their height instead.
                        val levelWidth = SizeUtils.dp2px(40f)
                        val levelHeight = SizeUtils.dp2px(14f)
                        // The -1 values are never used, because the VIP span is only built when
                        // isVip or isSVip is true. SVIP takes precedence over VIP.
                        val icSVip = if (item.isSVip) R.drawable.lime_icon_multi_tag_svip else {
                            if (item.isVip) R.drawable.lime_icon_multi_tag_vip else -1
                        }
                        val vipWidth = if (item.isSVip) 33.0 else {
                            if (item.isVip) 29.0 else -1.0
                        }

                        // Cleared first because every badge below is appended to the current text,
                        // and a recycled view would still hold the old line.
                        tvRoomhnit.text = ""

                        // The level badge is a small inflated layout, drawn into a bitmap off
                        // screen and placed as an image span over the characters "zzz".
                        if (item.userLevel > 0) {

                            val levelBinding =
                                LayoutMessageLevelBinding.inflate(LayoutInflater.from(context))

                            levelBinding.root.layoutParams =
                                ViewGroup.LayoutParams(levelWidth, levelHeight)
                            levelBinding.root.setLevelBackground(item.userLevel)

                            levelBinding.tvLevel.text = item.userLevel.toString()
                            levelBinding.tvLevel.setLevelTextGradient(item.userLevel)

                            // Render the level badge view into a drawable for the image span
                            val levelBitmap = ImageUtils.view2Bitmap(levelBinding.root)
                            val levelDrawable =
                                if (levelBitmap == null) null else BitmapDrawable(Utils.getApp().resources, levelBitmap)
                            val levelSpan = ImageSpanBuilder(tvRoomhnit, levelDrawable!!)
                            levelSpan.setSize(levelWidth, levelHeight)
                            levelSpan.setAlign(ImageSpanBuilder.ImageAlign.CENTER)
                            tvRoomhnit.text = tvRoomhnit.text
                                .appendSpan("zzz", levelSpan)
                                .appendText(" ")

                        }

                        // The VIP badge width scales its base width on a 14-unit height. Example:
                        // with iconSize 42px, SVIP gives 33 / 14 * 42 = 99px and VIP gives 29 / 14
                        // * 42 = 87px.
                        if (item.isSVip || item.isVip) {
                            val vipSpan = ImageSpanBuilder(tvRoomhnit, icSVip)
                            vipSpan.setSize((vipWidth / 14 * iconSize).toInt(), iconSize)
                            vipSpan.setAlign(ImageSpanBuilder.ImageAlign.CENTER)
                            tvRoomhnit.text = tvRoomhnit.text
                                .appendSpan("bbb", vipSpan)
                                .appendText(" ")

                        }

                        // The anchor badge is shown for roleType 2, except on mute notices. Its
                        // width is 39 / 14 of iconSize, e.g. 117px when iconSize is 42px.
                        if (item.roleType == 2 && item.type != CustomMessage.SysIsMute) {
                            val anchorSpan = ImageSpanBuilder(tvRoomhnit, R.drawable.lime_icon_multi_tag_anchor)
                            anchorSpan.setSize((iconSize * (39 / 14.0)).toInt(), iconSize)
                            anchorSpan.setAlign(ImageSpanBuilder.ImageAlign.CENTER)
                            tvRoomhnit.text = tvRoomhnit.text
                                .appendSpan("ccc", anchorSpan)
                                .appendText(" ")

                        }

                        // Known English phrases are replaced by localized Tips text, and the
                        // remaining name is wrapped with wrapUnicode when the language is not
                        // Arabic. Example: "Sam joined the room" becomes the wrapped "Sam "
                        // followed by Tips.tips_join_room. Other text is appended unchanged.
                        tvRoomhnit.text = tvRoomhnit.text.appendText(item.what.orEmpty().run {
                            when {
                                contains("joined the room") -> "${
                                    this.replace("joined the room", "").orEmpty().wrapUnicode(!LanguageUtils.isArabic())
                                }${Tips.tips_join_room}"

                                contains("has been muted by admin.") -> "${
                                    this.replace("has been muted by admin.", "").orEmpty().wrapUnicode(!LanguageUtils.isArabic())
                                }${Tips.tips_multi_muted}"

                                else -> this
                            }
                        })

                    }

                    else -> {
                        // Unknown types hide the row but still pass through the background and
                        // translation reset below.
                        clParent.setGone()
                    }

                }

                // The selected state follows VIP status, so a background with a selected state can
                // style VIP rows differently.
                clParent.setSelected(item.isVip || item.isSVip)

                // Only type 1 text messages show the translation section. All other rows hide it
                // and get the default background.
                if (item.type == 1) {

                    if (selectedPositions.contains(position)) {
                        //选择翻译的消息
                        clParent.setBackgroundResource(R.drawable.bg_selected_text_translation)
                    } else {
                        clParent.setBackgroundResource(R.drawable.lime_multi_text_bg)

                    }

                    // translationType drives the area under the message. 1 shows the spinner, 2
                    // shows the translated text, 3 shows a failure tip, and anything else hides
                    // the section.
                    when (item.translationType) {
                        1 -> {
                            //翻译中
                            val pivotX = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics
                            )
                            val pivotY = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics
                            )
                            // A new animation with an 8dp pivot on both axes replaces the shared
                            // field each time a translating row is bound.
                            loadingAnimaction =
                                RotateAnimation(0f, 360f, pivotX, pivotY).apply {
                                    duration = 1000 // 单位：毫秒
                                    repeatMode = Animation.REVERSE
                                    repeatCount = Animation.INFINITE
                                }

                            viewCut.setVisible()
                            ivLoading.setVisible()
                            // An animation already attached to ivLoading is kept. The new instance
                            // is only attached when the view has none.
                            if (ivLoading.animation == null) {
                                ivLoading.animation = loadingAnimaction
                            }
                            loadingAnimaction.start()
                        }

                        2 -> {
                            //已翻译
                            viewCut.setVisible()
                            ivLoading.clearAnimation()
                            ivLoading.setGone()
                            tvTranslateChatContent.setVisible()
                            // The translated text is trimmed with trimText. A null value shows as
                            // empty.
                            tvTranslateChatContent.text = item.transContent.orEmpty().trimText()
                        }

                        // A failed translation resets the background to the default even if the
                        // position is in selectedPositions. Any running spinner is cancelled
                        // before it is hidden.
                        3 -> {
                            //翻译失败
                            clParent.setBackgroundResource(R.drawable.lime_multi_text_bg)
                            viewCut.setVisible()
                            ivLoading.animation?.cancel()
                            ivLoading.clearAnimation()
                            ivLoading.setGone()
                            tvTranslateChatContent.setVisible()
                            tvTranslateChatContent.text = Tips.tips_message_translation
                        }

                        else -> {
                            //默认
                            viewCut.setGone()
                            ivLoading.setGone()
                            tvTranslateChatContent.setGone()
                        }
                    }

                } else {
                    // Non-text rows always drop the translation views and the selection
                    // background, so a recycled holder does not carry them over.
                    viewCut.setGone()
                    ivLoading.setGone()
                    tvTranslateChatContent.setGone()
                    clParent.setBackgroundResource(R.drawable.lime_multi_text_bg)
                }

            }

        }
    }

    /**
     * 渲染消息文本，显示各类子标签，如：VIP等级、用户等级、主播图标，活动动画等
     *
     * @param view 要显示文本的TextView控件。
     * @param data 显示的消息数据。
     * @param gifOriginalWidth 原始GIF宽度
     * @param gifOriginalHeight 原始GIF高度
     * @param level 显示等级
     */
    fun renderMessageText(
        view: TextView, data: LiMeMultiTextData,
        gifOriginalWidth: Int,
        gifOriginalHeight: Int,
        level: Int
    ) {

        // Cleared first because every step below appends to or replaces the view's current text.
        view.text = ""

        //获取渲染参数，比如VIP等级、用户等级、主播图标等
        val levelWidth = SizeUtils.dp2px(40f)
        val levelHeight = SizeUtils.dp2px(14f)

        val icSVip = if (data.isSVip) R.drawable.lime_icon_multi_tag_svip else {
            if (data.isVip) R.drawable.lime_icon_multi_tag_vip else -1
        }
        val vipWidth = if (data.isSVip) 33.0 else {
            if (data.isVip) 29.0 else -1.0
        }

        // The badge uses the level argument rather than data.userLevel. A value of 0 or less shows
        // no level badge.
        if (level > 0) {

            val levelBinding =
                LayoutMessageLevelBinding.inflate(LayoutInflater.from(context))

            levelBinding.root.layoutParams =
                ViewGroup.LayoutParams(levelWidth, levelHeight)
            levelBinding.root.setLevelBackground(level)

            levelBinding.tvLevel.text = level.toString()
            levelBinding.tvLevel.setLevelTextGradient(level)

            // Render the level badge view into a drawable for the image span
            val levelBitmap = ImageUtils.view2Bitmap(levelBinding.root)
            val levelDrawable =
                if (levelBitmap == null) null else BitmapDrawable(Utils.getApp().resources, levelBitmap)
            val levelSpan = ImageSpanBuilder(view, levelDrawable!!)
            levelSpan.setSize(levelWidth, levelHeight)
            levelSpan.setAlign(ImageSpanBuilder.ImageAlign.CENTER)
            // The text is started fresh with the level span, which is safe because the view was
            // just cleared.
            view.text = "zzz"
                .span(levelSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                .appendText(" ")

        }

        // Same scaling as the system notice branch: the badge width is vipWidth / 14 * iconSize
        // and its height is iconSize.
        if (data.isSVip || data.isVip) {
            val vipSpan = ImageSpanBuilder(view, icSVip)
            vipSpan.setSize((vipWidth / 14 * iconSize).toInt(), iconSize)
            vipSpan.setAlign(ImageSpanBuilder.ImageAlign.CENTER)
            view.text = view.text.appendSpan("bbb", vipSpan)
                .appendText(" ")

        }

        // The anchor badge is skipped for mute notices, as in the system notice branch.
        if (data.roleType == 2 && data.type != CustomMessage.SysIsMute) {
            val anchorSpan = ImageSpanBuilder(view, R.drawable.lime_icon_multi_tag_anchor)
            anchorSpan.setSize((iconSize * (39 / 14.0)).toInt(), iconSize)
            anchorSpan.setAlign(ImageSpanBuilder.ImageAlign.CENTER)
            view.text = view.text.appendSpan("ccc", anchorSpan)
                .appendText(" ")

        }

        // The activity span is only added when both sizes are nonzero, which happens only after a
        // successful bitmap load. It is iconSize high with the image's aspect ratio. Example: a
        // 300x100 image with iconSize 42 gives a width of 3 * 42 = 126px.
        if (gifOriginalWidth != 0 && gifOriginalHeight != 0) {
            val lineWidth = (gifOriginalWidth.toDouble() * 1.0 / (gifOriginalHeight.toDouble() * 1.0) * iconSize).toInt()

            val activitySpan = ImageSpanBuilder(view, data.activityUrl.orEmpty())
            activitySpan.setSize(lineWidth, iconSize)
            activitySpan.setAlign(ImageSpanBuilder.ImageAlign.CENTER)
            view.text = view.text.appendSpan("333", activitySpan).appendText(" ")
        }

        // Text messages end the name with " : "; gift messages show the bare name, followed by the
        // gift phrase.
        val nickName = if (data.type == 1) {
            "${data.name} : "
        } else {
            data.name
        }
        val nameColor = ColorSpan("#99FFFFFF")
        // The start offset is recorded so the grey color covers only the name, not the badges
        // before it.
        val nameStart = view.text.length
        view.text = view.text.appendText(nickName.orEmpty().wrapUnicode(!LanguageUtils.isArabic()))
        // The nickname span covers everything from offset 0, so tapping any badge also counts as a
        // nickname tap.
        view.text = view.text.spanRange(NickNameSpan(view, this, data), 0, view.text.length)
        view.text.spanRange(nameColor, nameStart, view.text.length)

        // The message body is trimmed, wrapped for direction and colored white.
        if (data.type == 1) {
            //文本
            view.text = view.text.appendText(
                data.what.orEmpty().trimText().orEmpty().wrapUnicode(!LanguageUtils.isArabic())
                    .span(ColorSpan("#FFFFFF"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            )
        } else {
            //礼物
            val gift = findGiftInList(data.giftId)
            // Regular gifts read "send [icon] x N to name". The icon is cropped to 24dp, with the
            // gift drawable as placeholder and error image.
            if (!data.isBlindBox) {
                val sendText = view.text.appendSpan(
                    " ${context.getString(R.string.f_room_send)} ".wrapUnicode(!LanguageUtils.isArabic()),
                    ColorSpan("#FFF378")
                )
                val giftSpan = ImageSpanBuilder(view, gift?.iconUrl ?: "")
                val giftOptions = RequestOptions().centerCrop()
                    .placeholder(R.drawable.icon_lime_gift_danmu)
                    .error(R.drawable.icon_lime_gift_danmu)
                giftOptions.override(SizeUtils.dp2px(24f), SizeUtils.dp2px(24f))
                giftSpan.setRequestOption(giftOptions)
                view.text = sendText.appendSpan("123", giftSpan)
                view.text = view.text.appendSpan(" x ".wrapUnicode(!LanguageUtils.isArabic()), ColorSpan("#FFF378"))
                // A count below 1 is shown as 1. Example: a giftCount of 0 displays "x 1".
                view.text = view.text.appendSpan(
                    (if (data.giftCount >= 1) data.giftCount else 1).toString().wrapUnicode(!LanguageUtils.isArabic()),
                    ColorSpan("#FFF378")
                )
                // The recipient part is added only when reciveName is not null and not empty.
                if (data.reciveName.orEmpty().isNotEmpty()) {
                    view.text = view.text.appendSpan(
                        " " + "to ${data.reciveName}".wrapUnicode(!LanguageUtils.isArabic()),
                        ColorSpan("#FFF378")
                    )
                }
            } else {
                // Blind box gifts name the gift and show its icon. They can also add the prize
                // gift after the localized "by" string.
                val me = context.getString(R.string.f_room_send)
                val to = context.getString(R.string.to_str)
                val by = context.getString(R.string.by)

                val giftSpan = ImageSpanBuilder(view, gift?.iconUrl ?: "")
                giftSpan.setRequestOption(avatarRequestOptions(R.drawable.icon_lime_gift_danmu))
                val giftCount = if (data.giftCount >= 1) data.giftCount else 1

                view.text = view.text
                    .appendSpan(" $me".wrapUnicode(!LanguageUtils.isArabic()), ColorSpan("#FFF378"))
                    .appendSpan(" ${gift?.giftName.orEmpty()} ", ColorSpan("#FFF378"))
                    .appendSpan("123", giftSpan)
                    .appendSpan(" x".wrapUnicode(!LanguageUtils.isArabic()), ColorSpan("#FFF378"))
                    .appendSpan(giftCount.toString().wrapUnicode(!LanguageUtils.isArabic()), ColorSpan("#FFF378"))

                if (data.reciveName.orEmpty().isNotEmpty()) {
                    view.text = view.text
                        .appendSpan(" $to", ColorSpan("#FFF378"))
                        .appendSpan(" ${data.reciveName}".wrapUnicode(!LanguageUtils.isArabic()), ColorSpan("#FFF378"))
                }

                // A prize gift found in the gift list overrides the name and icon URL sent with
                // the message.
                val luckGift = findGiftInList(data.loveBoxGiftId)
                var loveBoxGiftName: String? = data.loveBoxGiftName
                var loveBoxGiftUrl: String? = data.loveBoxGiftUrl
                if (luckGift != null) {
                    loveBoxGiftName = luckGift.giftName
                    loveBoxGiftUrl = luckGift.iconUrl
                }

                // The prize is only shown when both its name and its icon URL are known. Otherwise
                // the generic lucky box string follows "by".
                if (!loveBoxGiftName.isNullOrEmpty() && !loveBoxGiftUrl.isNullOrEmpty()) {
                    val luckGiftSpan = ImageSpanBuilder(view, loveBoxGiftUrl)
                    luckGiftSpan.setRequestOption(avatarRequestOptions(R.drawable.icon_lime_gift_danmu))
                    view.text = view.text
                        .appendSpan(" $by", ColorSpan("#99FFFFFF"))
                        .appendSpan(" $loveBoxGiftName ", ColorSpan("#FFF378"))
                        .appendSpan("123", luckGiftSpan)
                } else {
                    view.text = view.text
                        .appendSpan(" $by ", ColorSpan("#99FFFFFF"))
                        .appendSpan(context.getString(R.string.lucky_box), ColorSpan("#FFF378"))
                }
            }
        }
    }

    /**
     * Clickable span over the nickname and badges. It flags the tap on the view's tag before
     * calling the adapter's onNickNameClick with the row's data.
     */
    class NickNameSpan(
        private val view: TextView,
        private val adapter: ChatMessageAdapter,
        private val data: LiMeMultiTextData
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            // The tag is set before the callback, so the flag is already true when the view's own
            // click listener sees the same tap.
            view.setTag(R.id.danMuContentClickTag, true)
            adapter.onNickNameClick(data)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The default link styling from super stays, but without the underline.
            ds.isUnderlineText = false
        }

    }

    /**
     * The badge height in pixels, used for the VIP, anchor and activity spans. It is initialized
     * when the adapter is constructed, so it is ready before any row is bound.
     */
    val iconSize: Int = SizeUtils.dp2px(14f)

}
