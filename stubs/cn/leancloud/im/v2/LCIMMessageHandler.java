// Stands in for the LeanCloud realtime IM SDK (cn.leancloud), a service that can't be had here: a message handler
// whose methods do nothing until overridden.
package cn.leancloud.im.v2;

public class LCIMMessageHandler extends MessageHandler<LCIMMessage> {
  @Override
  public void onMessage(LCIMMessage message, LCIMConversation conversation, LCIMClient client) {}

  @Override
  public void onMessageReceipt(LCIMMessage message, LCIMConversation conversation, LCIMClient client) {}
}
