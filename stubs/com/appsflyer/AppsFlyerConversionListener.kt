// Stand-in for the AppsFlyer SDK's conversion listener (com.appsflyer).
package com.appsflyer

interface AppsFlyerConversionListener {
    fun onConversionDataSuccess(data: MutableMap<String, Any>?)
    fun onConversionDataFail(errorMessage: String?)
    fun onAppOpenAttribution(conversionData: MutableMap<String, String>?)
    fun onAttributionFailure(errorMessage: String?)
}
