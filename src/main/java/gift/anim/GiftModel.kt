package gift.anim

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
     * Example: giftId 3, receiver 2, sender 5 gives 30 + 200 + 50 = 280.
     */
    fun uuid() = giftId * 10 + receiveGiftUserId * 100 + sendId * 10

    override fun toString(): String {
        return "GiftModel(giftId=$giftId, name=$name, sendId=$sendId, reciveName=null, receiveGiftUserId=0, uuid=${uuid()}, isSpecial=$special)"
    }

}
