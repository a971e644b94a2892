/*
 * Sends one purchase record as an asynchronous JSON POST to NetProperty.UNIVERSAL_PURCHASE and
 * does not report the outcome to the caller.
 */
package app.report

import com.appsflyer.AppsFlyerLib
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.R
import com.cytalix.uselib.net.PP_RequestBodyFactory
import app.actions.UserSession
import app.download.DeviceChannelUtil
import okhttp3.logging.HttpLoggingInterceptor
import java.util.LinkedHashMap
import jm.NetProperty
import okhttp3.OkHttpClient
import okhttp3.Request

object PurchaseReporter {
    /**
     * 上报一次购买记录.
     */
    @JvmStatic
    fun reportPurchase(type: Int, purchase_id: String, revenue: String) {
        val appName = TopApplication.AppUtils.getInstance().getString(R.string.app_name)
        val map = LinkedHashMap<String, Any>()
        map["purchase_id"] = purchase_id
        map["purchase_name"] = appName
        map["type"] = type
        map["revenue"] = revenue
        // A null AppsFlyer UID becomes an empty string, since the map only accepts non-null
        // values.
        map["af_id"] = AppsFlyerLib.getInstance().getAppsFlyerUID(TopApplication.AppUtils.getInstance()) ?: ""
        // Both udid and idfa are set from the device channel ID.
        map["udid"] = DeviceChannelUtil.getDeviceChannleID(TopApplication.AppUtils.getInstance())
        map["idfa"] = DeviceChannelUtil.getDeviceChannleID(TopApplication.AppUtils.getInstance())
        // Epoch milliseconds taken at call time.
        map["timestamp"] = System.currentTimeMillis()
        map["bundle_id"] = TopApplication.AppUtils.getInstance().packageName
        map["user_id"] = UserSession.accountId()
        val body = PP_RequestBodyFactory.buildJsonRequestBody(map)
        // With level NONE the logging interceptor writes nothing about this request.
        val requestConfig = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
        val client = OkHttpClient.Builder().addInterceptor(requestConfig).build()
        val request: Request = Request.Builder().url(NetProperty.UNIVERSAL_PURCHASE).post(body).build()
        // enqueue returns at once; SilentCallback closes the response and ignores failures, so
        // reportPurchase never learns whether the report arrived.
        client.newCall(request).enqueue(SilentCallback())
    }
}
