// Stands in for the LeanCloud realtime IM SDK (cn.leancloud), a service that can't be had here: a message handler
// whose methods do nothing until overridden.
package cn.leancloud.im.v2;

public class LCIMTypedMessageHandler<T extends LCIMTypedMessage> extends MessageHandler<T> {
  @Override
  public void onMessage(T message, LCIMConversation conversation, LCIMClient client) {}

  @Override
  public void onMessageReceipt(T message, LCIMConversation conversation, LCIMClient client) {}
}
