// Stands in for the LeanCloud realtime IM SDK (cn.leancloud), a service that can't be had here: the base of
// message handlers registered with LCIMMessageManager.
package cn.leancloud.im.v2;

public abstract class MessageHandler<T extends LCIMMessage> {
  public abstract void onMessage(T message, LCIMConversation conversation, LCIMClient client);

  public abstract void onMessageReceipt(T message, LCIMConversation conversation, LCIMClient client);
}
