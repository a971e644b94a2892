package adapter

import account.UserManager
import app.actions.UserSession
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.RecallClickListener
import app.conversation.RoomMessage
import app.ui.gone
import app.ui.loadImage
import app.ui.visible
import chat.audio.AudioPlayer
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.cytalix.imlib.R
import com.cytalix.imlib.databinding.ItemMessageChatBinding
import com.cytalix.imlib.widget.TranslateStatusView
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.PaidMessageEntity

/**
 * The rows of the chat page, oldest first: the user's own messages on the right, the partner's
 * on the left (text with its translation, photo, voice, gift, paid message), and the gift guide
 * row. Rows are matched by messageHash, so a message that comes again (sent, failed, translated)
 * replaces its row.
 */
class MessageChatAdapter(
    private val activity: Activity,
    private val recyclerView: RecyclerView,
    /** The partner is the app's official account: no translate, no avatar taps. */
    var isOfficial: Boolean
) : RecyclerView.Adapter<MessageChatAdapter.Holder>() {

    /** The partner's nickname. */
    var nickName: String = ""

    /** The gift of a guide row was tapped (null when the config names none). */
    var onGiftGuideClick: (PP_GiftConfigData?) -> Unit = { }
    var onMessageClick: (RoomMessage) -> Unit = { }

    /** A locked paid message was tapped: the message, its paid part and the row's position. */
    var onPaidMessageClick: (RoomMessage, PaidMessageEntity?, Int) -> Unit = { _, _, _ -> }
    var onImageClick: (RoomMessage) -> Unit = { }
    internal var onTranslateClick: (RoomMessage, TranslateStatusView) -> Unit = { _, _ -> }
    var onAvatarClick: (RoomMessage) -> Unit = { }

    /** A button of the guide row was tapped, with the button's type. */
    var onGuideAction: (Int) -> Unit = { }

    /** An unlock notice was tapped: the id of the paid message it unlocked. */
    var onPaidMessageJump: (String?) -> Unit = { }

    /** Plays the voice messages, one at a time. */
    val audioPlayer = AudioPlayer()

    /** The rows (RecallClickListener takes a failed one out before resending it). */
    val items = ArrayList<RoomMessage>()

    val data: List<RoomMessage>
        get() = items

    class Holder(val binding: ItemMessageChatBinding) : RecyclerView.ViewHolder(binding.root)

    fun getItem(position: Int): RoomMessage? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    fun setList(list: List<RoomMessage>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(index: Int, list: List<RoomMessage>) {
        items.addAll(index, list)
        notifyItemRangeInserted(index, list.size)
    }

    /**
     * Replaces the row with the same messageHash, or inserts the message by its timestamp (at the
     * end when it is the newest).
     */
    fun addOrUpdate(message: RoomMessage) {
        // The gift guide row is a copy of the user's message it follows: a row of its own.
        val index = items.indexOfFirst { it.messageHash == message.messageHash && it.guideType == message.guideType }
        if (index != -1) {
            items[index] = message
            notifyItemChanged(index)
            return
        }
        val time = message.timestamp?.toLongOrNull() ?: Long.MAX_VALUE
        var insertAt = items.size
        while (insertAt > 0 && (items[insertAt - 1].timestamp?.toLongOrNull() ?: 0L) > time) {
            insertAt--
        }
        items.add(insertAt, message)
        notifyItemInserted(insertAt)
    }

    /** A translated message back from the server (TranslateRequestLambda): replaces its row. */
    fun addMessage(message: RoomMessage) = addOrUpdate(message)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemMessageChatBinding.inflate(LayoutInflater.from(activity), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val message = items[position]
        val b = holder.binding
        val mine = message.from == UserManager.imClientId()

        // The time shows above a row when it is more than five minutes after the row before.
        val time = message.timestamp?.toLongOrNull() ?: 0L
        val previous = items.getOrNull(position - 1)?.timestamp?.toLongOrNull()
        if (message.cardType == 0 && time > 0 && (previous == null || time - previous > 5 * 60 * 1000L)) {
            b.tvTime.visible()
            b.tvTime.text = TimeUtils.millis2String(time, "yyyy-MM-dd HH:mm")
        } else {
            b.tvTime.gone()
        }

        b.layRow.gravity = if (mine) Gravity.END else Gravity.START
        // The user's own message (not the gift guide copied from it) shows how its sending went (sendStatus 1
        // sending, 2 failed, 0 sent); a tap on the failed mark resends it.
        when {
            !mine || message.guideType == 1 -> b.ivSendStatus.showSent()
            message.sendStatus == 1 -> b.ivSendStatus.showSending()
            message.sendStatus == 2 -> b.ivSendStatus.showResend()
            else -> b.ivSendStatus.showSent()
        }
        b.ivSendStatus.setOnClickListener(RecallClickListener(message, this))
        if (mine) {
            b.ivAvatarAway.gone()
            b.ivAvatarMine.visible()
            b.ivAvatarMine.loadImage(UserSession.avatarUrl())
        } else {
            b.ivAvatarMine.gone()
            b.ivAvatarAway.visible()
            if (isOfficial) {
                b.ivAvatarAway.setImageResource(R.drawable.icon_activity_head)
            } else {
                b.ivAvatarAway.loadImage(message.awayAvatar)
            }
            b.ivAvatarAway.setOnClickListener { if (!isOfficial) onAvatarClick(message) }
        }

        b.tvContent.gone()
        b.tvContentTrans.gone()
        b.ivPic.gone()
        b.ivPic.setOnClickListener(null)
        b.ivPic.isClickable = false
        b.layMedia.removeAllViews()
        b.layAudio.gone()
        b.tvAction.gone()
        b.ivTrans.gone()
        b.layBubble.setOnClickListener { onMessageClick(message) }

        when {
            message.cardType == 1 -> {
                // The host's card: name and age, mood and picture as message/anchor/info answered them (the
                // partner's name until then).
                val card = message.anchorInfo
                b.tvContent.visible()
                b.tvContent.text = card?.let { "${it.nickName}, ${it.age}" } ?: nickName
                card?.mood?.let { b.tvContentTrans.visible(); b.tvContentTrans.text = it }
                card?.avatar?.let { b.ivPic.visible(); b.ivPic.loadImage(it) }
            }

            message.guideType == 1 -> bindGuide(b, message)
            message.type == 7 -> bindPaid(b, message, position)
            message.type == 4 -> {
                // An unlock notice: tapping it scrolls to the paid message it unlocked.
                b.tvContent.visible()
                b.tvContent.text = message.content
                b.layBubble.setOnClickListener { onPaidMessageJump(unlockedMessageId(message)) }
            }

            message.type == 2 -> {
                b.tvContent.visible()
                b.tvContent.text = "${message.giftName ?: ""} x${message.count ?: 1}"
                b.ivPic.visible()
                b.ivPic.loadImage(message.giftUrl)
            }

            message.msgType == -2 -> {
                b.ivPic.visible()
                b.ivPic.loadImage(message.fileLocalPath?.takeIf { it.isNotEmpty() } ?: message.fileUrl)
                b.ivPic.setOnClickListener { onImageClick(message) }
            }

            message.msgType == -3 -> bindAudio(b, message)
            else -> bindText(b, message, mine)
        }
    }

    private fun bindText(b: ItemMessageChatBinding, message: RoomMessage, mine: Boolean) {
        b.tvContent.visible()
        b.tvContent.text = message.content
        if (!message.transContent.isNullOrEmpty() && message.transContent != message.content) {
            b.tvContentTrans.visible()
            b.tvContentTrans.text = message.transContent
        }
        // The partner's text can be translated, except the official account's.
        if (!mine && !isOfficial) {
            b.ivTrans.visible()
            b.ivTrans.showTranslated()
            b.ivTrans.setOnClickListener {
                b.ivTrans.showTranslating()
                onTranslateClick(message, b.ivTrans)
            }
        }
    }

    private fun bindAudio(b: ItemMessageChatBinding, message: RoomMessage) {
        b.layAudio.visible()
        b.tvDuration.text = "${message.duration ?: 0}\""
        val playing = audioPlayer.playingItem == message && audioPlayer.isPlaying(message.messageHash)
        b.ivAudioPlay.setImageResource(
            if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play
        )
        b.layAudio.setOnClickListener {
            val path = message.fileLocalPath?.takeIf { it.isNotEmpty() } ?: message.fileUrl
            if (audioPlayer.playingItem == message) {
                // A second tap stops the voice.
                audioPlayer.playingItem = null
                audioPlayer.resetState()
                try {
                    audioPlayer.mediaPlayer.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (!path.isNullOrEmpty()) {
                audioPlayer.playingItem = message
                audioPlayer.play(message.messageHash, path)
                message.audioPlayed = 1
            }
            notifyDataSetChanged()
        }
    }

    private fun bindPaid(b: ItemMessageChatBinding, message: RoomMessage, position: Int) {
        val paid = message.paidMessage
        if (!paid?.textContent.isNullOrEmpty()) {
            b.tvContent.visible()
            b.tvContent.text = paid?.textContent
        }
        if (message.isUnlocked) {
            // Unlocked: its pictures show, as the unlock answered them (kept as premiumMediaContent).
            val media = GsonUtils.fromJson<List<PaidMessageEntity.FreeMediaEntity>?>(
                paid?.premiumMediaContent ?: "[]", GsonUtils.getListType(PaidMessageEntity.FreeMediaEntity::class.java)
            )
            media.orEmpty().mapNotNull { it.mediaUrl }.forEach { url ->
                b.layMedia.addView(ImageView(activity).apply {
                    layoutParams = LinearLayout.LayoutParams(SizeUtils.dp2px(160f), SizeUtils.dp2px(160f))
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    loadImage(url)
                })
            }
        } else {
            // Locked: the gift that unlocks it is offered.
            b.tvAction.visible()
            b.tvAction.text = "${activity.getString(R.string.unlock_str)} ${paid?.premiumMessageGiftName ?: ""}"
            b.tvAction.setOnClickListener { onPaidMessageClick(message, paid, position) }
        }
    }

    private fun bindGuide(b: ItemMessageChatBinding, message: RoomMessage) {
        val gift = UserManager.globalConfig()?.messageGiftConfigs?.lovelyGifts?.firstOrNull()
        b.tvContent.visible()
        b.tvContent.text = activity.getString(R.string.send_gifts_string)
        b.ivPic.visible()
        b.ivPic.loadImage(gift?.iconUrl)
        b.tvAction.visible()
        b.tvAction.text = gift?.giftName ?: activity.getString(R.string.send_gifts_string)
        b.tvAction.setOnClickListener {
            message.localState = "1"
            onGiftGuideClick(gift)
        }
    }

    /** The message id an unlock notice names (its jsonText is an UnlockPaidMessageEntity). */
    private fun unlockedMessageId(message: RoomMessage): String? = try {
        org.json.JSONObject(message.jsonText ?: "").optString("messageId").takeIf { it.isNotEmpty() }
    } catch (e: Exception) {
        null
    }
}
