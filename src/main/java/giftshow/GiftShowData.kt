package giftshow

/**
 * A gift line shown over the multi-beam room: what was sent, by and to whom, and its combo.
 */
class GiftShowData {
    var giftId = 0
    var iconUrl: String? = null
    var price = 0
    var isSVip = false
    var senderName: String? = null
    var senderId = 0
    var senderAvatar: String? = null
    var receiverName: String? = null
    var receiverId = 0
    /** The gift has an svga animation to play. */
    var hasAnimation = false
    var comboCount = 0
    var colorAndStyle = 0
    var comboIconUrl: String = ""
    var comboSize: Float = 40.0f
    var giftCount = 1
    var comboId: Long = 0
    var avatarFrameUrl: String? = null

    override fun toString(): String =
        "GiftShowData(giftId=$giftId, senderId=$senderId, receiverId=$receiverId, giftCount=$giftCount, comboCount=$comboCount, comboId=$comboId)"
}
