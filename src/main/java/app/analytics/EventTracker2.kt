/*
 * Turns analytics calls into log lines. Every public method ends in trackEvent(event,
 * JSONObject?), which only writes the event and its properties to Logger under TAG. The one-value
 * helpers go through trackEvent(event, value, key), which writes a null value as "". The
 * many-value helpers build their JSON with params, which leaves out any key whose value is null.
 * The map timeEvents is shared by trackTimeEvent and logout: it holds one start time per event
 * name, and logout clears it along with roomData.
 */
package app.analytics

import com.cytalix.uselib.bianjava.LiMeMultiPlayerData
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import logging.Logger
import org.json.JSONObject

/**
 * 埋点事件统计：每个事件带上它的参数写入日志
 */
object EventTracker2 {
    private const val TAG = "EventTracker2"

    /** 私密动态的解锁状态，作为事件的 type 参数 */
    enum class LockState(val value: String) {
        LOCKED("locked"),
        UNLOCKED("unlocked")
    }

    /** 当前进入的直播间，由直播页设置 */
    @JvmStatic
    var roomData: LiMeMultiPlayerData? = null

    /** 计时事件的开始时间，按事件名保存 */
    private val timeEvents = HashMap<String, Long>()

    /**
     * 记录事件及其参数
     */
    @JvmStatic
    fun trackEvent(event: String, properties: JSONObject?) {
        // Null properties are printed as "{}"; otherwise the JSON text is printed, e.g.
        // event=click_banner properties={"from":"home","name":"x"}.
        Logger.log(TAG, "event=$event properties=${properties ?: "{}"}")
    }

    /** trackEvent(event, null): the event without parameters. */
    @JvmStatic
    fun trackEvent(event: String, @Suppress("UNUSED_PARAMETER") none: Nothing?) {
        // The cast selects the JSONObject? overload. A bare null would match this Nothing?
        // overload as the most specific one, so the method would call itself forever.
        trackEvent(event, null as JSONObject?)
    }

    /** 记录只带一个参数的事件：key 为参数名，缺省为 from */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(event: String, value: String?, key: String = "from") {
        // The key is always written, even for a null value: trackEvent("view", null as String?)
        // gives {"from":""}, and trackEvent("view", "home", "tab") gives {"tab":"home"}.
        trackEvent(event, JSONObject().put(key, value ?: ""))
    }

    /** An event with how long something took, e.g. seconds since a page showed, as its duration. */
    @JvmStatic
    fun trackDurationEvent(event: String, duration: String?) {
        // The duration stays a string under "duration", while trackTimeEvent writes a whole number
        // of seconds.
        trackEvent(event, duration, "duration")
    }

    /** An event without properties. */
    @JvmStatic
    fun track(event: String) = track(event, null)

    /**
     * It passes properties unchanged to trackEvent; logEvent below does the same.
     */
    @JvmStatic
    fun track(event: String, properties: JSONObject?) {
        trackEvent(event, properties)
    }

    @JvmStatic
    fun logEvent(event: String, properties: JSONObject?) {
        trackEvent(event, properties)
    }

    @JvmStatic
    fun trackParameterEvent(event: String, value: String?, key: String) {
        trackEvent(event, value, key)
    }

    /**
     * The given key is the value of a fixed "name" property, not a property name:
     * trackNamedEvent("x", "gift") gives {"name":"gift"}.
     */
    @JvmStatic
    fun trackNamedEvent(event: String, key: String) {
        trackEvent(event, JSONObject().put("name", key))
    }

    @JvmStatic
    fun trackNamedEventFrom(event: String, value: String?, key: String) {
        // This does the same as trackParameterEvent: value is written under key.
        trackEvent(event, value, key)
    }

    @JvmStatic
    fun trackEventWithFrom(event: String, from: String?) {
        trackEvent(event, from, "from")
    }

    @JvmStatic
    fun trackEventWithType(event: String, type: String?) {
        // This one, trackV2EventWithType, trackValueEvent and logParam all write their single
        // value under "type".
        trackEvent(event, type, "type")
    }

    @JvmStatic
    fun trackV2EventWithType(event: String, type: String?) {
        trackEvent(event, type, "type")
    }

    @JvmStatic
    fun trackEventWithPosition(event: String, position: String?) {
        trackEvent(event, position, "position")
    }

    @JvmStatic
    fun trackValueEvent(event: String, type: String?) {
        trackEvent(event, type, "type")
    }

    /** 开始计时，同名事件再次记录时带上经过的秒数 */
    @JvmStatic
    fun trackTimeEvent(event: String) {
        // The first call for a name only stores its start time and logs nothing.
        val now = System.currentTimeMillis()
        // put returns the previous start and replaces it with now, so each later call measures
        // from the call before it.
        val start = timeEvents.put(event, now)
        if (start != null) {
            // The elapsed milliseconds are divided as whole numbers, so part of a second is
            // dropped: a start at 10000 and a call at 12900 give duration 2.
            trackEvent(event, JSONObject().put("duration", (now - start) / 1000))
        }
    }

