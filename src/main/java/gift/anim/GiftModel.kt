package gift.anim

import java.util.Objects

class GiftModel {
    var giftId: Int = 0
    var name: String? = null
    var sendId: Int = 0
    var reciveName: String? = null
    var receiveGiftUserId: Int = 0
    var count: Int = 1
    var sourceName: String? = null

    var special: Boolean = false

    /** Combo fields the multi-beam room reads when a gift arrives. */
    var comboIconUrl: String = ""
    var comboSize: Float = 0f
    var comboCount: Int = 0
    var giftCount: Int = 1
    /** True for gifts that play a full-screen effect. */
    var isEffect: Boolean = false

    /**
     * Combines gift id, receiver and sender in order, so swapping two of them gives a different key.
     */
    fun uuid() = Objects.hash(giftId, receiveGiftUserId, sendId)

    // Banner fields GiftView (room_lib) reads and writes while showing this gift.
    /** Id of the combo this send belongs to; 0 when it is not a combo. */
    var comboSeq: Long = 0L
    /** How many gifts one combo message stands for; 0 when the message carries no multiplier. */
    var comboMultiplier: Int = 0
    /** Coin price of one gift. */
    var price: Int = 0
    var isSvip: Boolean = false
    /** Sent by a mystery (hidden) user: banners show a placeholder name and avatar. */
    var isMystery: Boolean = false
    var avatar: String? = null
    var avatarFrame: String? = null
    var giftIcon: String? = null
    /** 0 default banner, 1 times background, 2 times svga. */
    var animType: Int = 0
    var isBomb: Boolean = false
    var isLevel2: Boolean = false
    var effectRes: Int = 0
    var backgroundRes: Int = 0

    /** Priority gifts keep their full display time: the special flag. */
    var isPriority: Boolean
        get() = special
        set(value) {
            special = value
        }

    /** The sender's uid. */
    var uid: Int
        get() = sendId
        set(value) {
            sendId = value
        }

    /** The receiver's name the banner shows after "send to". */
    val sendTo: String?
        get() = reciveName

    /** GiftView keys its banners by the gift id. */
    fun giftId(): Int = giftId

    override fun toString(): String {
        return "GiftModel(giftId=$giftId, name=$name, sendId=$sendId, reciveName=$reciveName, receiveGiftUserId=$receiveGiftUserId, uuid=${uuid()}, isSpecial=$special)"
    }

}
