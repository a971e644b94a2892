/*
 * Base callback type for RTC engine events. Subclasses must implement onError. Every other hook
 * has an empty body or returns null, so subclasses override only the ones they need.
 */
package app.rtc

import android.view.ViewGroup
import io.agora.rtc.IRtcEngineEventHandler

abstract class RtcEventListener {
    open fun onConnectionLost() {}
    /**
     * The default supplies no view for any uid.
     */
    open fun createRemoteView(uid: Int): ViewGroup? = null
    abstract fun onError(err: Int)

    /**
     * Both speakers and its entries may be null, so overrides must check them.
     */
    open fun onAudioVolumeIndication(
        speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo?>?, totalVolume: Int
    ) {
    }

    open fun onUserJoined(uid: Int) {

    }

    open fun onUserOffline(uid: Int) {

    }

    open fun onLocalAudioMuted(muted: Boolean) {

    }

    open fun onRemoteAudioMuted(mMuted: Boolean) {

    }

    open fun onJoinChannelSuccess(uid: Int, elapsed: Int, channel: String) {

    }

    open fun onUserMuteAudio(uid: Int, muted: Boolean) {

    }

    open fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Boolean) {

    }

    open fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {}
    open fun onRemoteVideoStats(uid: Int) {}

    /** The call's connection state changed (RtcHelper.callStartListener hears it). */
    open fun onStateChanged(state: Int) {}
}
