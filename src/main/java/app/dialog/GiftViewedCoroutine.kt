/*
 * Suspending wrapper that passes giftId to setGiftViewedInM2M and returns its result.
 */
package app.dialog

import com.cytalix.uselib.net.PP_NetManager

private suspend fun giftViewedCoroutine(giftId : String) =
    PP_NetManager.getApi().setGiftViewedInM2M(giftId = giftId)
