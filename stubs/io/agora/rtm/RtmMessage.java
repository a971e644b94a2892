// Stands in for the Agora RTM SDK (io.agora.rtm.RtmMessage): one payload, read as text or raw bytes.
package io.agora.rtm;

import java.nio.charset.StandardCharsets;

public class RtmMessage {
    private byte[] payload = new byte[0];

    RtmMessage() {}

    public String getText() { return new String(payload, StandardCharsets.UTF_8); }

    public void setText(String text) { payload = text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8); }

    public byte[] getRawMessage() { return payload; }

    public void setRawMessage(byte[] rawMessage) { payload = rawMessage == null ? new byte[0] : rawMessage; }

    RtmMessage copy() {
        RtmMessage copy = new RtmMessage();
        copy.payload = payload.clone();
        return copy;
    }

    @Override
    public String toString() { return getText(); }
}
