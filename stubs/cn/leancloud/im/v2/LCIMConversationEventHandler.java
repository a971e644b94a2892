// Stands in for the LeanCloud realtime IM SDK (cn.leancloud), a service that can't be had here: conversation events
// (the hub raises onInvited, onUnreadMessagesCountUpdated, onLastReadAtUpdated, onLastDeliveredAtUpdated).
package cn.leancloud.im.v2;

import java.util.List;

public abstract class LCIMConversationEventHandler {
  public abstract void onMemberLeft(LCIMClient client, LCIMConversation conversation, List<String> members, String kickedBy);

  public abstract void onMemberJoined(LCIMClient client, LCIMConversation conversation, List<String> members, String invitedBy);

  public abstract void onKicked(LCIMClient client, LCIMConversation conversation, String kickedBy);

  public abstract void onInvited(LCIMClient client, LCIMConversation conversation, String operator);

  public void onUnreadMessagesCountUpdated(LCIMClient client, LCIMConversation conversation) {}

  public void onLastReadAtUpdated(LCIMClient client, LCIMConversation conversation) {}

  public void onLastDeliveredAtUpdated(LCIMClient client, LCIMConversation conversation) {}
}
