package app.actions

import android.util.Log
import com.appsflyer.AppsFlyerConversionListener
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.r_2
import com.cytalix.uselib.app.AppApplication
import com.cytalix.uselib.net.PP_NetManager
import app.download.DeviceChannelUtil
import event.bus.EventMessage
import jm.NetProperty
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging.Logger
import org.greenrobot.eventbus.EventBus
import startup.StartupClock
import app.analytics.EventTracker

/**
 * The flag is shared through a Ref, so conversion success is handled once across every listener
 * holding the same Ref.
 */
class AppsFlyerListener(
    private val conversionHandled: Ref.BooleanRef,
    private val app: AppApplication
) : AppsFlyerConversionListener {

    override fun onAppOpenAttribution(conversionData: MutableMap<String, String>?) {
        conversionData?.forEach { (k, v) -> Log.d(app.logTag, "onAppOpen_attribute: $k = $v") }
        val afAppOpenCallback = "af_onAppOpenAttribution"
        val lastTime = StartupClock.startTime
        // Time since StartupClock.startTime, rounded up to whole seconds. For example, 1200 ms
        // logs "2" and 0 ms logs "0".
        val afAppOpenTime = System.currentTimeMillis() - lastTime
        EventTracker.logEventWithValue(
            afAppOpenCallback,
            ceil(afAppOpenTime / 1000.0f).toInt().toString()
        )
    }

    override fun onAttributionFailure(errorMessage: String?) {
        Logger.log(app.logTag, "error onAttributionFailure :  $errorMessage")
        val afAttributionFailCallback = "af_onAttributionFailure"
        val lastTime = StartupClock.startTime
        val afAttributionFailTime = System.currentTimeMillis() - lastTime
        EventTracker.logEventWithValue(
            afAttributionFailCallback,
            ceil(afAttributionFailTime / 1000.0f).toInt().toString()
        )
    }

    override fun onConversionDataFail(errorMessage: String?) {
        Logger.log(app.logTag, "error onConversionDataFail :  $errorMessage")
        if (!NetworkUtils.b()) return
        val afStatusFailCallback = "af_onConversionDataFail"
        val lastTime = StartupClock.startTime
        val afStatusFailTime = System.currentTimeMillis() - lastTime
        EventTracker.logEventWithValue(
            afStatusFailCallback,
            ceil(afStatusFailTime / 1000.0f).toInt().toString()
        )
    }

    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
        // The flag is set before any work, so a repeated callback does not log, store or post
        // again.
        if (conversionHandled.element) return
        conversionHandled.element = true

        val afStatusSuccessCallback = "af_status_callback"
        val lastTime = StartupClock.startTime
        val afStatusSuccessTime = System.currentTimeMillis() - lastTime
        EventTracker.logEventWithValue(
            afStatusSuccessCallback,
            ceil(afStatusSuccessTime / 1000.0f).toInt().toString()
        )
        // Stores the moment conversion data arrived, unlike the elapsed seconds logged above.
        StartupClock.afStatusTime = System.currentTimeMillis()
        data?.forEach { (k, v) ->
            Logger.log(app.logTag, "Appsflyer conversion_attribute:  $k = $v")
            if (k == "media_source") {
                val mediaSource = v.toString()
                @Suppress("ApplySharedPref")
                r_2.c("").h("af_mediaSource", mediaSource, false)
                Logger.log(
                    app.logTag,
                    "Appsflyer media_source = " + r_2.c("").a.getString("af_mediaSource", "")
                        .toString() + " "
                )
            }
            if (k == "af_status") {
                // "Organic" is never written. Readers fall back to "Organic" by default, and
                // "isNon" is set only for other statuses.
                if (v.toString() != "Organic") {
                    val loyaltyCardSource = v.toString()
                    @Suppress("ApplySharedPref")
                    r_2.c("").h("af_status", loyaltyCardSource, false)
                    r_2.c("").j("isNon", true)
                }
                Logger.log(
                    app.logTag,
                    "我们应用的状态   " + r_2.c("").a.getString("af_status", "Organic")
                        .toString() + " "
                )
            }
        }

        // Runs on IO so the callback returns at once. Any failure, including a
        // NullPointerException from a null device channel, is caught and only printed.
        MainScope().launch(Dispatchers.IO) {
            try {
                val api = PP_NetManager.checkServerApi
                api.setAfAttribution(
                    deviceId = DeviceChannelUtil.getDeviceChannel(this@AppsFlyerListener.app)!!,
                    version = NetProperty.VERSION,
                    appId = 149,
                    afStatus = r_2.b().a.getString("af_status", "Organic"),
                    mediaSource = r_2.b().a.getString("af_mediaSource", ""),
                    androidId = DeviceChannelUtil.getDeviceChannel(this@AppsFlyerListener.app)!!,
                    channel = DeviceChannelUtil.getDeviceChannel(this@AppsFlyerListener.app)!!
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // A sticky post lets subscribers that register later still receive this event.
        EventBus.getDefault().postSticky(EventMessage("EVENT_APPSFLYERCALLBACK_STICKY"))
    }
}
