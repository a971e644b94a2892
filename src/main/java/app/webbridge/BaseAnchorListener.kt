package app.webbridge

import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchor

/**
 * A live room's gift panel, as the room hears it: recharge tapped, a gift sent (count of it,
 * multiSelect: to every selected anchor), and "go private" with an anchor (multi-beam rooms only).
 */
interface BaseAnchorListener {
    fun onRechargeClick()

    fun onGiftSend(gift: PP_GiftConfigData, count: Int, multiSelect: Boolean)

    fun onGoPrivateClick(count: Int, anchor: LiMeMultiAnchor) {}

    /** The form the send button's click listener calls: onGiftSend. */
    fun sendGift(gift: PP_GiftConfigData, count: Int, multiSelect: Boolean) = onGiftSend(gift, count, multiSelect)
}
