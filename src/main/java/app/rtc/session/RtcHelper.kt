/*
 * Specializes RtcDelegate as a single shared call session. It keeps the local and remote
 * SurfaceViews, the id of a data stream created right after the engine starts, and a listener for
 * the outgoing call screen. The blur flag travels over that stream as the text "1" or "0".
 * Incoming stream text is filtered by stream id and by those two values before reaching the
 * delegate's listener. Most engine callbacks call the base handler first, then send their
 * arguments as a tracking event; the mute callbacks skip events about the local account.
 */
package app.rtc.session

import android.annotation.SuppressLint
import android.view.SurfaceView
import android.view.ViewGroup
import app.actions.UserSession
import app.analytics.EventTracker2
import app.rtc.RtcDelegate
import app.rtc.RtcEventListener
import io.agora.rtc.IRtcEngineEventHandler
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import logging.Logger
import org.json.JSONObject

/**
 * The object holds views, so leaveChannel must clear them to drop those references after a call.
 */
@SuppressLint("StaticFieldLeak")
object RtcHelper : RtcDelegate(1) {
    var localRenderView: SurfaceView? = null
    var remoteRenderView: SurfaceView? = null
    /**
     * A negative value means no data stream has been created; sends made then use the negative id.
     */
    var msgStreamId: Int = -1
    /**
     * Counts failed creations in a row; it returns to 0 only after a success.
     */
    var createStreamRetries: Int = 0

    /**
     * The outgoing call screen, told of each change of the connection state (on the main thread)
     * so it can show that the call is connecting.
     */
    var callStartListener: RtcEventListener? = null

    /** Switches between the front and back camera. */
    fun switchCamera() = toggleCamera()

    init {
        tag = "DLRtcHelper"
    }

    /**
     * The stream is created only after the base class has set up the engine, since
     * createMessageStream needs an engine.
     */
    override fun initEngine (){
        super.initEngine()
        createMessageStream()
    }

    override fun leaveChannel() {
        super.leaveChannel()
        localRenderView = null
        remoteRenderView = null
        callStartListener = null
    }

    /**
     * Marks the local preview as a media overlay so it draws above the remote view, which is not.
     */
    override fun onRenderViewReady(uid: Int, renderView: SurfaceView) {
        if (uid == UserSession.accountId()) {
            localRenderView = renderView
            renderView.setZOrderMediaOverlay(true)
        } else {
            remoteRenderView = renderView
            renderView.setZOrderMediaOverlay(false)
        }
    }

    fun createMessageStream() {
        // Retries recursively: each negative stream id adds one retry. After five failures the
        // method returns at once and msgStreamId stays negative.
        if (createStreamRetries >= 5) return

        getEngineOrLog("createMsgStreamId")?.let { engine ->
            msgStreamId = engine.createDataStream(true, true)
            if (msgStreamId < 0) {
                createStreamRetries++
                createMessageStream()
            } else {
                Logger.log("创建数据流成功: $msgStreamId")
                listener?.let {
                    it.onConnectionLost()
                }
                createStreamRetries = 0
            }
        }
    }

