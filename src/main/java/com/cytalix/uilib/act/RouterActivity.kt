/*
 * Forwards an incoming intent and then finishes. If a QFMainActivity is already running, it may
 * start QFMainActivity again with the intent's extras, after several checks. Otherwise it keeps a
 * copy of the intent in the companion's pendingIntent and starts QidongActivity.
 */
package com.cytalix.uilib.act

import com.blankj.utilcode.util.ActivityUtils
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.cytalix.toplib.top.TopApplication
import java.util.LinkedList
import me.yokeyword.fragmentation.SupportActivity

class RouterActivity : Activity() {
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        Log.d("RouterActivity", "onCreate")

        val intent = intent
        // Both onCreate and onNewIntent go through dispatchIntent, and every path through it
        // finishes this activity.
        dispatchIntent(intent)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            dispatchIntent(intent)
        } else {
            finish()
        }
    }


    fun dispatchIntent(intent: Intent) {
        // Cleared on every dispatch, so a copy is present only when this dispatch took the path
        // that starts QidongActivity.
        pendingIntent = null
        val activities = ActivityUtils.getActivityList()
        for (activity in activities) {
            if (activity.javaClass == QFMainActivity::class.java) {
                // Once QFMainActivity is found, either of these two flags being false ends the
                // dispatch without forwarding.
                if (!TopApplication.isCrashReportEnabled) {
                    finish()
                    return
                }
                if (!TopApplication.isDebugMode) {
                    finish()
                    return
                }
                val activityList: List<Activity?> = ActivityUtils.getActivityList()
                var fma: Activity? = null

                if (!activityList.isEmpty()) {
                    fma = activityList.find { it?.javaClass?.canonicalName == QFMainActivity::class.java.canonicalName }
                }

                if (fma is SupportActivity) {
                    // Nothing is forwarded while the main activity's top fragment is DLFragment,
                    // matched by its class name string.
                    if (fma.topFragment != null && fma.topFragment.javaClass.canonicalName == "com.cytalix.agoralib.frag.DLFragment") {
                        finish()
                        return
                    }
                }

                val notifyType = intent.getIntExtra("notifyType", 0)

                // Only notifyType 0, 1, 3 and 4 start QFMainActivity. Any other value forwards
                // nothing, but the activity still finishes.
                when (notifyType) {
                    0 ->
                        startMainActivity(intent)
                    1 ->
                        startMainActivity(intent)
                    3 ->
                        startMainActivity(intent)
                    4 ->
                        startMainActivity(intent)
                }
                finish()
                return
            }
        }
        pendingIntent = Intent(intent)
        startActivity(Intent(this, QidongActivity::class.java))
        finish()
    }

    fun startMainActivity(intent: Intent) {
        val i = Intent(this, QFMainActivity::class.java)
        // Copies the incoming intent's extras onto a fresh intent for QFMainActivity; its action
        // and data are not copied.
        i.putExtras(intent)
        startActivity(i)
    }

    companion object {
        /**
         * Shared across instances; it holds the copied intent until a later dispatch clears it.
         */
        var pendingIntent: Intent? = null
    }

}
