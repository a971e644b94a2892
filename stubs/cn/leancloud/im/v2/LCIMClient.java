// Stands in for the LeanCloud realtime IM SDK (cn.leancloud), a service that can't be had here: a client (one
// per client id in this JVM) that logs in to the in-process hub (LCIMHub) with open() and out with close().
package cn.leancloud.im.v2;

import cn.leancloud.im.v2.callback.LCIMClientCallback;
import cn.leancloud.im.v2.callback.LCIMConversationCreatedCallback;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LCIMClient {
  public enum LCIMClientStatus { LCIMClientStatusNone, LCIMClientStatusOpened, LCIMClientStatusPaused }

  private static LCIMClientEventHandler clientEventHandler;

  private final String clientId;
  private final Map<String, LCIMConversation> conversations = new HashMap<>();
  volatile boolean opened;

  LCIMClient(String clientId) { this.clientId = clientId; }

  public static LCIMClient getInstance(String clientId) { return LCIMHub.client(clientId); }

  public static void setClientEventHandler(LCIMClientEventHandler handler) { clientEventHandler = handler; }

  public static LCIMClientEventHandler getClientEventHandler() { return clientEventHandler; }

  public String getClientId() { return clientId; }

  public LCIMClientStatus getClientStatus() {
    return opened ? LCIMClientStatus.LCIMClientStatusOpened : LCIMClientStatus.LCIMClientStatusNone;
  }

  public void open(LCIMClientCallback callback) { LCIMHub.open(this, callback); }

  public void close(LCIMClientCallback callback) { LCIMHub.close(this, callback); }

  /** This client's object for the conversation (one per id); it reads the hub's record as it stands. */
  public synchronized LCIMConversation getConversation(String conversationId) {
    LCIMConversation c = conversations.get(conversationId);
    if (c == null) {
      c = new LCIMConversation(this, conversationId);
      conversations.put(conversationId, c);
    }
    return c;
  }

  public LCIMConversationsQuery getConversationsQuery() { return new LCIMConversationsQuery(this); }

  public void createConversation(List<String> members, String name, Map<String, Object> attributes,
                                 LCIMConversationCreatedCallback callback) {
    createConversation(members, name, attributes, false, false, callback);
  }

  public void createConversation(List<String> members, String name, Map<String, Object> attributes,
                                 boolean isTransient, LCIMConversationCreatedCallback callback) {
    createConversation(members, name, attributes, isTransient, false, callback);
  }

  /** A unique conversation is reused when one with the same members exists; the client joins the members. */
  public void createConversation(List<String> members, String name, Map<String, Object> attributes,
                                 boolean isTransient, boolean isUnique, LCIMConversationCreatedCallback callback) {
    LCIMHub.createConversation(this, members, name, attributes, isTransient, isUnique, callback);
  }

  @Override
  public String toString() { return "LCIMClient{" + clientId + (opened ? ", open}" : ", closed}"); }
}
