/*
 * Wraps an optional RtcEventListener and passes every event through unchanged. It also marks the
 * RTC join for the host in videoData. The first onUserJoined for the host, or the first remote
 * video state change for the host with reason true, sets the shared LiMeVideoDelegate.rtcJoined
 * flag and reports "rtc" join timing once.
 */
package app.lime

import android.view.ViewGroup
import app.rtc.RtcEventListener
import com.cytalix.uselib.bianjava.video.LiMeVideoData
import io.agora.rtc.IRtcEngineEventHandler

internal class ForwardingVideoListener(
    private val videoData: LiMeVideoData,
    private val listener: RtcEventListener?,
) : RtcEventListener() {
    override fun onConnectionLost() {
        listener?.onConnectionLost()
    }

    /**
     * With a null listener, every forwarded event does nothing, and this method returns null, so
     * no remote view is created.
     */
    override fun createRemoteView(p1: Int): ViewGroup? {
        return listener?.createRemoteView(p1)
    }

    override fun onAudioVolumeIndication(
        speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo?>?,
        totalVolume: Int,
    ) {
        listener?.onAudioVolumeIndication(speakers, totalVolume)
    }

    override fun onUserJoined(uid: Int) {
        listener?.onUserJoined(uid)
        // Because rtcJoined is checked first, whichever host event arrives first reports the
        // timing, and the other path then skips it.
        if (uid == videoData.hostAccountId && !LiMeVideoDelegate.rtcJoined) {
            LiMeVideoDelegate.rtcJoined = true
            LiMeVideoDelegate.reportJoinTiming("rtc")
        }
    }

    override fun onUserOffline(uid: Int) {
        listener?.onUserOffline(uid)
    }

    override fun onLocalAudioMuted(muted: Boolean) {
        listener?.onLocalAudioMuted(muted)
    }

    override fun onRemoteAudioMuted(muted: Boolean) {
        listener?.onRemoteAudioMuted(muted)
    }

    override fun onJoinChannelSuccess(uid: Int, elapsed: Int, channel: String) {
        listener?.onJoinChannelSuccess(uid, elapsed, channel)
    }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        listener?.onUserMuteAudio(uid, muted)
    }

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Boolean) {
        listener?.onRemoteVideoStateChanged(uid, state, reason)
        // Uses the same guard as onUserJoined. A false reason still forwards the event but does
        // not mark the join.
        if (uid == videoData.hostAccountId && reason && !LiMeVideoDelegate.rtcJoined) {
            LiMeVideoDelegate.rtcJoined = true
            LiMeVideoDelegate.reportJoinTiming("rtc")
        }
    }

    override fun onError(code: Int) {
        listener?.onError(code)
    }

    override fun onRemoteVideoStats(fps: Int) {
        listener?.onRemoteVideoStats(fps)
    }
}
