/*
 * Turns live-room chat messages into RecyclerView rows. onBindViewHolder picks the row layout by
 * message type. Room hints and room-type switches show plain text. Chat, gift, mute, kick and
 * wheel messages go through setMessageContent, either directly or after a Glide bitmap load, and
 * any other type hides the row. setMessageContent builds the text one piece at a time with
 * SpanUtils2 and stores view.text after each step, so later steps measure and span what earlier
 * ones wrote. Plain text messages also show translation state and a selection background, driven
 * by translationType and selectedPositions.
 */
package app.lime.audience

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.SizeUtils
import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.LimeVideoTextItemBinding
import com.cytalix.toplib.view.MyTextView
import com.cytalix.uselib.bianjava.CustomMessage
import com.cytalix.uselib.bianjava.TurnTableBean
import com.cytalix.uselib.util.ColorSpan


import app.actions.UserSession
import app.download.avatarRequestOptions
import app.download.findVideoChatGift
import app.download.trimText
import app.util.UnicodeWrapUtils
import app.ui.setGone
import app.ui.setMarginTop
import app.ui.setVisible

import jm.Tips

import la.MsgClickListener

import app.base.BaseListAdapter
import app.base.BaseListAdapter.BindingViewHolder

import request.LogFactory

import spans.ImageSpanBuilder
import span.SpanUtils2

/**
 * onNickNameClick is called by NickNameClickSpan when a nickname is tapped; the constructor passes
 * itemClickListener and the list view in but does not otherwise use them here.
 */
class DanmuChatAdapter(ctx:Context, val itemClickListener: MsgClickListener, val onNickNameClick:(message: CustomMessage) -> Unit, rc_msg: RecyclerView): BaseListAdapter<CustomMessage, RecyclerView.ViewHolder>(ctx) {

    /**
     * Adapter positions whose plain text row gets the selected background; onBindViewHolder only
     * reads it, so callers must rebind a row after changing it.
     */
    val selectedPositions = mutableListOf<Int>()
    /**
     * Shared rotation for the translation loading icon; it is replaced by a re-pivoted instance
     * whenever a row in the loading state is bound.
     */
    var loadingAnimation = RotateAnimation(0f, 360f, 0f, 0f).apply {
        duration = 1000
        repeatMode = Animation.REVERSE
        repeatCount = Animation.INFINITE
    }
    /**
     * 14dp in pixels: the height of the tag image and the scale for its width in
     * setMessageContent.
     */
    private val progressSize = SizeUtils.dp2px(14f)

    /** The height (px) of the level and role tags drawn before a message (14dp, as the tag image). */
    val background0ColorThreshold: Int
        get() = progressSize

    /**
     * Every view type inflates the same item binding; rows differ only in which child views bind
     * shows or hides.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = LimeVideoTextItemBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

    /**
     * Returns the argument unchanged, so whatever RecyclerView passes comes back as the view type;
     * onCreateViewHolder does not look at it.
     */
    override fun getItemViewType(viewType: Int) = viewType

