/*
 * Wraps one RtcEngine for a single channel session, and the class registers itself as that
 * engine's event handler. The constructor's role picks the client role and the default encoder
 * settings, and joinChannel creates the engine on demand through initEngine. Video is shown by
 * putting a uid-tagged SurfaceView into a container that listener supplies, and weak references to
 * those containers let leaveChannel empty them. Mute and camera flags are plain fields that the
 * toggles change only when the engine returns 0, and applyMuteState re-applies the pending
 * requests after leaving. Engine callbacks reach listener and secondaryListener on the main thread
 * through runOnMainThread.
 */
package app.rtc

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.cytalix.toplib.top.TopApplication
import logging.Logger
import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration
import app.actions.UserSession
import app.analytics.EventTracker2
import java.io.File
import java.lang.ref.WeakReference
import jm.NetProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Open so subclasses can use onRenderViewReady and override initEngine, leaveChannel and the
 * non-final callbacks. role is read on every join and every applyMuteState call, so changing it
 * between calls changes the next setup.
 */
open class RtcDelegate(var role: Int) : IRtcEngineEventHandler() {

    /**
     * Stays null until initEngine creates it. Most methods reach it through getEngineOrLog or safe
     * calls, so they do nothing while it is null.
     */
    var engine: RtcEngine? = null
    var tag = "TopRtcDelegate"

    /**
     * 视频编码尺寸
     */
    var videoDimensions: VideoEncoderConfiguration.VideoDimensions? = null

    /**
     * 帧率
     */
    var frameRate: VideoEncoderConfiguration.FRAME_RATE? = null

    /**
     * 比特率
     */
    var bitrate: Int? = null

    /**
     * 摄像头是否已切换
     */
    var frontCamera = false

    /**
     * 当前视频状态
     * true 静音    false 非静音
     */
    var videoMuted = false

    /**
     * 当前声音状态
     * true 麦克风静音    false 麦克风非静音
     */
    var micMuted = false

    /**
     * 事件回调
     */
    var listener: RtcEventListener? = null

    /**
     * Gets only join, user-joined, offline and mic-toggle events. Volume, first-frame, stats and
     * remote audio/video state callbacks go to listener alone. leaveChannel clears both listeners.
     */
    var secondaryListener: RtcEventListener? = null

    /**
     * 是否禁音、禁画面 的请求
     */
    var pendingAudioMute = false
    /**
     * Read only by applyMuteState, and only when role is 3. For any other role it is ignored and
     * both local streams are unmuted.
     */
    var pendingVideoMute = false

    /** The user is in the channel as audience (not broadcasting). */
    var isAudienceRole = false

    /** Remote streams must be subscribed again after the role changed. */
    var needResubscribe = false

    /**
     * Holds weak references so a container that has left the screen can still be collected.
     * setupVideoView keeps at most one entry per container by removing before adding, and
     * leaveChannel empties and clears every entry.
     */
    val videoContainers = ArrayList<WeakReference<ViewGroup>>()

    /**
     * Called by setupVideoView right after a new render view is attached. It is not called when
     * the container already holds a view for the same uid, and the base version does nothing.
     */
    open fun onRenderViewReady(uid: Int, renderView: SurfaceView) {

    }

    /**
     * 初始化引擎
     */
    open fun initEngine() {

        // If create throws, engine stays null and later calls treat that as no engine. A failure
        // after create leaves engine set but only partly configured, because every exception is
        // caught and only logged.
        try {
            // Passing this as the handler is what routes this engine's callbacks to the overrides
            // below.
            engine = RtcEngine.create(
                    TopApplication.getInstance(),
                    NetProperty.agoraId,
                    this)

            // set sdk log
            val sdkLog = TopApplication.getInstance().getExternalFilesDir("logs")
            // getExternalFilesDir can return null, and then File(null, name) gives a relative path
            // for the log file.
            if (sdkLog != null && !sdkLog.exists()) sdkLog.mkdirs()
            val logPath = File(sdkLog, "agora_sdk.log").absolutePath
            Logger.i(logPath)
            engine?.setLogFile(logPath)
            engine?.setLogFilter(Constants.LOG_FILTER_OFF)
            val sdkVersion = RtcEngine.getSdkVersion()
            Logger.i(sdkVersion)

            // 音频与视频设置
            engine?.adjustPlaybackSignalVolume(200) // 设置音量
            // Reports volumes every 300 ms with smoothing 3 and no voice detection. These reports
            // arrive in onAudioVolumeIndication, which forwards them to listener.
            engine?.enableAudioVolumeIndication(300, 3, false)//开启说话音量大小的提示功能
            engine?.adjustRecordingSignalVolume(300)
            engine?.setEnableSpeakerphone(true)
            engine?.enableAudio()

            engine?.enableVideo()

            // set parameters
            UserSession.appConfig?.ShengwangConfig?.forEach {
                engine?.setParameters(it)
            }
        } catch (e: Exception) {
            // 实例化rtc对象失败
            Logger.w(tag, "initEngine failed: $e")
        }
    }


