/*
 * Handles a quick-gift tap in a private call: it vibrates briefly and looks up the tapped gift id
 * across all private video gift groups. If the gift is found, it sends that gift and logs a
 * tracking event.
 */
package app.call

import app.actions.UserSession
import app.analytics.EventTracker2
import com.blankj.utilcode.util.VibrateUtils
import com.cytalix.agoralib.frag.DLopFragment
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import org.json.JSONObject

class PrivateGiftSendFunction(private val fragment: DLopFragment) : Function3<Int, Int, Int, Unit> {
    /**
     * p1 is logged as the order, p2 is matched against the gift id, and p3 is the count sent.
     */
    override fun invoke(p1: Int, p2: Int, p3: Int) {
        VibrateUtils.vibrate(100L)
        // Groups with null gifts contribute nothing. An unknown id or missing config yields null,
        // so only the vibration happens.
        val gift = UserSession.privateVideoGiftConfig()
            ?.recoreds
            ?.flatMap { it.gifts ?: emptyList() }
            ?.firstOrNull { it.giftId == p2 } as PP_GiftConfigData?

        if (gift != null) {
            fragment.giftAnimator?.cancel()
            fragment.sendGift(gift, p3, false)
            var json = JSONObject()
            json.put("order", p1)
            json.put("count", p3)
            // total_coins is price times count; for example, a 50-coin gift sent 3 times logs 150.
            json.put("total_coins", gift.giftPrice * p3)
            json.put("gift_id", gift.giftId)
            json.put("gift_name", gift.giftName)
            json.put("gift_coins", gift.giftPrice)
            EventTracker2.trackEvent("click_private_fast_gift", json)
        }
    }
}