    /**
     * Rebuilds the whole text from empty: tags, name and then a body chosen by message type.
     * progress and maxWidth set the tag image width, and a zero in either leaves the tag out.
     */
    fun setMessageContent(view: MyTextView, messageInfo: CustomMessage, progress: Int, maxWidth: Int){
        // Clearing first matters because every later step appends to view.text, and recycled views
        // still hold the previous message.
        view.text = ""
        // Only used by the badge task: true for user types 0 and 2, unless the message is a mute,
        // unmute or kick notice.
        val clickable =
            (messageInfo.userType == 0 || messageInfo.userType == 2) && messageInfo.type != CustomMessage.SysIsMute && messageInfo.type != CustomMessage.KICK_MEMBER && messageInfo.type != CustomMessage.SysCanleMute

        if (!messageInfo.isMysteriousMan) {
            val isSVip = messageInfo.isSvip
            val isVip = messageInfo.isVip
            val userLevel = messageInfo.userLevel
            // Level and VIP flags are read here and passed to MessageLevelBadgeTask, which is
            // posted through ThreadUtils with the adapter and view; mystery users get no badge.
            ThreadUtils.runOnUiThread(MessageLevelBadgeTask(clickable, isSVip, isVip, userLevel, this, view))
        }
        // Mute, unmute and kick notices show one colored sentence and return early, so they never
        // get the tag image, the nickname or the click span.
        if (messageInfo.type == CustomMessage.SysIsMute) {
            // A mystery sender is shown with a masked name, and a different string is used when
            // the sender is the logged-in account.
            val name = if (messageInfo.isMysteriousMan) {
                if (messageInfo.userId == UserSession.accountId()) {
                    context.getString(R.string.mystery_man_is_oneself)
                } else {
                    context.getString(R.string.mystery_man)
                }
            } else messageInfo.userName
            val contentMute = context.getString(R.string.lime_be_muted, name)
            var builder = SpanUtils2.appendSpan(view.text,contentMute, ColorSpan("#FFF378"))
            view.text = builder
            return
        }
        if (messageInfo.type == CustomMessage.SysCanleMute) {
            val contentMute = context.getString(R.string.lime_be_muted_cancel)
            var builder = SpanUtils2.appendSpan(view.text,contentMute, ColorSpan("#FFF378"))
            view.text = builder
            return
        }
        if (messageInfo.type == CustomMessage.KICK_MEMBER) {
            val contentMute = context.getString(R.string.lime_be_remove_message, messageInfo.content)
            var builder = SpanUtils2.appendSpan(view.text,contentMute, ColorSpan("#FFF378"))
            view.text = builder
            return
        }
        //判断身份标识
        if (progress != 0 && maxWidth != 0 && !messageInfo.isMysteriousMan) {
            var builder = SpanUtils2.appendSpan(view.text,"333", ImageSpanBuilder(view, messageInfo.uniqueTagUrl ?: "").apply {
                setSize((progress*1.0 / (maxWidth*1.0) * (progressSize)).toInt(), progressSize)
                setAlign(ImageSpanBuilder.ImageAlign.CENTER)
            })
            builder = SpanUtils2.append(builder, " ")
            view.text = builder
        }
        val name = if (messageInfo.isMysteriousMan) {
            if (messageInfo.userId == UserSession.accountId()) {
                context.getString(R.string.mystery_man_is_oneself)
            } else {
                context.getString(R.string.mystery_man)
            }
        } else messageInfo.userName
        // A null name becomes empty, so the click and color spans still get valid ranges.
        var nickName: String = name ?: ""
        val color: ColorSpan
        // The separator after the name depends on type: " : " for wheel results and chat text, a
        // single space for join notices, and none for gifts, whose phrases start with their own
        // space.
        when {
            messageInfo.type == CustomMessage.SYSTURNTABLE_RECEIVE -> {
                nickName += " : "
                color = ColorSpan("#BDFFFFFF")
            }
            messageInfo.type == CustomMessage.SysTextMessage ||
                    messageInfo.type == CustomMessage.SERVICE_PROXY_TEXT_MESSAGE ||
                    messageInfo.type == CustomMessage.SysJoinLoom -> {
                if (messageInfo.type == CustomMessage.SysJoinLoom) {
                    nickName += " "
                } else {
                    nickName += " : "
                }
                color = ColorSpan("#99FFFFFF")
            }
            else -> {
                color = ColorSpan("#99FFFFFF")
            }
        }
        // The length is taken before the name is appended, so the color span below covers only the
        // name and not the tag image.
        val nameLength = view.text.length
        view.text = SpanUtils2.append(view.text, UnicodeWrapUtils.wrapUnicodeAuto(nickName))
        // The click span runs from 0, so tapping the tag image also fires the nickname callback.
        view.text = SpanUtils2.setSpan(view.text, NickNameClickSpan(view, this, messageInfo), 0, view.text.length)
        view.text = SpanUtils2.setSpan(view.text, color, nameLength, view.text.length)
        if (messageInfo.type == CustomMessage.SYSTURNTABLE_RECEIVE) {
            // The content is parsed as JSON into TurnTableBean; if that gives null, nothing
            // follows the name.
            val responseData = GsonUtils.fromJson(messageInfo.content, TurnTableBean::class.java)
            // Appends the wheel icon and coin amount, then the coin icon and the result text, each
            // image at a fixed dp size.
            responseData?.let {response ->
                val builder =
                    SpanUtils2.appendSpan(
                        SpanUtils2.appendSpan(view.text,"bbb", ImageSpanBuilder(view,R.drawable.icon_msg_spin_label).apply {
                            setSize(SizeUtils.dp2px(20f), SizeUtils.dp2px(20f))
                            setAlign(ImageSpanBuilder.ImageAlign.CENTER)
                        }),
                        " ${response.turnTableCoins} ", ColorSpan("#FFFFFF")
                    )
                view.text =
                    SpanUtils2.appendSpan(
                        SpanUtils2.appendSpan(builder,"ccc", ImageSpanBuilder(view,R.drawable.icon_coin).apply {
                            setSize(SizeUtils.dp2px(11f), SizeUtils.dp2px(11f))
                            setAlign(ImageSpanBuilder.ImageAlign.CENTER)
                        }),
                        LogFactory.concat(" ", response.turnTableResult), ColorSpan("#FFFFF616")
                    )
            }
        } else if (messageInfo.type == CustomMessage.SysTextMessage ||
            messageInfo.type == CustomMessage.SERVICE_PROXY_TEXT_MESSAGE ||
            messageInfo.type == CustomMessage.SysJoinLoom) {
            val builder: CharSequence
            if (messageInfo.type == CustomMessage.SysJoinLoom) {
                var content = messageInfo.content ?: ""
                // Only the first matching English phrase is swapped for its Tips text, because the
                // checks are else-if; replace swaps every occurrence of that phrase.
                if (content.contains("joined the room")) {
                    content = content.replace("joined the room", Tips.tips_join_room)
                } else if (content.contains("has been muted by admin.")) {
                    content = content.replace("has been muted by admin.", Tips.tips_multi_muted)
                }
                builder = SpanUtils2.createSpan(UnicodeWrapUtils.wrapUnicodeAuto(content), ForegroundColorSpan(Color.parseColor("#FFF378")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                // Chat text goes through trimText before wrapping, unlike join notices, which keep
                // their content as sent.
                builder = SpanUtils2.createSpan(UnicodeWrapUtils.wrapUnicodeAuto(trimText(messageInfo.content)), ForegroundColorSpan(Color.parseColor("#FFFFFF")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            view.text = SpanUtils2.append(view.text, builder)
        } else {
            // The gift lookup may return null; the icon URL then becomes empty and
            // avatarRequestOptions supplies the default danmu gift drawable.
            val giftInfoBean = findVideoChatGift(messageInfo.giftId)

            val avatarBuilder = ImageSpanBuilder(view, giftInfoBean?.iconUrl ?: "")
                .apply { setRequestOption(avatarRequestOptions(R.drawable.icon_lime_gift_danmu)) }

            when {
                // A premium entry shows only the entry phrase and the gift icon, with no count.
                messageInfo.isPremiumEntry -> {
                    view.text = SpanUtils2.appendSpan(view.text,
                        " ${context.getString(R.string.lime_sent_entry_gift)} ", ColorSpan("#FFF378"))
                    view.text = SpanUtils2.append(view.text,
                        " ")
                    view.text = SpanUtils2.appendSpan(view.text,
                        "123", avatarBuilder
                    )
                }
                // A blind box names the gift received, its count, "by" and then the box itself.
                // The box icon and name come from a second lookup on loveBoxGiftId.
                messageInfo.isblindBox == 1 -> {
                    val listGiftInfoBeans = findVideoChatGift(messageInfo.loveBoxGiftId)
                    val f_room_send = context.getString(R.string.f_room_send)
                    val by = context.getString(R.string.by)
                    var num = messageInfo.giftCount
                    // Counts below 1 are shown as 1, so a giftCount of 0 reads "x1".
                    if (num < 1) {
                        num = 1
                    }
                    if (listGiftInfoBeans != null) {
                        val loveBoxOptions = avatarRequestOptions(R.drawable.icon_lime_gift_danmu)
                        view.text = SpanUtils2.appendSpan(view.text,
                            " $f_room_send", ColorSpan("#FFF378"))
                        view.text = SpanUtils2.appendSpan(view.text,
                            " ${giftInfoBean?.giftName ?: ""} ", ColorSpan("#FFF378"))
                        view.text = SpanUtils2.appendSpan(view.text,
                            "123", avatarBuilder
                        )
                        view.text = SpanUtils2.appendSpan(view.text,
                            UnicodeWrapUtils.wrapUnicodeAuto(" x"), ColorSpan("#FFF378"))
                        view.text = SpanUtils2.appendSpan(view.text,
                            UnicodeWrapUtils.wrapUnicodeAuto(num.toString()), ColorSpan("#FFF378"))
                        view.text = SpanUtils2.appendSpan(view.text,
                            " $by", ColorSpan("#99FFFFFF"))
                        view.text = SpanUtils2.appendSpan(view.text,
                            " ${listGiftInfoBeans.giftName}", ColorSpan("#FFF378"))
                        view.text = SpanUtils2.appendSpan(view.text,
                            "456", ImageSpanBuilder(view, listGiftInfoBeans.iconUrl ?: "").apply { setRequestOption(loveBoxOptions) })
                    } else {
                        view.text = SpanUtils2.appendSpan(view.text,
                            " $f_room_send", ColorSpan("#FFF378"))
                        view.text = SpanUtils2.appendSpan(view.text,
                            " ${giftInfoBean?.giftName ?: ""} ", ColorSpan("#FFF378"))
                        view.text = SpanUtils2.appendSpan(view.text,
                            "123", avatarBuilder
                        )
                        view.text = SpanUtils2.appendSpan(view.text,
                            UnicodeWrapUtils.wrapUnicodeAuto(" x"), ColorSpan("#FFF378"))
                        view.text = SpanUtils2.appendSpan(view.text,
                            UnicodeWrapUtils.wrapUnicodeAuto(num.toString()), ColorSpan("#FFF378"))
                        view.text = SpanUtils2.appendSpan(view.text,
                            " $by", ColorSpan("#99FFFFFF"))
                        view.text = SpanUtils2.appendSpan(view.text,
                            " ${context.getString(R.string.lucky_box)}", ColorSpan("#FFF378"))
                    }
                }
                else -> {
                    view.text = SpanUtils2.appendSpan(view.text,
                        " ${context.getString(R.string.f_room_send)} ", ColorSpan("#FFF378"))
                    view.text = SpanUtils2.appendSpan(view.text,
                        "123", avatarBuilder
                    )
                    // Unlike the blind box branch, the multiplier here has a trailing space before
                    // the count.
                    view.text = SpanUtils2.appendSpan(view.text,
                        UnicodeWrapUtils.wrapUnicodeAuto(" x "), ColorSpan("#FFF378"))
                    var num = messageInfo.giftCount
                    if (num < 1) {
                        num = 1
                    }
                    view.text = SpanUtils2.appendSpan(view.text, UnicodeWrapUtils.wrapUnicodeAuto(num.toString()), ColorSpan("#FFF378"))
                }
            }
        }
    }

    /**
     * Every view state is set on each bind because holders are reused; a field left alone would
     * keep the previous row's value.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BindingViewHolder<*>).binding as LimeVideoTextItemBinding
        val parent = binding.clParent
        // Only the first row gets a 20dp top margin; the others reset to 0.
        val marginTop = if (position == 0) {
            SizeUtils.dp2px(20f)
        } else 0
        setMarginTop(marginTop, parent)
        val item = getItem(position) as CustomMessage?
        if (item == null) return@onBindViewHolder
        // LinkMovementMethod is what routes touches to the ClickableSpan, and the transparent
        // highlight stops the pressed span from being tinted.
        binding.tvChatContent.highlightColor = Color.TRANSPARENT
        binding.tvChatContent.movementMethod = LinkMovementMethod.getInstance()
        // Reset to false each bind; NickNameClickSpan sets it to true, so a recycled view would
        // otherwise keep an earlier tap's flag.
        binding.tvChatContent.setTag(R.id.danMuContentClickTag, false)
        binding.tvChatContent.setOnClickListener(DanmuClickListener2(binding, item, this, position))
        when(item.type) {
            CustomMessage.SysRoomHint -> {
                binding.clParent.setVisible()
                binding.tvRoomhnit.setVisible()
                binding.tvChatContent.setGone()
                binding.tvRoomhnit.text = item.content
            }
            CustomMessage.SysTextMessage, CustomMessage.SysJoinLoom, CustomMessage.SysSendGift, CustomMessage.SERVICE_PROXY_SEND_GIFT, CustomMessage.SERVICE_PROXY_TEXT_MESSAGE, CustomMessage.SysIsMute, CustomMessage.SysCanleMute, CustomMessage.KICK_MEMBER, CustomMessage.WHEEL_RESULT-> {
                binding.clParent.setVisible()
                binding.tvRoomhnit.setGone()
                binding.tvChatContent.setVisible()
                System.currentTimeMillis()
                    // Without a tag URL the content is built at once with zero sizes, which skips
                    // the tag image. Otherwise nothing is built here, and the bitmap load is
                    // handed to ChatImageTarget2 with the adapter, binding and item.
                    if (item.uniqueTagUrl.isNullOrEmpty()) {
                        setMessageContent(binding.tvChatContent, item, 0, 0)
                    } else {
                        Glide.with(context)
                            .asBitmap()
                            .load(item.uniqueTagUrl)
                            .into(ChatImageTarget2(this, binding, item))
                    }
            }
            CustomMessage.SWITCH_ROOM_TYPE -> { // 切换Chat类型

                binding.clParent.setVisible()
                binding.tvRoomhnit.setVisible()
                binding.tvChatContent.setGone()
                // A content of exactly "1" selects the premium barrage notice, and any other value
                // selects the live barrage notice.
                binding.tvRoomhnit.text = if (item.content == "1") {
                    context.getString(R.string.switch_to_premium_barrage)
                } else {
                    context.getString(R.string.switch_to_live_barrage)
                }
            }
            else -> {
                // Unknown types hide the whole row, though the background and translation logic
                // below still runs.
                binding.clParent.setGone()
            }
        }
        // The selected state is set for VIP and SVIP senders on every row, whatever its type.
        binding.clParent.isSelected = item.isVip || item.isSvip
        // Only plain text messages show the translation area; selection swaps in a different
        // background.
        if (item.type == CustomMessage.SysTextMessage) {
            if (position in selectedPositions) {
                binding.clParent.setBackgroundResource(R.drawable.bg_selected_text_translation)
            } else {
                binding.clParent.setBackgroundResource(R.drawable.lime_multi_text_bg)
            }
            when (item.translationType) {
                1 -> {//正在请求翻译
                    // The pivot is given in absolute pixels (8dp on each axis), replacing the 0,0
                    // pivot of the initial instance. The new instance is attached only when the
                    // icon has no animation yet, and it is started either way.
                    loadingAnimation = RotateAnimation(0f, 360f, TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics), TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics)).apply {
                        duration = 1000
                        repeatMode = Animation.REVERSE
                        repeatCount = Animation.INFINITE
                    }
                    binding.viewCut.setVisible()
                    binding.ivLoading.setVisible()
                    if (binding.ivLoading.animation == null) {
                        binding.ivLoading.animation = loadingAnimation
                    }
                    loadingAnimation.start()
                }
                2 -> {//已经请求翻译
                    binding.viewCut.setVisible()
                    binding.ivLoading.clearAnimation()
                    binding.ivLoading.setGone()
                    binding.tvTranslateChatContent.setVisible()
                    binding.tvTranslateChatContent.text = trimText(item.transContent)
                }
                // A failed translation uses the plain background even if the row is in
                // selectedPositions, stops the spinner and shows the failure tip in place of a
                // translation.
                3 -> {//翻译失败
                    binding.clParent.setBackgroundResource(R.drawable.lime_multi_text_bg)
                    binding.viewCut.setVisible()
                    binding.ivLoading.animation?.cancel()
                    binding.ivLoading.clearAnimation()
                    binding.ivLoading.setGone()
                    binding.tvTranslateChatContent.setVisible()
                    binding.tvTranslateChatContent.text = Tips.tips_message_translation
                }
                else -> {
                    binding.viewCut.setGone()
                    binding.ivLoading.setGone()
                    binding.tvTranslateChatContent.setGone()
                }
            }
        } else {
            // Other types hide the translation views and take the plain background, so a recycled
            // text row does not show stale translation state.
            binding.viewCut.setGone()
            binding.ivLoading.setGone()
            binding.tvTranslateChatContent.setGone()
            binding.clParent.setBackgroundResource(R.drawable.lime_multi_text_bg)
        }
    }

    /**
     * Covers the tag and nickname text built in setMessageContent. A tap marks the view through
     * its tag and then forwards the message to the adapter's callback.
     */
    class NickNameClickSpan(private val view: MyTextView, private val adapter:DanmuChatAdapter, private val message: CustomMessage) :
        ClickableSpan() {

        override fun onClick(widget: View) {
            view.setTag(R.id.danMuContentClickTag, true)
            adapter.onNickNameClick(message)
        }

        /**
         * super applies the default link styling, and underline is then turned off; the nickname's
         * color comes from the ColorSpan set after this span.
         */
        override fun updateDrawState(ds: TextPaint) {
            //去掉下划线
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
}
