// Stand-in for the AppsFlyer SDK's event and parameter names (com.appsflyer).
package com.appsflyer

object AFInAppEventType {
    const val PURCHASE = "af_purchase"
}

object AFInAppEventParameterName {
    const val REVENUE = "af_revenue"
    const val CURRENCY = "af_currency"
}
