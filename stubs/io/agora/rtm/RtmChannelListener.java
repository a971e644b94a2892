// Stands in for the Agora RTM SDK (io.agora.rtm.RtmChannelListener): channel message, member and attribute events.
package io.agora.rtm;

import java.util.List;

public interface RtmChannelListener {
    void onAttributesUpdated(List<RtmChannelAttribute> attributes);

    void onMessageReceived(RtmMessage message, RtmChannelMember fromMember);

    default void onMemberJoined(RtmChannelMember member) {}

    default void onMemberLeft(RtmChannelMember member) {}
}
