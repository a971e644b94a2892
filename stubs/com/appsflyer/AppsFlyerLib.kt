// Stand-in for the AppsFlyer attribution SDK (com.appsflyer), an ad-attribution service that
// can't be had here: it takes the app's calls, keeps the events it is given, and reports to the
// conversion listener that no attribution data can be had.
package com.appsflyer

import android.content.Context
import com.appsflyer.attribution.AppsFlyerRequestListener
import java.util.UUID

class AppsFlyerLib private constructor() {
    private var listener: AppsFlyerConversionListener? = null
    private val uid = UUID.randomUUID().toString()

    /** The events logged, oldest first, each as its name and values. */
    val loggedEvents = mutableListOf<Pair<String, Map<String, Any>>>()

    fun init(devKey: String, listener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib {
        this.listener = listener
        return this
    }

    fun start(context: Context, devKey: String) {
        listener?.onConversionDataFail("attribution is not available here")
    }

    fun getAttributionId(context: Context): String? = null

    fun getAppsFlyerUID(context: Context): String = uid

    fun setDebugLog(enabled: Boolean) {}

    fun logEvent(context: Context, name: String, values: Map<String, Any>?) {
        loggedEvents.add(name to (values ?: emptyMap()))
    }

    fun logEvent(context: Context, name: String, values: Map<String, Any>?, listener: AppsFlyerRequestListener?) {
        logEvent(context, name, values)
        listener?.onSuccess()
    }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
