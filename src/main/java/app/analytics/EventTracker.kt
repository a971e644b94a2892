/*
 * Sends analytics events to Facebook App Events and AppsFlyer, adding the current user's email
 * when one is signed in. The milestone helpers (ten follows, first recharge, first purchase) keep
 * flags in an SPUtils store so their events fire only once until app data is cleared, and they all
 * report through logEvent2. logGoogleRecharge reports a rate-converted amount as a purchase to
 * both platforms. trackEndCallSuccess goes through EventTracker2 with a JSON payload instead.
 */
package app.analytics

import android.os.Bundle
import android.util.Log
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.facebook.appevents.AppEventsLogger
import com.blankj.utilcode.util.SPUtils
import com.cytalix.toplib.top.TopApplication
import logging.Logger
import java.math.BigDecimal
import java.util.Currency
import app.actions.UserSession

/**
 * 全局多平台事件统计工具
 */
object EventTracker {

    /**
     * 关注10个主播统计
     */
    fun countFollowedHosts() {
        // Once "follow10" exists the counter stops growing, so the milestone event is sent only
        // once.
        if (SPUtils.getInstance("").contains("follow10")) {
            return
        }
        // Read, add one and write back: a stored 9 becomes 10, so the check below passes and the
        // event fires.
        SPUtils.getInstance("").put("followNum", SPUtils.getInstance("").getInt("followNum", 0) + 1)
        if (SPUtils.getInstance("").getInt("followNum", -1) >= 10) {
            logEvent2("Follow 10 Hosts")
            // Only the presence of this key is checked; the stored "xx" is never read.
            SPUtils.getInstance("").put("follow10", "xx", false)
        }
    }

    /**
     * 记录Facebook和AppsFlyer事件
     */
    fun logEvent2(event: String) {
        Logger.log("统计事件：event=$event")
        val fLog = Bundle()
        // With no user, Facebook gets a null email, while the AppsFlyer map below gets an empty
        // string instead.
        fLog.putString("email", UserSession.currentUser()?.email)
        // 记录Facebook事件
        val application = TopApplication.getApp()
        AppEventsLogger.newLogger(application).logEvent(event, fLog)

        // 记录AppsFlyer事件
        val eventValue = java.util.HashMap<String, Any>()
        eventValue["EMAIL"] = UserSession.currentUser()?.email ?: ""
        AppsFlyerLib.getInstance().logEvent(TopApplication.getApp(), event, eventValue)
    }

    /**
     * A call ended as the user's side saw it: why (reason, e.g. "user-network") and where the call
     * was started from.
     */
    fun trackEndCallSuccess(reason: String, from: String) {
        EventTracker2.trackEvent("end_call_success", org.json.JSONObject().apply {
            put("reason", reason)
            put("from", from)
        })
    }

    /**
     * 记录带值的Facebook和AppsFlyer事件
     */
    fun logEventWithValue(event: String, value: String) {
        Logger.log("统计事件：event=$event   value=$value")
        val fLog = Bundle()
        fLog.putString("email", UserSession.currentUser()?.email)
        // For example, event "Level" with value "3" adds the parameter Level_value=3 here and the
        // entry Level=3 to the AppsFlyer map.
        fLog.putString(event + "_value", value)
        // 记录Facebook事件
        val application = TopApplication.getApp()
        // Facebook gets a fixed valueToSum of 2.0 whatever the value is; the string itself only
        // travels as a parameter.
        AppEventsLogger.newLogger(application).logEvent(event, 2.0, fLog)

        // 记录AppsFlyer事件
        val eventValue = java.util.HashMap<String, Any>()
        eventValue[event] = value
        eventValue["EMAIL"] = UserSession.currentUser()?.email ?: ""
        AppsFlyerLib.getInstance().logEvent(TopApplication.getApp(), event, eventValue)
    }

    /**
     * 记录Google充值事件
     */
    fun logGoogleRecharge(usdAmount: Float) {
        Logger.log("统计事件onTjGoogleRecharge：usdAmount=$usdAmount")
        // 记录Facebook事件
        val application = TopApplication.getApp()
        val logger = AppEventsLogger.newLogger(application)
        // 按汇率换算后的金额
        val decimal = BigDecimal.valueOf(usdAmount.toDouble() * TopApplication.usdRate)
        val currency = Currency.getInstance("USD")
        logger.logPurchase(decimal, currency)

        // 记录AppsFlyer事件
        val eventValue = java.util.HashMap<String, Any>()
        eventValue[AFInAppEventParameterName.REVENUE] = TopApplication.usdRate * usdAmount
        eventValue[AFInAppEventParameterName.CURRENCY] = "USD"

        AppsFlyerLib.getInstance().logEvent(TopApplication.getApp(), AFInAppEventType.PURCHASE, eventValue, object : AppsFlyerRequestListener {
            override fun onSuccess() {
            }

            override fun onError(code: Int, message: String) {
                Logger.log("onError onSuccess  p0=$code   p1=$message")
            }
        })
        // 记录首次充值事件
        if (!SPUtils.getInstance("").contains("Complete First Recharge")) {
            SPUtils.getInstance("").put(
                "Complete First Recharge",
                System.currentTimeMillis()
            )
            logEvent2("Complete First Recharge")
        }
    }

    /**
     * 记录首次购买事件
     */
    fun logFirstPurchase() {
        // This uses the same once-only pattern as the first recharge, keyed by the event name
        // itself.
        if (!SPUtils.getInstance("").contains("Complete First Purchase")) {
            SPUtils.getInstance("").put(
                "Complete First Purchase",
                System.currentTimeMillis()
            )
            logEvent2("Complete First Purchase")
        }
    }

    /** Sends the Facebook events logged so far at once. */
    fun flush() {
        AppEventsLogger.newLogger(TopApplication.instance).flush()
    }
}
