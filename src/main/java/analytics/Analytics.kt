package analytics

import app.analytics.EventTracker2
import com.cytalix.uselib.bianjava.LiMeMultiPlayerData
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import org.json.JSONObject

/**
 * The screens' tracking calls. Each is logged through EventTracker2; lastRoomData is the room the
 * live screen last minimized or left, kept for the next tracking call that needs it.
 */
object Analytics {

    @JvmField
    var lastRoomData: LiMeMultiPlayerData? = null

    /** An event with one parameter: value under key. */
    @JvmStatic
    fun track(event: String, value: String?, key: String) {
        EventTracker2.trackParameterEvent(event, value, key)
    }

    @JvmStatic
    fun trackEvent(event: String, properties: JSONObject?) {
        EventTracker2.trackEvent(event, properties)
    }

    @JvmStatic
    fun logEvent(event: String, properties: JSONObject?) {
        EventTracker2.logEvent(event, properties)
    }

    @JvmStatic
    fun logClickEvent(event: String, properties: JSONObject?) {
        EventTracker2.trackEvent(event, properties)
    }

    /** A danmu line was tapped: its type (gift, lucky, game), coins, and the gift or game id. */
    @JvmStatic
    fun trackDanmuClick(type: String, coins: Number, giftId: Any?, gameId: Any?) {
        EventTracker2.trackEvent("click_danmu", JSONObject().apply {
            put("type", type)
            put("coins", coins)
            put("gift_id", giftId ?: "")
            put("game_id", gameId ?: "")
        })
    }

    /** The live list's tab changed from one tab to another. */
    @JvmStatic
    fun trackTabSwitch(from: String, to: String) {
        EventTracker2.trackEvent("switch_live_tab", JSONObject().apply {
            put("from", from)
            put("to", to)
        })
    }

    @JvmStatic
    fun logCallRequest(from: String?, position: Any?, extra: Any?) {
        EventTracker2.logCallRequest(from, position, extra)
    }

    @JvmStatic
    fun logGiftGuideClick(gift: PP_GiftConfigData, isBagGift: Boolean, from: String?) {
        EventTracker2.trackGiftPopupGiftClick(gift, isBagGift, from)
    }

    @JvmStatic
    fun logGiftPurchase(gift: PP_GiftConfigData, isBagGift: Boolean, from: String?, count: Int, isBatch: Boolean) {
        EventTracker2.trackEvent("send_gift_success", JSONObject().apply {
            put("gift_id", gift.giftId)
            put("is_bag_gift", isBagGift)
            put("from", from ?: "")
            put("count", count)
            put("is_batch", isBatch)
        })
    }

    @JvmStatic
    fun logPopupView(event: String, from: String?) {
        EventTracker2.trackEvent(event, from)
    }

    @JvmStatic
    fun logSvipClick(from: String?, type: String?) {
        EventTracker2.trackEnterSvipPurchase(from, type)
    }

    @JvmStatic
    fun logSvipEntranceView(from: String?) {
        EventTracker2.trackViewSvipAd(from)
    }
}
