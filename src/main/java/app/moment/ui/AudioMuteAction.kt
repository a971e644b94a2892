/*
 * On a bridge event, sets the shared call state to -4 and mutes remote audio on both RTC engines,
 * skipping a null engine.
 */
package app.moment.ui

import app.lime.RtcVideoDelegate
import app.rtc.DefaultRtcHandler
import bridge.EventCallback
import callstate.RtcStateHolder

class AudioMuteAction : EventCallback() {
    override fun onEvent(url: String, vararg objects: Any?) {
        RtcStateHolder.state = -4
        // 静音所有远程音频
        RtcVideoDelegate.instance.mRtcEngine?.muteAllRemoteAudioStreams(true)
        DefaultRtcHandler.DEFAULT.mRtcEngine?.muteAllRemoteAudioStreams(true)
    }
}
