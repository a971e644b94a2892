// Stands in for the LeanCloud realtime IM SDK (cn.leancloud), a service that can't be had here: global options.
// With unread notification on, a client that opens is told of its conversations' unread counts.
package cn.leancloud.im;

public class LCIMOptions {
  private static final LCIMOptions GLOBAL = new LCIMOptions();
  private boolean unreadNotificationEnabled;

  public static LCIMOptions getGlobalOptions() { return GLOBAL; }

  public boolean isUnreadNotificationEnabled() { return unreadNotificationEnabled; }
  public void setUnreadNotificationEnabled(boolean enabled) { unreadNotificationEnabled = enabled; }
}
