package app.dialog

import com.cytalix.uselib.net.PP_NetManager

/**
 * Forwards giftId to the API's setGiftViewedInO2M and suspends until that call returns.
 */
suspend fun setGiftViewed(giftId: String) {
    val api = PP_NetManager.getApi()
    api.setGiftViewedInO2M(giftId = giftId)
}