    /**
     * 加入频道
     */
    fun joinChannel(uid: Int, channelId: String): Boolean {
        // Creates the engine lazily. If creation failed, engine is still null, the setup block is
        // skipped and result stays null, so the method tracks the text "null" and returns false.
        if (engine == null) initEngine()
        engine?.also {
            // Encoder fields are filled only while they are still null, so values set before the
            // first join win and carry over to later joins. With nothing preset, role 1 joins as
            // broadcaster at 840x480, 24 fps, bitrate 200. Role 3 joins as audience at 320x240, 15
            // fps, 200, and any other role joins as audience at 840x480, 24 fps, 400.
            if (role == 1) {
                it.setChannelProfile(1)
                it.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
                videoDimensions = videoDimensions ?: VideoEncoderConfiguration.VD_840x480
                frameRate = frameRate ?: VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24
                bitrate = bitrate ?: 200
            } else if (role == 3) {
                it.setChannelProfile(1)
                it.setClientRole(Constants.CLIENT_ROLE_AUDIENCE)
                videoDimensions = videoDimensions ?: VideoEncoderConfiguration.VD_320x240
                frameRate = frameRate ?: VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15
                bitrate = bitrate ?: 200
            } else {
                it.setChannelProfile(1)
                it.setClientRole(Constants.CLIENT_ROLE_AUDIENCE)
                videoDimensions = videoDimensions ?: VideoEncoderConfiguration.VD_840x480
                frameRate = frameRate ?: VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24
                bitrate = bitrate ?: 400
            }
            it.setAudioProfile(
                    Constants.AudioProfile.getValue(Constants.AudioProfile.MUSIC_STANDARD_STEREO),
                    Constants.AudioScenario.getValue(Constants.AudioScenario.GAME_STREAMING)
            )
            val encoderConfiguration = VideoEncoderConfiguration(
                    videoDimensions,
                    frameRate,
                    bitrate!!,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            )
            encoderConfiguration.mirrorMode = 0
            it.setVideoEncoderConfiguration(encoderConfiguration)
        }
        //加入频道
        val result: Int? = engine?.joinChannel(null, channelId, "", uid)
        EventTracker2.trackParameterEvent("rtc_channel_join_result", result.toString(), "result")
        if (result != null && result == 0) {
            // 属性
            val pro = JSONObject().apply {
                put("channel_id", channelId)
                put("uid", uid)
            }
            EventTracker2.trackEvent("rtc_channel_join_success", pro)
        }

        return result != null && result == 0
    }


    /**
     * 离开频道
     */
    open fun leaveChannel() {
        // Clearing the listeners before leaving means no later callback is forwarded. It also
        // makes applyMuteState's listener calls do nothing here, while it still resets the camera
        // and mute fields.
        getEngineOrLog("leaveChannel")?.also {
            listener = null;
            secondaryListener = null;

            val result = it.leaveChannel()
            Logger.i("离开频道  $result")
            EventTracker2.trackParameterEvent("rtc_channel_leave_result", result.toString(), "result")

            applyMuteState()
        }

        // Runs even when there is no engine, so views from an earlier session are still removed.
        videoContainers.forEach {
            it.get()?.removeAllViews()
            it.clear()
        }
        videoContainers.clear()
    }

    /**
     * 关闭本地/远端视频
     */
    fun stopVideo(uid: Int) {

        Logger.i("关闭本地/远端视频  uid = $uid")

        // Asks listener for the uid's container again, empties it and drops it from
        // videoContainers before the engine canvas is cleared.
        listener?.createRemoteView(uid)?.also {
            it.removeAllViews()
            removeVideoContainer(it)
        }

        // A canvas with a null view detaches rendering for this uid. The uid is treated as local
        // when it equals UserSession.accountId() and as remote otherwise.
        if (uid == UserSession.accountId()) // local
            engine?.setupLocalVideo(
                    VideoCanvas(null, 1, uid)
            )
        else // remote
            engine?.setupRemoteVideo(
                    VideoCanvas(null, 1, uid)
            )
    }

