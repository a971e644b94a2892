// Stand-in for the Facebook SDK's app-events logger (com.facebook.appevents), an ad-analytics
// service that can't be had here: it keeps the events it is given.
package com.facebook.appevents

import android.content.Context
import android.os.Bundle
import java.math.BigDecimal
import java.util.Currency

class AppEventsLogger private constructor() {

    /** Sends the queued events at once; the stand-in keeps none. */
    fun flush() {
    }

    fun logEvent(name: String, parameters: Bundle?) {
        events.add(name)
    }

    fun logEvent(name: String, valueToSum: Double, parameters: Bundle?) {
        events.add(name)
    }

    fun logPurchase(amount: BigDecimal, currency: Currency) {
        events.add("fb_mobile_purchase")
    }

    companion object {
        /** The names of the events logged, oldest first. */
        val events = mutableListOf<String>()

        @JvmStatic
        fun newLogger(context: Context): AppEventsLogger = AppEventsLogger()
    }
}