    /**
     * The blur state is encoded as the UTF-8 text "1" or "0", which onStreamMessage on the
     * receiving side drops instead of forwarding.
     */
    fun sendBlurChange(isBlur: Boolean, ) {
        Logger.log("sendBlurChange-- isBlur=$isBlur")
        getEngineOrLog("sendBlurChange")?.let { engine ->
            try {
                val messageText = if (isBlur) "1" else "0"
                val data = messageText.toByteArray(Charset.forName("UTF-8"))
                val sendMsg = engine.sendStreamMessage(msgStreamId, data)
                Logger.log("sendMsg-- sendMsg=$sendMsg")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        super.onConnectionStateChanged(state, reason)
        val params = JSONObject()
        params.put("state", state)
        params.put("reason", reason)

        EventTracker2.trackEvent("rtc_connection_state_channged", params)
        // The state change arrives on an engine callback; the listener is called on the main
        // thread because it updates the call screen.
        callStartListener?.let { l -> runOnMainThread { l.onStateChanged(state) } }
    }

    override fun onLeaveChannel(rc: IRtcEngineEventHandler.RtcStats?) {
        super.onLeaveChannel(rc)

        val params = JSONObject()
        // When rc is null these values are null, and org.json's put removes the key instead of
        // storing it.
        params.put("user_count", rc?.users)
        params.put("cpu_app_usage", rc?.cpuAppUsage)
        params.put("duration", rc?.totalDuration)

        EventTracker2.trackEvent("rtc_channel_leave_success", params)
    }

    override fun onLocalAudioStateChanged(state: Int, error: Int) {
        super.onLocalAudioStateChanged(state, error)

        val params = JSONObject()
        params.put("state", state)
        params.put("error", error)

        EventTracker2.trackEvent("rtc_local_audio_state_changed", params)
    }

    override fun onLocalVideoStateChanged(state: Int, error: Int) {
        super.onLocalVideoStateChanged(state, error)

        val params = JSONObject()
        params.put("state", state)
        params.put("error", error)

        EventTracker2.trackEvent("rtc_local_video_state_changed", params)
    }

    override fun onNetworkTypeChanged(type: Int) {
        super.onNetworkTypeChanged(type)

        val params = JSONObject()
        params.put("type", type)

        EventTracker2.trackEvent("rtc_network_type_changed", params)
    }

    override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        super.onRemoteAudioStateChanged(uid, state, reason, elapsed)

        val params = JSONObject()
        params.put("uid", uid)
        params.put("state", state)
        params.put("reason", reason)

        EventTracker2.trackEvent("rtc_remote_audio_state_channged", params)
    }

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        super.onRemoteVideoStateChanged(uid, state, reason, elapsed)

        val params = JSONObject()
        params.put("uid", uid)
        params.put("state", state)
        params.put("reason", reason)

        EventTracker2.trackEvent("rtc_remote_video_state_channged", params)
    }

    override fun onStreamMessage(uid: Int, msgStreamId: Int, bs: ByteArray?) {
        Logger.log("onStreamMessage-- streamId=$msgStreamId")
        val cb = listener
        // Data from any stream id other than the one this side created is ignored, as is all data
        // when no listener is set.
        if (cb == null || msgStreamId != this.msgStreamId) return
        runOnMainThread {
            // Decoding runs on the main thread. Null bytes, or a failed decode, become null and
            // are forwarded as an empty string.
            val msg: String? = if (bs != null) {
                try {
                    String(bs, Charset.forName("utf-8"))
                } catch (e: UnsupportedEncodingException) {
                    null
                }
            } else null
            Logger.log("onStreamMessage-- msg=$msg")
            // Blur flags end processing here, so only other text reaches the listener.
            if (msg == "1" || msg == "0") return@runOnMainThread
            cb.onJoinChannelSuccess(uid, 1, msg.orEmpty())
        }
    }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        super.onUserMuteAudio(uid, muted)

        // Events about the local account are not tracked; only remote users' mute changes are
        // sent.
        if (uid == UserSession.accountId()) return
        val params = JSONObject()
        params.put("uid", uid)
        params.put("mute", muted)

        EventTracker2.trackEvent("rtc_audio_muted_channged", params)
    }

    override fun onUserMuteVideo(uid: Int, muted: Boolean) {
        super.onUserMuteVideo(uid, muted)

        if (uid == UserSession.accountId()) return
        val params = JSONObject()
        params.put("uid", uid)
        params.put("mute", muted)

        EventTracker2.trackEvent("rtc_video_muted_channged", params)
    }

    /**
     * Applies the stored mute state, sets the client role to 1, and attaches the local account's
     * video to the given container. Nothing happens if no engine is available.
     */
    fun setBroadcast(viewGroup: ViewGroup) {
        getEngineOrLog("setBroadcast")?.let { engine ->
            applyMuteState()
            engine.setClientRole(1)
            setupVideoView(viewGroup, UserSession.accountId())
        }
    }

}
