// Stand-in for the SVGA player's SVGAVideoEntity (com.opensource.svgaplayer): a parsed animation; nothing is decoded,
// so it has no frames and names only where it came from.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final String source;
    private boolean antiAlias = true;

    public SVGAVideoEntity(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public int getFrames() {
        return 0;
    }

    public int getFPS() {
        return 20;
    }

    public boolean getAntiAlias() {
        return antiAlias;
    }

    public void setAntiAlias(boolean antiAlias) {
        this.antiAlias = antiAlias;
    }
}
