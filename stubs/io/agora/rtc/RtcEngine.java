// Stands in for the Agora RTC SDK (io.agora.rtc.RtcEngine): channels live in an in-process hub, no media flows.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Every engine of this process that joins a channel name meets the others that joined it: each
 * sees the others' join, leave, role, mute and data-stream events as a remote peer would cause
 * them. Events reach the handler on the main looper, as the SDK calls back from its own thread.
 */
public class RtcEngine {
    private static final int OK = 0, ERR_FAILED = -1, ERR_INVALID_ARGUMENT = -2, ERR_NOT_INITIALIZED = -7,
            ERR_JOIN_CHANNEL_REJECTED = -17, ERR_NOT_IN_CHANNEL = -113;
    private static final int CONNECTION_STATE_DISCONNECTED = 1, CONNECTION_STATE_CONNECTING = 2,
            CONNECTION_STATE_CONNECTED = 3;
    private static final int CONNECTION_CHANGED_CONNECTING = 0, CONNECTION_CHANGED_JOIN_SUCCESS = 1,
            CONNECTION_CHANGED_LEAVE_CHANNEL = 5;
    private static final int USER_OFFLINE_QUIT = 0, USER_OFFLINE_BECOME_AUDIENCE = 2;
    private static final int REMOTE_STATE_STOPPED = 0, REMOTE_STATE_DECODING = 2;
    private static final int REASON_REMOTE_MUTED = 5, REASON_REMOTE_UNMUTED = 6, REASON_REMOTE_OFFLINE = 7;

    /** Channel name to the engines in it, in join order. */
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final Random RANDOM = new Random();
    private static RtcEngine latest;