    /**
     * 设置本地/远端的视频
     */
    fun showVideo(uid: Int) {
        // 当前引擎是否已经初始化
        if (getEngineOrLog("putOnVideo") == null) return

        Logger.i("putOnVideo-- 设置本地/远端的视频  uid = $uid")
        // Nothing is shown unless listener exists and returns a container for this uid.
        listener?.createRemoteView(uid)?.let { setupVideoView(it, uid) }
        Logger.w(tag, "设置本地/远端的视频 没有找到 uid = $uid 的视频容器，是否设置eventHandler = ${listener != null}")

    }

    fun setupVideoView(container: ViewGroup, uid: Int) {
        val engine = getEngineOrLog("putOnVideo") ?: return

        // 检查是否已添加 SurfaceView
        if (container.childCount != 0) {

            var hasAdd = false

            // 移除其他 uid 的视图
            val iterator = container.children.iterator() as MutableIterator<View>
            while (iterator.hasNext()) {
                // Views without an Int tag never match and are therefore removed.
                if (iterator.next().tag as? Int == uid) hasAdd = true
                else iterator.remove()
            }

            // 已添加则不再添加
            if (hasAdd) return
        }

        // 创建渲染视图
        val sv = RtcEngine.CreateRendererView(TopApplication.getInstance())

        if (uid == UserSession.accountId()) // local
            Logger.i("设置本地视频  " + engine.setupLocalVideo(VideoCanvas(sv, 1, uid)));
        else // remote
            Logger.i("设置远端视频  " + engine.setupRemoteVideo(VideoCanvas(sv, 1, uid)));

        // This tag is what the check above compares on the next call for this container.
        sv.tag = uid
        container.addView(sv)
        onRenderViewReady(uid, sv)

        // Removing any earlier entry first keeps a single weak reference per container.
        removeVideoContainer(container)
        videoContainers.add(WeakReference(container))
    }

    /**
     * Compares the referent with == and drops only the first match. Cleared references never match
     * a non-null container, so they stay in the list until leaveChannel.
     */
    fun removeVideoContainer(container: ViewGroup) {
        val it = videoContainers.iterator()
        while (it.hasNext()) {
            if (it.next().get() == container) {
                it.remove()
                break
            }
        }
    }

    /**
     * Returns the field unchanged; funName only labels the warning.
     */
    fun getEngineOrLog(funName: String): RtcEngine? {
        if (engine == null)
            Logger.w(tag, "$funName  mRtcEngine is null!!!")
        return engine
    }

    /**
     * 应用禁音、禁画面 的请求
     */
    fun applyMuteState() {
        // 摄像头已切换的话 切回
        if (frontCamera) toggleCamera()

        // 禁音、禁画面 的请求
        if (role == 3) {
            engine?.muteLocalAudioStream(pendingAudioMute)
            engine?.muteLocalVideoStream(pendingVideoMute)
            micMuted = pendingAudioMute
            videoMuted = pendingVideoMute

            // 刷新状态
            listener?.onRemoteAudioMuted(videoMuted)
            listener?.onLocalAudioMuted(micMuted)
        } else {
            engine?.muteLocalAudioStream(false)
            engine?.muteLocalVideoStream(false)
            micMuted = false
            videoMuted = false
        }
        frontCamera = false
    }

    /**
     * 切换摄像头
     */
    fun toggleCamera() {
        // frontCamera flips only when switchCamera returns 0, so a failed switch leaves the flag
        // unchanged.
        val engine = getEngineOrLog("toggleCamera") ?: return
        val result = engine.switchCamera()
        Logger.i("切换摄像头  $result")
        if (result == 0) frontCamera = !frontCamera
    }

    /**
     * 切换本地麦克风静音状态
     */
    fun toggleLocalMicMute(): Boolean {
        // Without an engine, returns the current flag unchanged. For example, with micMuted false
        // and a result of 0, it sets micMuted to true, notifies secondaryListener then listener,
        // and returns true. A nonzero result returns false.
        val engine = getEngineOrLog("toggleLocalMicMute") ?: return micMuted
        val result = engine.muteLocalAudioStream(!micMuted)
        Logger.i("关闭本地麦克风  ${!micMuted}  $result")
        if (result == 0) {
            micMuted = !micMuted
            secondaryListener?.onLocalAudioMuted(micMuted)
            listener?.onLocalAudioMuted(micMuted)
        }
        return micMuted
    }

    /***************************************************************************************************
     *   事件回调
     */
    /**加入频道回调*/
    final override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        // Each listener call is posted on its own to the main thread, so both run later, in the
        // order they were posted.
        Logger.i("加入频道回调 onJoinChannelSuccess  channel = $channel  uid = $uid")

