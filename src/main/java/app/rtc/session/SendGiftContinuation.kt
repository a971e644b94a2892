/*
 * Suspends on the network API's userSendGiftV2 request, passing every gift argument by name and
 * returning its result.
 */
package app.rtc.session

import com.cytalix.uselib.net.PP_NetManager

suspend fun sendGiftContinuation(
    giftId: Int, giftCount: Int, receiverId: Int, source: Int, free: Boolean
) = PP_NetManager.getApi().userSendGiftV2(
    giftId = giftId, giftCount = giftCount, receiverId = receiverId, source = source, free = free
)
