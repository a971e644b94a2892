/*
 * Handles any broadcast by starting the app's launch activity from the application instance,
 * ignoring the received context and intent. Nothing starts if no launch intent is found.
 */
package com.cytalix.uilib

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cytalix.toplib.top.TopApplication

class QFMessageBroadcastReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        var intent: Intent?
        intent = TopApplication.instance?.packageManager?.getLaunchIntentForPackage(TopApplication.instance?.packageName ?: "")
        if (intent!=null){
            TopApplication.instance?.startActivity(intent)
        }
    }

}
