package app.conversation

import app.actions.UserSession

/**
 * The target default calls UserSession.userKey() when each instance is built, so later session
 * changes don't alter it.
 */
class RoomConversation(
    val signature: String,
    var conversationId: String? = null,
    var unreadCount: Int = 0,
    val timestamp: String? = null,
    val awayAvatar: String? = null,
    val awayNickname: String? = null,
    val awayAccountId: Int = 0,
    val awayDisId: String? = null,
    val lastMsgContent: String?,
    var lastMsgSender: String? = null,
    val conversationType: Int = 0,
    val target: String? = UserSession.userKey(),
    val giftUrl: String? = null,
    val count: Int? = 0,
    val isGiftMessage: Int? = 0,
    val giftPrice: Int? = 0,
    val giftNum: Int? = 0,
    val extraInfo: String? = null
) {
    // lastMsgSender, giftPrice, giftNum and extraInfo are not part of the printed form
    override fun toString(): String {
        // Only signature is quoted; null fields print as the text null.
        return "RoomConversation(signature='$signature', conversationId=$conversationId, unreadCount=$unreadCount" +
            ", timestamp=$timestamp, awayAvatar=$awayAvatar, awayNickname=$awayNickname" +
            ", awayAccountId=$awayAccountId, awayDisId=$awayDisId, lastMsgContent=$lastMsgContent" +
            ", conversationType=$conversationType, target=$target, giftUrl=$giftUrl, count=$count" +
            ", isGiftMessage=$isGiftMessage)"
    }
}
