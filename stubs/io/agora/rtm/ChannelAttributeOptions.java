// Stands in for the Agora RTM SDK (io.agora.rtm.ChannelAttributeOptions): whether members hear of an attribute change.
package io.agora.rtm;

public class ChannelAttributeOptions {
    private boolean enableNotificationToChannelMembers;

    public ChannelAttributeOptions() {}

    public ChannelAttributeOptions(boolean enableNotificationToChannelMembers) {
        this.enableNotificationToChannelMembers = enableNotificationToChannelMembers;
    }

    public boolean getEnableNotificationToChannelMembers() { return enableNotificationToChannelMembers; }

    public void setEnableNotificationToChannelMembers(boolean enable) { enableNotificationToChannelMembers = enable; }
}
