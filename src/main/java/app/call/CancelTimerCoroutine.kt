/*
 * Runs a call-wait countdown of 46 one-second ticks, shows a warning on the main thread at tick
 * 45, then times out and cancels the call.
 */
package app.call

import com.cytalix.agoralib.frag.DLFragment

import app.analytics.EventTracker2
import app.download.ToastUtil
import event.bus.EventBusHelper
import event.bus.EventMessage
import jm.Tips
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun cancelTimerCoroutine(fragment: DLFragment) {
    var index = 0
    // The warning on index 45 is followed by one more delay, so onTimeout runs about 46 seconds
    // in; cancelling the coroutine during any delay skips the timeout.
    while (index < 46) {
        withContext(Dispatchers.Main) {
            if (index == 45) {
                ToastUtil.show(Tips.getTips_anchor_not_available())
                if (fragment.callType == 7) {
                    EventBusHelper.post(EventMessage("EVENT_USER_HUNT_NEXT"))
                }
            }
        }
        delay(1000)
        index++
    }
    EventTracker2.trackEvent("call_timeout_45s", null)
    fragment.onTimeout()
    fragment.cancelCall()
}
