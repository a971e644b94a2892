// Stands in for the Agora RTM SDK (io.agora.rtm.SendMessageOptions): options of a peer message (no offline store here).
package io.agora.rtm;

public class SendMessageOptions {
    public boolean enableOfflineMessaging;
}
