// Stands in for the LeanCloud realtime IM SDK (cn.leancloud): the base of typed messages (text -1, image -2, audio -3).
package cn.leancloud.im.v2;

public abstract class LCIMTypedMessage extends LCIMMessage {
  private int messageType;

  public LCIMTypedMessage() {}

  public int getMessageType() { return messageType; }

  protected void setMessageType(int messageType) { this.messageType = messageType; }

  @Override
  protected void copyInto(LCIMMessage m) {
    super.copyInto(m);
    ((LCIMTypedMessage) m).messageType = messageType;
  }
}
