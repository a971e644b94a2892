package bean

/**
 * One gift shown by the fountain. Two beans are the same gift when sender (fountainId) and gift
 * id match, whatever their url and size, so the user's own marker bean finds its map entry.
 */
class GiftFountainBean {
    var fountainId: Int = 0
    var giftId: Int = 0
    var url: String = ""
    var size: Int = 0

    override fun equals(other: Any?): Boolean =
        other is GiftFountainBean && other.fountainId == fountainId && other.giftId == giftId

    override fun hashCode(): Int = 31 * fountainId + giftId

    override fun toString(): String = "GiftFountainBean(fountainId=$fountainId, giftId=$giftId, url=$url, size=$size)"
}
