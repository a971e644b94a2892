// Stands in for the Agora RTM SDK (io.agora.rtm.RtmChannelAttribute): one key/value of a channel.
package io.agora.rtm;

public class RtmChannelAttribute {
    private String key;
    private String value;
    private String lastUpdateUserId = "";
    private long lastUpdateTs;

    public RtmChannelAttribute() {}

    public RtmChannelAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public String getLastUpdateUserId() { return lastUpdateUserId; }
    public long getLastUpdateTs() { return lastUpdateTs; }

    /**
     * The hub stamps a copy with the updater and this device's clock; in the SDK these values come
     * from its server.
     */
    RtmChannelAttribute stamped(String userId, long ts) {
        RtmChannelAttribute copy = new RtmChannelAttribute(key, value);
        copy.lastUpdateUserId = userId;
        copy.lastUpdateTs = ts;
        return copy;
    }

    RtmChannelAttribute copy() { return stamped(lastUpdateUserId, lastUpdateTs); }

    @Override
    public String toString() { return "{key: " + key + ", value: " + value + "}"; }
}
