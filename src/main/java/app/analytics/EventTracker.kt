package app.analytics

import android.os.Bundle
import android.util.Log
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.blankj.utilcode.util.SPUtils
import com.cytalix.toplib.top.TopApplication
import logging.Logger
import java.math.BigDecimal
import java.util.Currency
import app.actions.UserSession
import link.AutoLogSettings
import app.events.EventLogger
import app.crash2.CrashShield

/**
 * 全局多平台事件统计工具
 */
object EventTracker {

    /**
     * 关注10个主播统计
     */
    fun countFollowedHosts() {
        // Once "follow10" is present, calls return before counting, so "Follow 10 Hosts" is sent
        // at most once.
        if (SPUtils.c("").a.contains("follow10")) {
            return
        }
        SPUtils.c("").f(SPUtils.c("").a.getInt("followNum", -1) + 1, "followNum")
        if (SPUtils.c("").a.getInt("followNum", -1) >= 10) {
            logEvent2("Follow 10 Hosts")
            SPUtils.c("").h("follow10", "xx", false)
        }
    }

    /**
     * 记录Facebook和AppsFlyer事件
     */
    fun logEvent2(event: String) {
        Logger.log("统计事件：event=$event")
        val fLog = Bundle()
        // The email may be null when no user is signed in.
        fLog.putString("email", UserSession.currentUser()?.email)
        // 记录Facebook事件
        val application = TopApplication.getApp()
        EventLogger(application, null).logEvent(event, fLog)

        // 记录AppsFlyer事件
        val eventValue = java.util.HashMap<String, Any>()
        // The map needs a non-null value, so a missing email becomes "".
        eventValue["EMAIL"] = UserSession.currentUser()?.email ?: ""
        AppsFlyerLib.getInstance().logEvent(TopApplication.getApp(), event, eventValue)
    }

    /**
     * 记录带值的Facebook和AppsFlyer事件
     */
    fun logEventWithValue(event: String, value: String) {
        Logger.log("统计事件：event=$event   value=$value")
        val fLog = Bundle()
        fLog.putString("email", UserSession.currentUser()?.email)
        fLog.putString(event + "_value", value)
        // 记录Facebook事件
        val application = TopApplication.getApp()
        // The value passed is always 2.0, whatever the value string holds.
        EventLogger(application, null).logEventValue(event, 2.0, fLog)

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
        val logger = EventLogger(application, null)
        // 按汇率换算后的金额
        val decimal = BigDecimal.valueOf(usdAmount.toDouble() * TopApplication.getUsdRate())
        val currency = Currency.getInstance("USD")
        // 在崩溃保护下记录购买事件
        if (!CrashShield.isCrashing(logger)) {
            try {
                if (!CrashShield.isCrashing(logger)) {
                    try {
                        // This only warns. The purchase is still logged, so auto-logging and this
                        // call may both report it.
                        if (AutoLogSettings.isPurchaseAutoLogEnabled()) {
                            Log.w(
                                EventLogger.TAG,
                                "You are logging purchase events while auto-logging of in-app purchase is enabled in the SDK. Make sure you don't log duplicate events"
                            )
                        }
                        logger.logPurchase(decimal, currency, null, false)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(logger, e)
                    }
                }
            } catch (e: Throwable) {
                CrashShield.handleThrowable(logger, e)
            }
        }

        // 记录AppsFlyer事件
        val eventValue = java.util.HashMap<String, Any>()
        eventValue[AFInAppEventParameterName.REVENUE] = TopApplication.getUsdRate() * usdAmount
        eventValue[AFInAppEventParameterName.CURRENCY] = "USD"

        AppsFlyerLib.getInstance().logEvent(TopApplication.getApp(), AFInAppEventType.PURCHASE, eventValue, object : AppsFlyerRequestListener {
            override fun onSuccess() {
            }

            override fun onError(code: Int, message: String) {
                // A failed request is only logged, never retried.
                Logger.log("onError onSuccess  p0=$code   p1=$message")
            }
        })
        // 记录首次充值事件
        if (!SPUtils.c("").a.contains("Complete First Recharge")) {
            SPUtils.c("").g(
                System.currentTimeMillis(),
                "Complete First Recharge"
            )
            logEvent2("Complete First Recharge")
        }
    }

    /**
     * 记录首次购买事件
     */
    fun logFirstPurchase() {
        // The key is written before the event is sent, so a repeat purchase skips the event.
        if (!SPUtils.c("").a.contains("Complete First Purchase")) {
            SPUtils.c("").g(
                System.currentTimeMillis(),
                "Complete First Purchase"
            )
            logEvent2("Complete First Purchase")
        }
    }
}
