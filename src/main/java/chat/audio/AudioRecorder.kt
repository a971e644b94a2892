/*
 * Times one voice recording for a RecordListener: startTimer reports elapsed seconds and ends the
 * recording at maxSeconds, while stopRecord stops the recorder once and stores the elapsed
 * milliseconds in duration.
 */
package chat.audio

import android.media.MediaRecorder
import appscope.AppScope
import appscope.AppScopeHolder
import com.cytalix.imlib.widget.InputRecordListener
import com.cytalix.toplib.top.TopApplication
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AudioRecorder(listener: InputRecordListener) {
    val listener: RecordListener = listener
    var recorder: MediaRecorder? = null
    var filePath: String? = null
    var startTime = 0L
    var duration = 0L
    val cacheDir = TopApplication.AppUtils.getInstance().cacheDir.path + "/record/"
    var recording = false
    var timerJob: Job? = null
    val maxSeconds = 60

    interface RecordListener {
        fun onTick(second: Int)
        fun onStop()

    }

    fun startTimer() {
        // Cancelling the previous timer keeps a single tick loop running.
        timerJob?.cancel()
        // Shared application scope, created lazily on first use
        val scope = synchronized(AppScope::class.java) {
            if (AppScopeHolder.scope == null) {
                AppScopeHolder.scope = MainScope()
            }
            AppScopeHolder.scope!!
        }
        timerJob = scope.launch {
            // Ticks 0 through 59 arrive one second apart, then 60 with onStop, about 60 s after
            // start.
            for (i in 0 until maxSeconds) {
                listener.onTick(i)
                delay(1000)
            }
            listener.onTick(maxSeconds)
            listener.onStop()
            // This cancels timerJob, the coroutine running here, but nothing after it suspends, so
            // stopRecord still finishes.
            stopRecord()
        }
    }


    fun stopRecord() {
        // Makes repeated stops no-ops.
        if (!recording) return
        recording = false
        timerJob?.cancel()
        duration = System.currentTimeMillis() - startTime

        try {
            recorder?.stop()
        } catch (e: Exception) {
            // Stopping a recorder that captured no data throws; the failure is ignored
        }
    }
}
