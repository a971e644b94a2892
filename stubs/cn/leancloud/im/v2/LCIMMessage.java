// Stands in for the LeanCloud realtime IM SDK (cn.leancloud), a service that can't be had here: a message as the in-process hub (LCIMHub) carries it.
package cn.leancloud.im.v2;

public class LCIMMessage {
  public enum MessageStatus { StatusNone, StatusSending, StatusSent, StatusReceipt, StatusFailed, StatusRecalled }
  public enum MessageIOType { TypeIn, TypeOut }

  protected String content;
  protected String conversationId;
  protected String from;
  protected String messageId;
  protected long timestamp;
  protected long deliveredAt;
  protected long updateAt;
  protected MessageStatus status = MessageStatus.StatusNone;
  protected MessageIOType ioType = MessageIOType.TypeOut;

  public LCIMMessage() {}

  public LCIMMessage(String conversationId, String from) {
    this.conversationId = conversationId;
    this.from = from;
  }

  public LCIMMessage(String conversationId, String from, long timestamp, long deliveredAt) {
    this(conversationId, from);
    this.timestamp = timestamp;
    this.deliveredAt = deliveredAt;
  }

  public String getContent() { return content; }
  public void setContent(String content) { this.content = content; }
  public String getConversationId() { return conversationId; }
  public void setConversationId(String conversationId) { this.conversationId = conversationId; }
  public String getFrom() { return from; }
  public void setFrom(String from) { this.from = from; }
  public String getMessageId() { return messageId; }
  public void setMessageId(String messageId) { this.messageId = messageId; }
  public long getTimestamp() { return timestamp; }
  public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
  public long getDeliveredAt() { return deliveredAt; }
  public void setDeliveredAt(long deliveredAt) { this.deliveredAt = deliveredAt; }
  public long getUpdateAt() { return updateAt; }
  public void setUpdateAt(long updateAt) { this.updateAt = updateAt; }
  public MessageStatus getMessageStatus() { return status; }
  public void setMessageStatus(MessageStatus status) { this.status = status; }
  public MessageIOType getMessageIOType() { return ioType; }
  public void setMessageIOType(MessageIOType ioType) { this.ioType = ioType; }

  /** Runs once before the hub takes the message (file messages "upload" here). */
  protected void beforeSend() {}

  /** Copies this message's fields into a fresh instance of the same class. */
  protected void copyInto(LCIMMessage m) {
    m.content = content;
    m.conversationId = conversationId;
    m.from = from;
    m.messageId = messageId;
    m.timestamp = timestamp;
    m.deliveredAt = deliveredAt;
    m.updateAt = updateAt;
    m.status = status;
    m.ioType = ioType;
  }

  /** The hub keeps and delivers copies, as a wire would, so no two clients share one object. */
  LCIMMessage duplicate() {
    try {
      java.lang.reflect.Constructor<? extends LCIMMessage> c = getClass().getDeclaredConstructor();
      c.setAccessible(true);
      LCIMMessage m = c.newInstance();
      copyInto(m);
      return m;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(getClass() + " needs a no-argument constructor", e);
    }
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "{id=" + messageId + ", conv=" + conversationId + ", from=" + from
        + ", ts=" + timestamp + ", status=" + status + ", io=" + ioType + "}";
  }
}