        listener?.also { l ->
            runOnMainThread { l.onUserOffline(uid) }
        }
        secondaryListener?.also { l ->
            runOnMainThread { l.onUserOffline(uid) }
        }
    }

    /** 音量提示回调 */
    final override fun onAudioVolumeIndication(infos: Array<out AudioVolumeInfo>?, totalVolume: Int) {
        // Called at the interval set in initEngine. infos may be null and is passed through
        // unchanged.
        listener?.also { l ->
            runOnMainThread { l.onAudioVolumeIndication(infos, totalVolume) }
        }

    }

    /**
     * 远端用户回调
     */
    override fun onUserJoined(uid: Int, elapsed: Int) {
        // Not final, unlike most callbacks here, so subclasses may replace this forwarding.
        Logger.i("onUserJoined --------  uid = $uid")
        listener?.also { l ->
            runOnMainThread { l.onError(uid) }
        }
        secondaryListener?.also { l ->
            runOnMainThread { l.onError(uid) }
        }
    }

    /**
     * 本地视频首帧回调
     */
    final override fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {
        // videoMuted is read when the posted block runs on the main thread, not when the frame
        // arrives.
        listener?.also {
            runOnMainThread {
                if (!videoMuted)
                    it.onRemoteAudioMuted(false)
            }
        }
    }

    /**
     * 远端视频回调
     */
    final override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
        Logger.i("已显示远端视频首帧回调 uid = $uid")
        // Two separate posts to listener, which run in this order.
        listener?.also {
            runOnMainThread { it.onUserJoined(uid) }
        }
        listener?.also {
            runOnMainThread { it.onRemoteVideoStateChanged(uid, 0, false) }
        }
    }

    /**
     * The engine calls this periodically while in the channel. stats may be null and is passed on
     * as received.
     */
    final override fun onRtcStats(stats: RtcStats?) {
        listener?.also {
            runOnMainThread { it.onLeaveChannel(stats) }
        }
    }

    /**
     * 远端用户退出频道的回调
     */
    final override fun onUserOffline(uid: Int, reason: Int) {
        Logger.i("onUserOffline-- uid=$uid    reason=$reason")
        listener?.also {
            runOnMainThread { it.onRemoteVideoStats(uid) }
        }

        secondaryListener?.also {
            runOnMainThread { it.onRemoteVideoStats(uid) }
        }
    }

    /**
     * 音频状态回调
     */
    override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        Logger.i("远端音频状态发生改变回调 onRemoteAudioStateChanged  uid = $uid" +
                "    state = $state" +
                "    reason = $reason")
        listener?.also {
            runOnMainThread {
                // Forwards only the remote-mute and remote-unmute transitions. Every other state
                // and reason pair is logged and dropped.
                if (state == Constants.REMOTE_AUDIO_STATE_STOPPED && reason == Constants.REMOTE_AUDIO_STATE_REASON_REMOTE_MUTED) {
                    it.onUserMuteAudio(uid, true)
                } else if (state == Constants.REMOTE_AUDIO_STATE_DECODING && reason == Constants.REMOTE_AUDIO_STATE_REASON_REMOTE_UNMUTED) {
                    it.onUserMuteAudio(uid, false)
                }
            }
        }
    }

    /**
     * 视频状态回调
     */
    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        Logger.i("远端用户视频状态发生改变回调 onRemoteVideoStateChanged  uid = $uid" +
                "    state = $state" +
                "    reason = $reason")
        listener?.also {
            runOnMainThread {
                // state and reason are compared as raw numbers. A pair that matches no branch is
                // only logged.
                if (
                        reason == 6
                ) {
                    it.onRemoteVideoStateChanged(uid, 0, false)
                } else if (
                        reason == 5
                ) {
                    it.onRemoteVideoStateChanged(uid, 0, true)
                } else if (state == 2 && reason == 4) {
                    it.onError(uid)
                } else if (reason == 7) {
                    it.onRemoteVideoStateChanged(uid, 0, true)
                }
            }
        }
    }

    /**
     * Only logged; no listener is told of connection changes.
     */
    override fun onConnectionStateChanged(state: Int, reason: Int) {
        super.onConnectionStateChanged(state, reason)
        Logger.i("onConnectionStateChanged -------- state:$state,reason:$reason")
    }

    /**
     * Final, so subclasses cannot react to engine errors; the error is only logged.
     */
    final override fun onError(err: Int) {
        super.onError(err)
        Logger.i("onError -------- state:$err")
    }

    companion object {

        /**
         * 在主线程执行回调
         */
        @JvmStatic
        fun runOnMainThread(action: () -> Unit) {
            // Each call creates a new MainScope. Exceptions from action are caught and printed, so
            // a failing listener does not throw out of the coroutine.
            MainScope().launch(Dispatchers.Main) {
                try {
                    action()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
