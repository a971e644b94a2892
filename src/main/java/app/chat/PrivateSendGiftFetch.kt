/*
 * Suspends on the private gift send call, passing targetUserId as the anchor id and usePendantGift
 * as the bag gift flag.
 */
package app.chat

import com.cytalix.uselib.net.PP_NetManager

suspend fun PrivateSendGiftFetch(giftId: Int, targetUserId: Int, giftCount: Int, usePendantGift: Boolean): Any? {
    val api = PP_NetManager.getApi()
    return api.privateSendGift(
        giftId = giftId,
        anchorId = targetUserId,
        count = giftCount,
        isClickBagGift = usePendantGift
    )
}
