/*
 * Performs one of two fragment actions when posted: action 0 starts a DLFragment's call
 * connection, logs it and clears pendingRemoveWindow; any other value refreshes one chat row.
 */
package app.call

import org.json.JSONObject
import com.quadaria.lime_lib.frag.LiMeVideoChatFragment
import com.cytalix.agoralib.frag.DLFragment
import com.cytalix.toplib.top.TopVMFragment

import app.analytics.EventTracker2

class FragmentRunnable(val fragment: TopVMFragment<*, *>, val action: Int) : Runnable {
    override fun run() {
        // For 0 the fragment must be a DLFragment; for anything else it must be a
        // LiMeVideoChatFragment with a non-null messageAdapter, or the cast or !! throws.
        when (action) {
            0 -> {
                (fragment as DLFragment).startCallConnection()
                EventTracker2.trackEvent("accept_start_hunting_call", null as JSONObject?)
                fragment.pendingRemoveWindow = false
            }
            else -> {
                (fragment as LiMeVideoChatFragment).messageAdapter!!.notifyItemChanged(fragment.pendingCount)
            }
        }
    }
}