    @JvmStatic
    fun logParam(event: String, value: String?) {
        trackEvent(event, value, "type")
    }

    /** 退出登录：清除计时中的事件和房间 */
    @JvmStatic
    fun logout() {
        Logger.log(TAG, "logout")
        // After logout, the next trackTimeEvent for any name starts a new timer and logs nothing.
        timeEvents.clear()
        roomData = null
    }

    @JvmStatic
    fun trackFollow(from: String?, type: String?) {
        // With from = "feed" and type = null, params gives {"from":"feed"}, and the type key is
        // left out.
        trackEvent("click_follow", params("from", from, "type", type))
    }

    @JvmStatic
    fun trackFollowSuccess(from: String?, type: String?) {
        trackEvent("follow_success", params("from", from, "type", type))
    }

    @JvmStatic
    fun logFollow(from: String?, type: String?) {
        trackFollow(from, type)
    }

    @JvmStatic
    fun trackClickCallButton(from: String?, position: Any?, extra: Any?) {
        // position and extra may be of any type; params keeps numbers, booleans and strings as
        // they are and writes anything else as its toString().
        trackEvent("click_call_button", params("from", from, "position", position, "extra", extra))
    }

    @JvmStatic
    fun logCallRequest(from: String?, position: Any?, extra: Any?) {
        trackClickCallButton(from, position, extra)
    }

    @JvmStatic
    fun trackClickDetailCard(placement: String?) {
        trackEvent("click_detail_card", placement, "placement")
    }

    @JvmStatic
    fun trackOrderedTabEvent(position: Int, event: String, tab: String?) {
        // position stays a JSON number, so "position":3 rather than "position":"3".
        trackEvent(event, params("position", position, "tab", tab))
    }

    @JvmStatic
    fun trackStartMatch(from: String?, tab: String?, isFree: Boolean) {
        trackEvent("start_match", params("from", from, "tab", tab, "is_free", isFree))
    }

    @JvmStatic
    fun trackMatchHunting(event: String, anchorCountry: String?, userCountry: String?, isUserHunting: Boolean) {
        trackEvent(
            event,
            params("anchor_country", anchorCountry, "user_country", userCountry, "is_user_hunting", isUserHunting)
        )
    }

    @JvmStatic
    fun trackEnterSvipPurchase(from: String?, type: String?) {
        trackEvent("enter_svip_purchase", params("from", from, "type", type))
    }

    /**
     * Java callers also get a one-argument form; in it type is null, so the type key is left out.
     */
    @JvmStatic
    @JvmOverloads
    fun trackViewSvipAd(from: String?, type: String? = null) {
        trackEvent("view_svip_ad", params("from", from, "type", type))
    }

    @JvmStatic
    fun trackSvipPopup(from: String?, type: String?) {
        trackEvent("view_svip_popup", params("from", from, "type", type))
    }

    @JvmStatic
    fun trackSvipGiftShow(from: String?) {
        // This uses the single-key form, so a null from is written as "" instead of being left
        // out.
        trackEvent("view_svip_gift", from, "from")
    }

    @JvmStatic
    fun logSvipDialogShow(from: String?, type: String?) {
        trackSvipPopup(from, type)
    }

    @JvmStatic
    fun logSvipTagShow(from: String?) {
        trackEvent("view_svip_tag", from, "from")
    }

    @JvmStatic
    fun trackClickBecomeSvip(from: String?, price: Any?, originalPrice: Any?) {
        // price and originalPrice go through params: numbers stay numbers and other objects become
        // their toString().
        trackEvent("click_become_svip", params("from", from, "price", price, "original_price", originalPrice))
    }

    @JvmStatic
    fun trackEnterLevelupDetail(from: String?) {
        trackEvent("enter_levelup_detail", from, "from")
    }

    @JvmStatic
    fun trackEnterMylevelDetail(from: String?) {
        trackEvent("enter_mylevel_detail", from, "from")
    }

    @JvmStatic
    fun logUserLevelClick(from: String?) {
        trackEnterMylevelDetail(from)
    }

    @JvmStatic
    fun trackShowPurchase(from: String?) {
        trackEvent("view_purchase", from, "from")
    }

    /** 点击购买：product 为商品（档位或商品详情），记录它的类别和来源 */
    @JvmStatic
    fun trackClickPurchase(product: Any?, isSubscription: Boolean, isConsumable: Boolean, from: String?) {
        // product of any other type than Number, Boolean or String is written as its toString().
        trackEvent(
            "click_purchase",
            params("product", product, "is_subscription", isSubscription, "is_consumable", isConsumable, "from", from)
        )
    }

    @JvmStatic
    fun logPurchaseEvent(product: Any?, isSubscription: Boolean, isConsumable: Boolean, from: String?) {
        trackClickPurchase(product, isSubscription, isConsumable, from)
    }

