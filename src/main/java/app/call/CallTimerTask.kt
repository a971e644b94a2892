/*
 * Runs once per timer tick: it adds one second to the shared call duration, writes the formatted
 * time into the fragment's time view on the main thread, and posts the elapsed seconds as an
 * event.
 */
package app.call

import androidx.lifecycle.lifecycleScope
import app.analytics.EventTracker
import app.rtc.session.CameraStatusHelper
import com.cytalix.agoralib.databinding.FragmentDlBinding
import com.cytalix.agoralib.frag.DLFragment
import event.bus.EventBusHelper
import event.bus.EventMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.TimerTask

class CallTimerTask(private val fragment: DLFragment) : TimerTask() {
    override fun run() {
        // The duration counts ticks, so it matches real time only if the timer fires every 1000
        // ms.
        CameraStatusHelper.callDurationMs += 1000
        val seconds = (CameraStatusHelper.callDurationMs / 1000).toInt()
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            (fragment.binding as FragmentDlBinding).tvTime.setText(CameraStatusHelper.formatTime(seconds))
        }
        EventBusHelper.post(EventMessage("EVENT_CALL_TIME", seconds))
        // Exact equality makes each milestone log once, at 180000 ms (3 minutes) and at 360000 ms
        // (6 minutes).
        if (CameraStatusHelper.callDurationMs == 180000L) {
            EventTracker.logEvent2("Video Chat 3 mins Continuously")
        }
        if (CameraStatusHelper.callDurationMs == 360000L) {
            EventTracker.logEvent2("Video Chat 6 mins Continuously")
        }
    }
}
