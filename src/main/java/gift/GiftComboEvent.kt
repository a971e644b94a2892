package gift

/**
 * One received gift of a live room, as the combo banner shows it: who sent which gift, how many,
 * and the combo it belongs to (comboId, combo = its running count).
 */
class GiftComboEvent {
    var giftId = 0
    var iconUrl: String? = null
    var giftPrice = 0
    var hasSvg = false
    var comboIconUrl: String? = ""
    var comboSize: Float = 40F
    var giftCount = 0
    var combo = 0
    var comboId = 0L
    var userId = 0
    var userName: String? = null
    var avatar: String? = null
    var avatarFrameStaticUrl: String? = null
    var flutterColorAndStyle: String? = null
    var isSvip = false
    var isMysteriousMan = false
    var isNotAddGift = false
    /** The host of the room the gift was sent in. */
    var hostId = 0

    override fun toString(): String =
        "GiftComboEvent(giftId=$giftId, giftCount=$giftCount, combo=$combo, comboId=$comboId, userId=$userId, hostId=$hostId)"
}