    @JvmStatic
    fun trackPurchaseSuccess(result: Any?, productType: String?, payChannel: String?) {
        trackEvent("purchase_success", params("result", result, "type", productType, "channel", payChannel))
    }

    @JvmStatic
    fun trackRechargeClick(event: String, from: String?) {
        trackEvent(event, from, "from")
    }

    @JvmStatic
    fun trackViewBanner(from: String?, name: String?) {
        trackEvent("view_banner", params("from", from, "name", name))
    }

    @JvmStatic
    fun trackClickBanner(from: String?, name: String?) {
        trackEvent("click_banner", params("from", from, "name", name))
    }

    /**
     * This event has the same name as trackViewBanner's, view_banner, but carries "id" in place of
     * "name".
     */
    @JvmStatic
    fun trackBannerView(from: String?, id: Any?) {
        trackEvent("view_banner", params("from", from, "id", id))
    }

    @JvmStatic
    fun trackBannerClick(from: String?, name: String?) {
        trackClickBanner(from, name)
    }

    @JvmStatic
    fun trackViewRechargeBanner(from: String?, name: String?) {
        trackEvent("view_recharge_banner", params("from", from, "name", name))
    }

    @JvmStatic
    fun trackClickRechargeBanner(from: String?, name: String?) {
        trackEvent("click_recharge_banner", params("from", from, "name", name))
    }

    @JvmStatic
    fun trackViewGiftBanner(type: String?, from: String?) {
        trackEvent("view_gift_banner", params("type", type, "from", from))
    }

    @JvmStatic
    fun trackClickGiftBannerSuccess(type: String?, from: String?) {
        trackEvent("click_gift_banner_success", params("type", type, "from", from))
    }

    @JvmStatic
    fun trackGiftThemeClick(from: String?, title: String?) {
        trackEvent("gift_theme_click", params("from", from, "title", title))
    }

    @JvmStatic
    fun trackGiftPopupGiftClick(gift: PP_GiftConfigData, isBagGift: Boolean, from: String?) {
        // giftId goes through params like any other value, so it is left out if it is null.
        trackEvent("gift_popup_gift_click", params("gift_id", gift.giftId, "is_bag_gift", isBagGift, "from", from))
    }

    @JvmStatic
    fun trackGiftSend(gift: PP_GiftConfigData, isBagGift: Boolean, from: String?) {
        trackEvent("gift_send", params("gift_id", gift.giftId, "is_bag_gift", isBagGift, "from", from))
    }

    @JvmStatic
    @JvmOverloads
    fun trackSendGiftSuccess(
        data: PP_GiftConfigData,
        hasActivity: Boolean,
        type: String?,
        count: Int = 1,
        isPremiumRoom: Boolean = false,
        isSilent: Boolean = false,
        isStealth: Boolean = false,
        isBagGift: Boolean = false,
        isCombo: Boolean = false
    ) {
        // Java overloads drop trailing arguments from the right, and a dropped argument takes its
        // default here: count 1 and each flag false.
        trackEvent(
            "send_gift_success",
            params(
                "gift_id", data.giftId, "has_activity", hasActivity, "type", type, "count", count,
                "is_premium_room", isPremiumRoom, "is_silent", isSilent, "is_stealth", isStealth,
                "is_bag_gift", isBagGift, "is_combo", isCombo
            )
        )
    }

    @JvmStatic
    @JvmOverloads
    fun trackComboTime(
        isSmall: Boolean,
        count: Int,
        totalCount: Int,
        totalPrice: Int,
        giftId: Int,
        isLoveBox: Boolean,
        giftName: String?,
        from: String? = null
    ) {
        // When from is left at its default of null, params leaves the from key out.
        trackEvent(
            "combo_time",
            params(
                "is_small", isSmall, "count", count, "total_count", totalCount, "total_price", totalPrice,
                "gift_id", giftId, "is_love_box", isLoveBox, "gift_name", giftName, "from", from
            )
        )
    }

    @JvmStatic
    fun trackClickEffectDetail(effect: Any) {
        // effect is non-null, so the key is always written, as its toString() unless it is a
        // number, boolean or string.
        trackEvent("click_effect_detail", params("effect", effect))
    }

    @JvmStatic
    fun trackPurchaseEffect(event: String, effect: Any) {
        trackEvent(event, params("effect", effect))
    }

    /** 按 键, 值, 键, 值 ... 组成参数，值为 null 的键不写入 */
    private fun params(vararg keysAndValues: Any?): JSONObject {
        // Arguments are read in pairs, key then value. A later pair with the same key replaces the
        // earlier one.
        val json = JSONObject()
        var i = 0
        // With an odd count, the last key has no value and is skipped: params("a", 1, "b") gives
        // {"a":1}.
        while (i + 1 < keysAndValues.size) {
            val value = keysAndValues[i + 1]
            if (value != null) {
                // Each key is written as its toString().
                json.put(keysAndValues[i].toString(), if (value is Number || value is Boolean || value is String) value else value.toString())
            }
            i += 2
        }
        return json
    }
}
