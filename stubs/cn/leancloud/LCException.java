// Stands in for the LeanCloud SDK (cn.leancloud), a service that can't be had here: its error type.
package cn.leancloud;

public class LCException extends Exception {
  public static final int OTHER_CAUSE = -1;
  public static final int CONNECTION_FAILED = 100;
  public static final int OBJECT_NOT_FOUND = 101;
  public static final int TIMEOUT = 124;

  protected int code;

  public LCException(int code, String message) {
    super(message);
    this.code = code;
  }

  public LCException(String message, Throwable cause) {
    super(message, cause);
    this.code = OTHER_CAUSE;
  }

  public LCException(Throwable cause) { this(cause == null ? null : cause.getMessage(), cause); }

  public int getCode() { return code; }
}
