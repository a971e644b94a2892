/*
 * Specializes RtcDelegate for video rooms. It remembers the last user to join who is not the
 * current host. It also turns remote video state and mute callbacks into listener calls on the
 * main thread. Remote reasons 5, 6 and 7, and state 2 with reason 4, are forwarded; other
 * combinations are only logged. A mute by the current host is reported with reason 5 when muted
 * and 6 when unmuted.
 */
package app.lime

import app.rtc.RtcDelegate
import logging.Logger

object RtcVideoDelegate : RtcDelegate(2) {
    /**
     * Set in onUserJoined; keeps its previous value when the host joins.
     */
    var remoteUid: Int = 0
    init {
        tag = "O2mRtcDelegate"
    }

    override fun onRemoteVideoStateChanged(
        uid: Int,
        state: Int,
        reason: Int,
        elapsed: Int
    ) {
        Logger.log("远端用户视频状态发生改变回调 onRemoteVideoStateChanged  uid = $uid    state = $state    reason = $reason")
        // With no listener the change is only logged.
        val context = listener ?: return
        runOnMainThread {
            when {
                // Reason 6 passes false and reasons 5 and 7 pass true as the last argument; state
                // 2 with reason 4 becomes an error call instead.
                reason == 6 -> {
                    context.onRemoteVideoStateChanged(uid,reason,false)
                }
                reason == 5 -> {
                    context.onRemoteVideoStateChanged(uid,reason,true)
                }
                state == 2 && reason == 4 -> {
                    context.onError(uid)
                }
                reason == 7 -> {
                    context.onRemoteVideoStateChanged(uid,reason,true)
                }
            }
        }
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        if (uid != LiMeVideoDelegate.getCurrentHostId()){
            RtcVideoDelegate.remoteUid = uid
        }
        // The base handling runs for every joined user, host included.
        super.onUserJoined(uid, elapsed)
    }

    override fun onUserMuteVideo(uid: Int, muted: Boolean) {
        Logger.log("远端用户视频状态初始化回调 onUserMuteVideo  uid = $uid    muted = $muted")
        val context = listener ?: return
        runOnMainThread {
            // Only the current host's mute change is forwarded.
            if (uid == LiMeVideoDelegate.getCurrentHostId()){
                if (muted){
                    context.onRemoteVideoStateChanged(uid,5,muted)
                }else{
                    context.onRemoteVideoStateChanged(uid,6,muted)
                }
            }
        }
        // Reached only when a listener exists, because the early return above skips it otherwise.
        super.onUserMuteVideo(uid, muted)
    }


}
