// Stands in for the LeanCloud realtime IM SDK (cn.leancloud), a service that can't be had here: client connection events.
package cn.leancloud.im.v2;

public abstract class LCIMClientEventHandler {
  public abstract void onConnectionPaused(LCIMClient client);

  public abstract void onConnectionResume(LCIMClient client);

  public abstract void onClientOffline(LCIMClient client, int code);
}
