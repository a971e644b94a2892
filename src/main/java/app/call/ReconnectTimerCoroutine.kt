/*
 * Waits callTimeoutSeconds one-second delays, then times out, logs a network end-call event and
 * ends the call; zero or negative seconds end it at once.
 */
package app.call

import com.cytalix.agoralib.frag.DLFragment

import app.analytics.EventTracker
import app.rtc.session.CameraStatusHelper
import kotlinx.coroutines.delay

suspend fun reconnectTimerCoroutine(fragment: DLFragment) {
    val i = fragment.callTimeoutSeconds
    for (i2 in 0 until i) {
        delay(1L * 1000)
    }
    fragment.onTimeout()
    EventTracker.trackEndCallSuccess("user-network", CameraStatusHelper.enterPriChaData?.from.orEmpty())
    fragment.endCall()
}
