// Stands in for the LeanCloud realtime IM SDK (cn.leancloud): a text message with its attributes.
package cn.leancloud.im.v2.messages;

import cn.leancloud.im.v2.LCIMMessage;
import cn.leancloud.im.v2.LCIMTypedMessage;
import java.util.HashMap;
import java.util.Map;

public class LCIMTextMessage extends LCIMTypedMessage {
  private String text;
  private Map<String, Object> attrs;

  public LCIMTextMessage() { setMessageType(-1); }

  public String getText() { return text; }
  public void setText(String text) { this.text = text; }
  public Map<String, Object> getAttrs() { return attrs; }
  public void setAttrs(Map<String, Object> attrs) { this.attrs = attrs; }

  @Override
  protected void copyInto(LCIMMessage m) {
    super.copyInto(m);
    ((LCIMTextMessage) m).text = text;
    ((LCIMTextMessage) m).attrs = attrs == null ? null : new HashMap<>(attrs);
  }
}
