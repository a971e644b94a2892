// Stands in for the Agora RTM SDK (io.agora.rtm.RtmChannel): a channel joined through RtmClient's in-process hub.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.List;

/**
 * Members are only the channel objects joined in this process, kept in RtmClient's static map; the
 * SDK reaches members on other devices through its servers.
 */
public class RtmChannel {
    private static final int JOIN_CHANNEL_ERR_ALREADY_JOINED = 6, LEAVE_CHANNEL_ERR_NOT_IN_CHANNEL = 3,
            CHANNEL_MESSAGE_ERR_FAILURE = 1, CHANNEL_MESSAGE_ERR_INVALID_MESSAGE = 4;

    private final RtmClient client;
    private final String id;
    final RtmChannelListener listener;
    private boolean joined, released;

    RtmChannel(RtmClient client, String id, RtmChannelListener listener) {
        this.client = client;
        this.id = id;
        this.listener = listener;
    }

    public String getId() { return id; }

    /** Needs the client logged in; the other members get onMemberJoined. */
    public void join(ResultCallback<Void> callback) {
        synchronized (RtmClient.class) {
            if (released) RtmClient.fail(callback, RtmClient.ERR_NOT_INITIALIZED, "channel released");
            else if (client.userId == null) RtmClient.fail(callback, RtmClient.ERR_USER_NOT_LOGGED_IN, "not logged in");
            else if (joined) RtmClient.fail(callback, JOIN_CHANNEL_ERR_ALREADY_JOINED, "already joined");
            else {
                List<RtmChannel> members = RtmClient.MEMBERS.get(id);
                if (members == null) RtmClient.MEMBERS.put(id, members = new ArrayList<>());
                tell(members, new RtmChannelMember(client.userId, id), true);
                members.add(this);
                client.joined.add(this);
                joined = true;
                RtmClient.succeed(callback, null);
            }
        }
    }

    public void leave(ResultCallback<Void> callback) {
        synchronized (RtmClient.class) {
            if (!joined) RtmClient.fail(callback, LEAVE_CHANNEL_ERR_NOT_IN_CHANNEL, "not in the channel");
            else {
                quit();
                RtmClient.succeed(callback, null);
            }
        }
    }

    /** Leaves if still joined; the object is of no further use. */
    public void release() {
        synchronized (RtmClient.class) {
            if (joined) quit();
            released = true;
        }
    }

    /** Delivered to every other member's onMessageReceived. */
    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        synchronized (RtmClient.class) {
            // No length check is made here, unlike the SDK, which rejects a channel message over
            // its size limit.
            if (client.userId == null) RtmClient.fail(callback, RtmClient.ERR_USER_NOT_LOGGED_IN, "not logged in");
            else if (!joined) RtmClient.fail(callback, CHANNEL_MESSAGE_ERR_FAILURE, "not in the channel");
            else if (message == null) RtmClient.fail(callback, CHANNEL_MESSAGE_ERR_INVALID_MESSAGE, "no message");
            else {
                RtmChannelMember from = new RtmChannelMember(client.userId, id);
                for (RtmChannel member : RtmClient.MEMBERS.get(id)) {
                    if (member == this) continue;
                    RtmMessage copy = message.copy();
                    RtmClient.post(() -> { if (member.listener != null) member.listener.onMessageReceived(copy, from); });
                }
                RtmClient.succeed(callback, null);
            }
        }
    }

    /** Out of the channel; the other members get onMemberLeft. */
    void quit() {
        List<RtmChannel> members = RtmClient.MEMBERS.get(id);
        members.remove(this);
        if (members.isEmpty()) RtmClient.MEMBERS.remove(id);
        client.joined.remove(this);
        joined = false;
        tell(members, new RtmChannelMember(client.userId, id), false);
    }

    private static void tell(List<RtmChannel> members, RtmChannelMember who, boolean joinedNow) {
        for (RtmChannel member : members) {
            RtmClient.post(() -> {
                if (member.listener == null) return;
                if (joinedNow) member.listener.onMemberJoined(who);
                else member.listener.onMemberLeft(who);
            });
        }
    }
}
