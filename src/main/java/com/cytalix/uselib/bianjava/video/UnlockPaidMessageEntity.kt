package com.cytalix.uselib.bianjava.video

import com.cytalix.uselib.bianjava.TopData

/** The JSON body of the message sent when a paid chat message is unlocked with a gift. */
data class UnlockPaidMessageEntity(
    val type: Int = 0,
    val messageId: String? = null,
    val timestamp: Long = 0L,
    val customMessageId: Int = 0,
    val giftId: Int = 0,
    val giftName: String? = null,
    val giftPrice: Int = 0,
    val giftUrl: String? = null,
    val svgaUrl: String? = null,
    val count: Int = 0
) : TopData()
