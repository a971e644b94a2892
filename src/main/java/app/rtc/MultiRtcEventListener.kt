package app.rtc

import android.view.ViewGroup
import logging.Logger

/**
 * The RTC callbacks as the multi-beam seat screen takes them: the video container of a uid, the
 * join by uid only, the local mute (tip and state), remote mutes by uid and remote video streams
 * going off (true) or on again (false).
 */
abstract class MultiRtcEventListener : RtcEventListener() {

    /** The video container of uid's seat, or null when it has none. */
    open fun get(uid: Int): ViewGroup? = null

    open fun onJoinChannelSuccess(uid: Int) {}

    open fun onLocalMuteTip(isLocalMuted: Boolean) {}

    open fun onLocalMuteChanged(isMuted: Boolean) {}

    open fun onRemoteMuteChanged(uid: Int, isMuted: Boolean) {}

    open fun onRemoteStreamChanged(uid: Int, videoSize: Int, isActive: Boolean) {}

    final override fun createRemoteView(uid: Int): ViewGroup? = get(uid)

    final override fun onJoinChannelSuccess(uid: Int, elapsed: Int, channel: String) = onJoinChannelSuccess(uid)

    final override fun onLocalAudioMuted(muted: Boolean) {
        onLocalMuteTip(muted)
        onLocalMuteChanged(muted)
    }

    final override fun onUserMuteAudio(uid: Int, muted: Boolean) = onRemoteMuteChanged(uid, muted)

    final override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Boolean) =
        onRemoteStreamChanged(uid, state, reason)

    override fun onError(err: Int) {
        Logger.d("rtc error $err")
    }
}
