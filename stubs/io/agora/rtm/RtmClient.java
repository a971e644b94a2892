// Stands in for the Agora RTM SDK (io.agora.rtm.RtmClient): users, channels and attributes live in an in-process hub.
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every client of this process that logs in is reachable by its user id: peer messages go to that
 * client's listener, channel messages and attribute changes to the other members of the channel.
 * Results and events arrive on the main looper, as the SDK calls back from its own thread.
 */
public class RtmClient {
    private static final int STATE_DISCONNECTED = 1, STATE_CONNECTING = 2, STATE_CONNECTED = 3, STATE_ABORTED = 5;
    private static final int REASON_LOGIN = 1, REASON_LOGIN_SUCCESS = 2, REASON_LOGOUT = 6, REASON_REMOTE_LOGIN = 8;
    static final int ERR_INVALID_ARGUMENT = 3, ERR_NOT_INITIALIZED = 101, ERR_USER_NOT_LOGGED_IN = 102;
    private static final int LOGIN_ERR_ALREADY_LOGIN = 8, PEER_MESSAGE_ERR_PEER_UNREACHABLE = 3,
            PEER_MESSAGE_ERR_INVALID_MESSAGE = 7;

    /** Logged-in user id to its client. */
    private static final Map<String, RtmClient> USERS = new HashMap<>();
    /** Channel id to the joined channel objects, in join order. */
    static final Map<String, List<RtmChannel>> MEMBERS = new HashMap<>();
    /** Channel id to its attributes by key. */
    private static final Map<String, Map<String, RtmChannelAttribute>> ATTRIBUTES = new HashMap<>();

