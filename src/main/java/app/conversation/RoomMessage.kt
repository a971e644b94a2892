package app.conversation

import app.actions.UserSession
import logging.Logger
import com.cytalix.uselib.bianjava.AnchorInfoWithMoment
import com.cytalix.uselib.bianjava.NormalVideoMessageEntity
import com.cytalix.uselib.bianjava.PaidMessageEntity
import com.blankj.utilcode.util.EncryptUtils

/**
 * Equality, hashCode and copy() cover only constructor values. The body properties below are never
 * compared, and copy() resets them to their defaults. target defaults to the user signed in when
 * each instance is built.
 */
data class RoomMessage(
    val signature: String,
    val messageId: String? = null,
    val conversationId: String? = null,
    val attributes: Map<String, Any>? = null,
    val msgType: Int = 0,
    val content: String? = null,
    var transContent: String? = null,

    var timestamp: String? = null,
    val duration: Int? = null,

    val awayDisId: String? = null,
    val awayAccountId: Int = 0,
    val awayNickname: String? = null,
    val awayAvatar: String? = null,


    val from: String? = null,

    val imgWidth: Int = 0,
    val imgHeight: Int = 0,

    var audioPlayed: Int = 0,

    val fileUrl: String? = null,
    var fileLocalPath: String? = null,

    var sendStatus: Int = 0,

    val target: String? = UserSession.userKey(),

    val type: Int? = 0,


    var jsonText: String? = null,

    val title: String? = null,
    val link: String? = null,
    val imageUrl: String? = null,


    val giftType: Int = 1,

    val giftCode: String? = null,
    val isActivity: Int = 0,
    val giftId: Int? = 0,
    val giftUrl: String? = null,


    val svgaUrl: String? = null,
    val count: Int? = 0,
    val giftName: String? = null,
    val giftPrice: Int? = 0,
    var giftStock: Int? = 0,


    val bizTag: String? = null,
    val bizExtra: String? = null,
    val priority: Int? = 0,

    val sourceTag: String? = null,
    val sourceExtra: String? = null,

    val seqNo: Int? = 0,
    var version: Int? = 0,
    var isAllUnlockMessage: Boolean = false,
    var paidMessage: PaidMessageEntity? = null,
    val normalVideoMessage: NormalVideoMessageEntity? = null,


    ) {

    // These start at their defaults on every copy(), so set them again after copying.
    var isShortcutGift: Int = 0
    var sortOrder: Int = 0
    var retryCount: Int = 0
    var anchorInfo: AnchorInfoWithMoment? = null
    @JvmField
    var showTimeStamp: Boolean = false

    /** 1 for the gift guide row the chat adds after the user's own message; 0 for real messages. */
    var guideType: Int = 0

    /** State of a row made on this device only (the gift guide), "0" while untouched. */
    var localState: String? = null

    /** 1 for the anchor card row at the top of a chat. */
    var cardType: Int = 0

    /** The room a room invitation message names (stored in the roomId column). */
    val roomId: Int?
        get() = seqNo?.takeIf { it != 0 }

    /** 1 voice, 2 video, 3 premium video (stored in the roomType column). */
    var roomType: Int?
        get() = giftStock
        set(value) {
            giftStock = value
        }

    /** The invited room has closed (stored in the roomRunType column as 2). */
    var isRoomClosed: Boolean
        get() = version == 2
        set(value) {
            version = if (value) 2 else 1
        }

    /** The IM client id of the sender. */
    val fromClientId: String?
        get() = from

    /** The anchor on the other side of the chat. */
    val anchorId: Int
        get() = awayAccountId

    /** The paid message's media has been unlocked. */
    var isUnlocked: Boolean
        get() = isAllUnlockMessage
        set(value) {
            isAllUnlockMessage = value
        }

    /** The paid message as JSON, as it is kept in the jsonText of the IM message. */
    var paidMessageJson: String?
        get() = jsonText
        set(value) {
            jsonText = value
        }

    // MD5 of signature, type and content plus a time value: the attributes' timestamp
    // for messages from the current user, otherwise the message timestamp.
    var messageHash: String = if (from == UserSession.userKey()) {
        // Computed once, from the user signed in at construction. copy() computes a fresh hash
        // from the copied values. A null value is written as the text "null", so own messages
        // without an attributes timestamp hash alike when signature, type and content match.
        val originData = "$signature$msgType$content${attributes?.get("timestamp")}"
        Logger.log("生成id原始数据：$originData")
        EncryptUtils.encryptMD5ToString(originData)
    } else {
        val originData = "$signature$msgType$content${timestamp}"
        Logger.log("生成id原始数据：$originData")
        EncryptUtils.encryptMD5ToString(originData)
    }

    // Written by hand rather than generated, so it lists only the fields named here.
    override fun toString(): String {
        return "RoomMessage(id='$messageHash',signature='$signature', messageId=$messageId" +
                ", conversationId=$conversationId, awayAccountId=$awayAccountId,rom=$from" +
                ", attr=$attributes, msgType=$msgType, content=$content, transContent=$transContent" +
                ", timestamp=$timestamp, duration=$duration, awayDisId=$awayDisId" +
                ", awayAccountId=$awayAccountId, awayNickname=$awayNickname, awayAvatar=$awayAvatar" +
                ", from=$from, imgWidth=$imgWidth, imgHeight=$imgHeight, audioPlayed=$audioPlayed" +
                ", fileUrl=$fileUrl, fileLocalPath=$fileLocalPath, sendStatus=$sendStatus" +
                ", target=$target, type=$type, jsonText=$jsonText, title=$title, link=$link" +
                ", imageUrl=$imageUrl, isActivity=$isActivity, giftId=$giftId, giftUrl=$giftUrl" +
                ", svgaUrl=$svgaUrl, count=$count, giftName=$giftName, giftPrice=$giftPrice" +
                ",  isShortcutGift=$isShortcutGift, showTimeStamp=$showTimeStamp" +
                ",isAllUnlockMessage=$isAllUnlockMessage，paidMessage=$paidMessage)"
    }

}
