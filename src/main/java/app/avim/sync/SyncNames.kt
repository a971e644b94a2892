package app.avim.sync

import app.chat3.ConversationDao
import app.chat3.MessageDao
import app.conversation.RoomConversation
import app.conversation.RoomMessage
import cn.leancloud.im.v2.LCIMConversation
import cn.leancloud.im.v2.LCIMMessage
import com.cytalix.imlib.bianjava.MessageParseBean

// Names the IM sync classes use for members written under other names.

/** MessageBridge.parseMessage = convertToParseBean. */
fun MessageBridge.parseMessage(message: LCIMMessage): MessageParseBean = convertToParseBean(message)

/** MessageBridge.toConversation = createRoomConversation. */
fun MessageBridge.toConversation(conversation: LCIMConversation?, bean: MessageParseBean): RoomConversation =
    createRoomConversation(conversation, bean)

/** A received message notifies in the foreground where a floating notice would show (not while its chat is open). */
fun MessageBridge.shouldNotifyInForeground(accountId: Int): Boolean = shouldShowFloatingWindow(accountId)

/** The newest stored message of a conversation, or null (getLatest). */
fun MessageDao.findLatest(conversationId: String): RoomMessage? = getLatest(conversationId)

/** Stores the message, replacing its row (insert). */
fun MessageDao.save(message: RoomMessage) = insert(message)

/** The conversations stored for a user key (getByTarget). */
fun ConversationDao.getByTarget120(target: String): List<RoomConversation> = getByTarget(target)

/** The translation of a message (transContent). */
var RoomMessage.transMessage: String?
    get() = transContent
    set(value) {
        transContent = value
    }

/** Whether the paid message is unlocked (isUnlocked). */
var RoomMessage.isPaidUnlocked: Boolean
    get() = isUnlocked
    set(value) {
        isUnlocked = value
    }

/**
 * A received chat message's notification (onReceiveMessage): showPaidMessageNotification without a
 * preloaded avatar bitmap; a media message shows its highlighted text.
 */
fun app.alarm.NotificationHelper.showMessageNotification(
    displayId: String?,
    otherId: Int,
    nickName: String?,
    textContent: String?,
    avatar: String?,
    notifyType: Int,
    isOfficial: Boolean,
    isMedia: Boolean,
    spannedContent: android.text.SpannableStringBuilder?
) = showPaidMessageNotification(
    displayId ?: "", otherId, nickName ?: "", textContent ?: "", avatar, null, notifyType, isOfficial,
    if (isMedia) spannedContent else null
)
