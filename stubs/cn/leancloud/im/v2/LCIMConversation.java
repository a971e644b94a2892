// Stands in for the LeanCloud realtime IM SDK (cn.leancloud), a service that can't be had here: one client's
// view of a conversation kept by the in-process hub (LCIMHub); its getters read the hub's record as it stands.
package cn.leancloud.im.v2;

import cn.leancloud.im.v2.callback.LCIMConversationCallback;
import cn.leancloud.im.v2.callback.LCIMMessagesQueryCallback;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;

public class LCIMConversation {
  private final LCIMClient client;
  private final String conversationId;

  LCIMConversation(LCIMClient client, String conversationId) {
    this.client = client;
    this.conversationId = conversationId;
  }

  public String getConversationId() { return conversationId; }

  public List<String> getMembers() {
    List<String> m = LCIMHub.read(conversationId, r -> new ArrayList<>(r.getMembers()));
    return m == null ? Collections.emptyList() : m;
  }

  public String getName() { return LCIMHub.read(conversationId, LCIMHub.Record::getName); }

  public String getCreator() { return LCIMHub.read(conversationId, LCIMHub.Record::getCreator); }

  public Date getCreatedAt() { return LCIMHub.read(conversationId, LCIMHub.Record::getCreatedAt); }

  public Date getUpdatedAt() { return LCIMHub.read(conversationId, LCIMHub.Record::getUpdatedAt); }

  public Map<String, Object> getAttributes() {
    Map<String, Object> a = LCIMHub.read(conversationId, r -> new HashMap<String, Object>(r.getAttributes()));
    return a == null ? new HashMap<>() : a;
  }

  public Object getAttribute(String key) { return getAttributes().get(key); }

  public boolean isTransient() { return Boolean.TRUE.equals(LCIMHub.read(conversationId, LCIMHub.Record::isTransient)); }

  public boolean isUnique() { return Boolean.TRUE.equals(LCIMHub.read(conversationId, LCIMHub.Record::isUnique)); }

  public LCIMMessage getLastMessage() { return LCIMHub.lastMessage(client, conversationId); }

  public Date getLastMessageAt() {
    LCIMMessage last = getLastMessage();
    return last == null ? null : new Date(last.getTimestamp());
  }

  public int getUnreadMessagesCount() {
    Integer n = LCIMHub.read(conversationId, r -> r.getUnread().get(client.getClientId()));
    return n == null ? 0 : n;
  }

  public boolean unreadMessagesMentioned() { return false; }

  /** The latest time another member read this conversation. */
  public long getLastReadAt() { return latestOfOthers(true); }

  /** The latest time a receipt came back from another member. */
  public long getLastDeliveredAt() { return latestOfOthers(false); }

  private long latestOfOthers(boolean read) {
    Long t = LCIMHub.read(conversationId, r -> {
      long max = 0;
      for (Map.Entry<String, Long> e : (read ? r.getReadAt() : r.getDeliveredAt()).entrySet())
        if (!e.getKey().equals(client.getClientId())) max = Math.max(max, e.getValue());
      return max;
    });
    return t == null ? 0 : t;
  }

  public void read() { LCIMHub.read(client, conversationId); }

  public void sendMessage(LCIMMessage message, LCIMConversationCallback callback) {
    sendMessage(message, null, callback);
  }

  public void sendMessage(LCIMMessage message, LCIMMessageOption option, LCIMConversationCallback callback) {
    LCIMHub.sendMessage(client, conversationId, message, option, callback);
  }

  /** The newest {@code limit} messages, oldest first. */
  public void queryMessages(int limit, LCIMMessagesQueryCallback callback) {
    LCIMHub.queryMessages(client, conversationId, null, null, limit, callback);
  }

  /** The newest {@code limit} messages older than the given one, oldest first. */
  public void queryMessages(String msgId, long timestamp, int limit, LCIMMessagesQueryCallback callback) {
    LCIMHub.queryMessages(client, conversationId, msgId, timestamp, limit, callback);
  }

  public void queryMessagesFromServer(int limit, LCIMMessagesQueryCallback callback) { queryMessages(limit, callback); }

  /** The record is always current, so fetching only checks that the conversation exists. */
  public void fetchInfoInBackground(LCIMConversationCallback callback) { LCIMHub.fetch(client, conversationId, callback); }

  @Override
  public String toString() {
    return "LCIMConversation{id=" + conversationId + ", members=" + getMembers() + ", name=" + getName() + "}";
  }
}