    private final IRtcEngineEventHandler handler;
    private boolean destroyed;
    private String channel;
    private int uid;
    private long joinedAt;
    private int channelProfile = 0;
    private int role = Constants.CLIENT_ROLE_BROADCASTER;
    private boolean videoEnabled, audioMuted, videoMuted;
    private VideoEncoderConfiguration encoder;
    private int nextStreamId = 1;
    private final Set<Integer> streams = new HashSet<>();
    private final Map<Integer, View> remoteViews = new HashMap<>();
    /** Remote uids whose first frame was reported since this engine joined. */
    private final Set<Integer> framesShown = new HashSet<>();

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        latest = new RtcEngine(handler);
        return latest;
    }

    /** Leaves and drops the engine created last, as the SDK's single engine would be. */
    public static synchronized void destroy() {
        if (latest == null) return;
        latest.leaveChannel();
        latest.destroyed = true;
        latest = null;
    }

    /**
     * The uids in channelName now, broadcasters and audience alike, in join order (as the
     * service's channel user list tells it; audience members are not announced to the others).
     */
    public static synchronized List<Integer> channelUsers(String channelName) {
        List<Integer> uids = new ArrayList<>();
        List<RtcEngine> members = CHANNELS.get(channelName);
        if (members != null) for (RtcEngine member : members) uids.add(member.uid);
        return uids;
    }

    public static String getSdkVersion() {
        return "stand-in";
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setLogFile(String path) { return OK; }
    public int setLogFilter(int filter) { return OK; }
    public int setParameters(String parameters) { return OK; }
    public int adjustPlaybackSignalVolume(int volume) { return OK; }
    public int adjustRecordingSignalVolume(int volume) { return OK; }
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) { return OK; }
    public int setEnableSpeakerphone(boolean enabled) { return OK; }
    public int setAudioProfile(int profile, int scenario) { return OK; }
    public int enableAudio() { return OK; }
    public int muteAllRemoteAudioStreams(boolean muted) { return OK; }
    public int switchCamera() { return destroyed ? ERR_NOT_INITIALIZED : OK; }

    public int enableVideo() {
        videoEnabled = true;
        return OK;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        encoder = config;
        return OK;
    }

    /** Only before joining, as the SDK asks. */
    public int setChannelProfile(int profile) {
        if (channel != null) return ERR_FAILED;
        channelProfile = profile;
        return OK;
    }

    /**
     * In the live-broadcasting profile (1) only broadcasters are seen by the others: becoming one
     * in a channel announces this user, becoming audience takes it off with reason
     * USER_OFFLINE_BECOME_AUDIENCE.
     */
    public int setClientRole(int newRole) {
        if (newRole != Constants.CLIENT_ROLE_BROADCASTER && newRole != Constants.CLIENT_ROLE_AUDIENCE)
            return ERR_INVALID_ARGUMENT;
        synchronized (RtcEngine.class) {
            boolean wasVisible = visible();
            role = newRole;
            if (channel != null && wasVisible != visible()) {
                for (RtcEngine peer : peers()) {
                    if (visible()) announce(this, peer);
                    else retire(this, peer, USER_OFFLINE_BECOME_AUDIENCE);
                }
            }
        }
        return OK;
    }

    /** uid 0 asks for one to be given. Returns 0, or a negative error. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        if (channelName == null || channelName.isEmpty()) return ERR_INVALID_ARGUMENT;
        synchronized (RtcEngine.class) {
            if (channel != null) return ERR_JOIN_CHANNEL_REJECTED;
            List<RtcEngine> members = CHANNELS.get(channelName);
            if (members == null) CHANNELS.put(channelName, members = new ArrayList<>());
            int given = optionalUid;
            while (given == 0 || uidTaken(members, given)) given = 1 + RANDOM.nextInt(Integer.MAX_VALUE - 1);
            channel = channelName;
            uid = given;
            joinedAt = System.currentTimeMillis();
            framesShown.clear();
            final int joinedUid = given;
            post(handler, h -> {
                h.onConnectionStateChanged(CONNECTION_STATE_CONNECTING, CONNECTION_CHANGED_CONNECTING);
                h.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGED_JOIN_SUCCESS);
                h.onJoinChannelSuccess(channelName, joinedUid, elapsed());
            });
            members.add(this);
            for (RtcEngine peer : peers()) {
                if (peer.visible()) announce(peer, this);
                if (visible()) announce(this, peer);
            }
        }
        return OK;
    }

    public int leaveChannel() {
        synchronized (RtcEngine.class) {
            if (channel == null) return OK;
            List<RtcEngine> members = CHANNELS.get(channel);
            members.remove(this);
            if (members.isEmpty()) CHANNELS.remove(channel);
            if (visible()) for (RtcEngine peer : members) retire(this, peer, USER_OFFLINE_QUIT);
            IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            stats.totalDuration = elapsed() / 1000;
            stats.users = members.size() + 1;
            channel = null;
            remoteViews.clear();
            framesShown.clear();
            post(handler, h -> {
                h.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGED_LEAVE_CHANNEL);
                h.onLeaveChannel(stats);
            });
        }
        return OK;
    }

    /** A canvas with a view reports the first local frame when video is on; a null view unbinds. */
    public int setupLocalVideo(VideoCanvas canvas) {
        if (canvas == null) return ERR_INVALID_ARGUMENT;
        if (canvas.view != null && videoEnabled) {
            VideoEncoderConfiguration.VideoDimensions size = dimensions();
            post(handler, h -> h.onFirstLocalVideoFrame(size.width, size.height, elapsed()));
        }
        return OK;
    }

    /** A canvas with a view binds that remote uid (its first frame is reported once it sends); a null view unbinds. */
    public int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas == null) return ERR_INVALID_ARGUMENT;
        synchronized (RtcEngine.class) {
            if (canvas.view == null) {
                remoteViews.remove(canvas.uid);
                framesShown.remove(canvas.uid);
            } else {
                remoteViews.put(canvas.uid, canvas.view);
                showFirstFrame(canvas.uid);
            }
        }
        return OK;
    }

    public int muteLocalAudioStream(boolean muted) {
        synchronized (RtcEngine.class) {
            if (audioMuted == muted) return OK;
            audioMuted = muted;
            if (channel != null && visible()) for (RtcEngine peer : peers()) tellAudio(this, peer);
        }
        return OK;
    }

    public int muteLocalVideoStream(boolean muted) {
        synchronized (RtcEngine.class) {
            if (videoMuted == muted) return OK;
            videoMuted = muted;
            if (channel != null && visible()) for (RtcEngine peer : peers()) {
                tellVideo(this, peer);
                peer.showFirstFrame(uid);
            }
        }
        return OK;
    }

    public int createDataStream(boolean reliable, boolean ordered) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        streams.add(nextStreamId);
        return nextStreamId++;
    }

    /** Delivered to every other engine in the channel through onStreamMessage. */
    public int sendStreamMessage(int streamId, byte[] message) {
        if (message == null || !streams.contains(streamId)) return ERR_INVALID_ARGUMENT;
        synchronized (RtcEngine.class) {
            if (channel == null) return ERR_NOT_IN_CHANNEL;
            for (RtcEngine peer : peers()) {
                int from = uid;
                byte[] copy = message.clone();
                post(peer.handler, h -> h.onStreamMessage(from, streamId, copy));
            }
        }
        return OK;
    }

    // ---- the hub ----

    private boolean visible() {
        return channelProfile != 1 || role == Constants.CLIENT_ROLE_BROADCASTER;
    }

    private int elapsed() {
        return (int) (System.currentTimeMillis() - joinedAt);
    }

    private VideoEncoderConfiguration.VideoDimensions dimensions() {
        return encoder != null && encoder.dimensions != null
                ? encoder.dimensions : new VideoEncoderConfiguration.VideoDimensions(640, 360);
    }

    private List<RtcEngine> peers() {
        List<RtcEngine> peers = new ArrayList<>(CHANNELS.get(channel));
        peers.remove(this);
        return peers;
    }

    private static boolean uidTaken(List<RtcEngine> members, int uid) {
        for (RtcEngine member : members) if (member.uid == uid) return true;
        return false;
    }

    /** to learns that from is in the channel, with its mute states, and sees its video if bound. */
    private static void announce(RtcEngine from, RtcEngine to) {
        int uid = from.uid;
        post(to.handler, h -> h.onUserJoined(uid, to.elapsed()));
        if (from.audioMuted) tellAudio(from, to);
        if (from.videoMuted) tellVideo(from, to);
        to.showFirstFrame(uid);
    }

    private static void retire(RtcEngine from, RtcEngine to, int reason) {
        int uid = from.uid;
        to.framesShown.remove(uid);
        post(to.handler, h -> {
            h.onRemoteAudioStateChanged(uid, REMOTE_STATE_STOPPED, REASON_REMOTE_OFFLINE, to.elapsed());
            h.onRemoteVideoStateChanged(uid, REMOTE_STATE_STOPPED, REASON_REMOTE_OFFLINE, to.elapsed());
            h.onUserOffline(uid, reason);
        });
    }

    private static void tellAudio(RtcEngine from, RtcEngine to) {
        int uid = from.uid;
        boolean muted = from.audioMuted;
        post(to.handler, h -> {
            h.onUserMuteAudio(uid, muted);
            h.onRemoteAudioStateChanged(uid, muted ? REMOTE_STATE_STOPPED : REMOTE_STATE_DECODING,
                    muted ? REASON_REMOTE_MUTED : REASON_REMOTE_UNMUTED, to.elapsed());
        });
    }

    private static void tellVideo(RtcEngine from, RtcEngine to) {
        int uid = from.uid;
        boolean muted = from.videoMuted;
        post(to.handler, h -> {
            h.onUserMuteVideo(uid, muted);
            h.onRemoteVideoStateChanged(uid, muted ? REMOTE_STATE_STOPPED : REMOTE_STATE_DECODING,
                    muted ? REASON_REMOTE_MUTED : REASON_REMOTE_UNMUTED, to.elapsed());
        });
    }

    /** Reports the first frame of remoteUid once, when it is bound here and sends unmuted video. */
    private void showFirstFrame(int remoteUid) {
        if (channel == null || !remoteViews.containsKey(remoteUid) || framesShown.contains(remoteUid)) return;
        for (RtcEngine peer : peers()) {
            if (peer.uid == remoteUid && peer.visible() && peer.videoEnabled && !peer.videoMuted) {
                framesShown.add(remoteUid);
                VideoEncoderConfiguration.VideoDimensions size = peer.dimensions();
                post(handler, h -> h.onFirstRemoteVideoFrame(remoteUid, size.width, size.height, elapsed()));
            }
        }
    }

    private interface Event {
        void on(IRtcEngineEventHandler handler);
    }

    /** On the main looper; at once where there is none (plain JVM). */
    private static void post(IRtcEngineEventHandler handler, Event event) {
        if (handler == null) return;
        Looper main = Looper.getMainLooper();
        if (main == null) event.on(handler);
        else new Handler(main).post(() -> event.on(handler));
    }
}
