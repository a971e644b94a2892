/*
 * Holds a bag gift's count, remaining time and config, and exposes the gift's id and a short count
 * label.
 */
package com.cytalix.uselib.bianjava

import java.util.Locale

class BagGiftEntity(
    var giftCount: Int,
    val leftTime: Long,
    val gift: PP_GiftConfigData
) : TopData() {

    val giftId: Int
        get() = gift.giftId

    val giftCountFormat: String
        get() = when {
            // Counts above 9999 are shown in thousands, so 12345 gives "x12.3K"; Locale.US keeps
            // the dot as the decimal separator.
            giftCount > 9999 -> {
                val count: Float = giftCount.toFloat() / 1000
                String.format(Locale.US, "x%.1fK", count)
            }
            else -> "x$giftCount"
        }

    fun isSame(bagGiftEntity: BagGiftEntity): Boolean {
        // Only id, count and leftTime are compared.
        return giftId == bagGiftEntity.giftId && giftCount == bagGiftEntity.giftCount && leftTime == bagGiftEntity.leftTime
    }

    override fun toString(): String {
        return "BagGiftEntity(giftCount=$giftCount, leftTime=$leftTime, gift=$gift)"
    }
}
