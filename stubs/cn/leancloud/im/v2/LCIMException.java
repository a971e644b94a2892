// Stands in for the LeanCloud realtime IM SDK (cn.leancloud), a service that can't be had here: its error.
package cn.leancloud.im.v2;

import cn.leancloud.LCException;

public class LCIMException extends LCException {
  /** The hub's codes: the target of a send is no member, unknown or offline; the conversation is unknown. */
  public static final int INVALID_MESSAGING_TARGET = 4401;
  public static final int CONVERSATION_NOT_FOUND = 4402;
  /** The client was logged in elsewhere (LCIMHub.kickOffline). */
  public static final int SESSION_CONFLICT = 4111;

  private int appCode;

  public LCIMException(int code, String message) { super(code, message); }

  public LCIMException(int code, int appCode, String message) {
    super(code, message);
    this.appCode = appCode;
  }

  public LCIMException(String message, Throwable cause) { super(message, cause); }

  public LCIMException(Throwable cause) { super(cause); }

  public int getAppCode() { return appCode; }

  public static LCIMException wrapperException(Throwable e) {
    if (e == null) return null;
    if (e instanceof LCIMException) return (LCIMException) e;
    LCIMException w = new LCIMException(e.getMessage(), e);
    if (e instanceof LCException) w.code = ((LCException) e).getCode();
    return w;
  }
}