    private final RtmClientListener listener;
    /** Null while logged out. */
    String userId;
    final List<RtmChannel> joined = new ArrayList<>();

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        return new RtmClient(listener);
    }

    public int setLogFile(String path) { return 0; }

    public int setLogFilter(int filter) { return 0; }

    /** A client already logged in with the same user id is pushed out (state aborted, remote login). */
    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (userId == null || userId.trim().isEmpty() || userId.length() > 64) {
            fail(callback, ERR_INVALID_ARGUMENT, "invalid user id");
            return;
        }
        RtmClient pushedOut;
        synchronized (RtmClient.class) {
            if (this.userId != null) {
                fail(callback, LOGIN_ERR_ALREADY_LOGIN, "already logged in");
                return;
            }
            pushedOut = USERS.get(userId);
            if (pushedOut != null) pushedOut.drop();
            USERS.put(userId, this);
            this.userId = userId;
        }
        if (pushedOut != null) pushedOut.state(STATE_ABORTED, REASON_REMOTE_LOGIN);
        state(STATE_CONNECTING, REASON_LOGIN);
        state(STATE_CONNECTED, REASON_LOGIN_SUCCESS);
        succeed(callback, null);
    }

    /** Leaves every channel this client joined. */
    public void logout(ResultCallback<Void> callback) {
        synchronized (RtmClient.class) {
            if (userId == null) {
                fail(callback, ERR_USER_NOT_LOGGED_IN, "not logged in");
                return;
            }
            drop();
        }
        state(STATE_DISCONNECTED, REASON_LOGOUT);
        succeed(callback, null);
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    /** Null for an empty or over-long id. */
    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        if (channelId == null || channelId.isEmpty() || channelId.length() > 64) return null;
        return new RtmChannel(this, channelId, listener);
    }

    /** Fails with PEER_UNREACHABLE when no client is logged in as peerId. */
    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options,
                                  ResultCallback<Void> callback) {
        RtmClient peer;
        String from;
        synchronized (RtmClient.class) {
            from = userId;
            peer = peerId == null ? null : USERS.get(peerId);
        }
        if (from == null) fail(callback, ERR_USER_NOT_LOGGED_IN, "not logged in");
        else if (message == null) fail(callback, PEER_MESSAGE_ERR_INVALID_MESSAGE, "no message");
        else if (peer == null) fail(callback, PEER_MESSAGE_ERR_PEER_UNREACHABLE, "peer " + peerId + " is not logged in");
        else {
            RtmMessage copy = message.copy();
            post(() -> { if (peer.listener != null) peer.listener.onMessageReceived(copy, from); });
            succeed(callback, null);
        }
    }

    public void getChannelAttributes(String channelId, ResultCallback<List<RtmChannelAttribute>> callback) {
        if (userId == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (RtmClient.class) {
            succeed(callback, copies(channelId));
        }
    }

    public void addOrUpdateChannelAttributes(String channelId, List<RtmChannelAttribute> attributes,
                                             ChannelAttributeOptions options, ResultCallback<Void> callback) {
        if (userId == null) fail(callback, ERR_USER_NOT_LOGGED_IN, "not logged in");
        else if (channelId == null || channelId.isEmpty() || attributes == null || attributes.isEmpty())
            fail(callback, ERR_INVALID_ARGUMENT, "no channel or attributes");
        else synchronized (RtmClient.class) {
            Map<String, RtmChannelAttribute> stored = ATTRIBUTES.get(channelId);
            if (stored == null) ATTRIBUTES.put(channelId, stored = new LinkedHashMap<>());
            long now = System.currentTimeMillis();
            for (RtmChannelAttribute attribute : attributes) stored.put(attribute.getKey(), attribute.stamped(userId, now));
            changed(channelId, options);
            succeed(callback, null);
        }
    }

    public void deleteChannelAttributesByKeys(String channelId, List<String> keys, ChannelAttributeOptions options,
                                              ResultCallback<Void> callback) {
        if (userId == null) fail(callback, ERR_USER_NOT_LOGGED_IN, "not logged in");
        else if (channelId == null || keys == null) fail(callback, ERR_INVALID_ARGUMENT, "no channel or keys");
        else synchronized (RtmClient.class) {
            Map<String, RtmChannelAttribute> stored = ATTRIBUTES.get(channelId);
            if (stored != null) for (String key : keys) stored.remove(key);
            changed(channelId, options);
            succeed(callback, null);
        }
    }

    // ---- the hub ----

    private static List<RtmChannelAttribute> copies(String channelId) {
        List<RtmChannelAttribute> list = new ArrayList<>();
        Map<String, RtmChannelAttribute> stored = ATTRIBUTES.get(channelId);
        if (stored != null) for (RtmChannelAttribute attribute : stored.values()) list.add(attribute.copy());
        return list;
    }

    /** With notification asked for, every member of the channel gets the whole new list. */
    private static void changed(String channelId, ChannelAttributeOptions options) {
        if (options == null || !options.getEnableNotificationToChannelMembers()) return;
        List<RtmChannel> members = MEMBERS.get(channelId);
        if (members != null) for (RtmChannel member : members) {
            List<RtmChannelAttribute> list = copies(channelId);
            post(() -> { if (member.listener != null) member.listener.onAttributesUpdated(list); });
        }
    }

    /** Logged out: out of every channel and off the user list. */
    private void drop() {
        for (RtmChannel channel : new ArrayList<>(joined)) channel.quit();
        if (USERS.get(userId) == this) USERS.remove(userId);
        userId = null;
    }

    private void state(int state, int reason) {
        post(() -> { if (listener != null) listener.onConnectionStateChanged(state, reason); });
    }

    static <T> void succeed(ResultCallback<T> callback, T result) {
        if (callback != null) post(() -> callback.onSuccess(result));
    }

    static void fail(ResultCallback<?> callback, int code, String description) {
        if (callback != null) post(() -> callback.onFailure(new ErrorInfo(code, description)));
    }

    /** On the main looper; at once where there is none (plain JVM). */
    static void post(Runnable event) {
        Looper main = Looper.getMainLooper();
        if (main == null) event.run();
        else new Handler(main).post(event);
    }
}
