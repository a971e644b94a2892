// Stand-in for Tencent VAP's AnimConfig (com.tencent.qgame.animplayer): the size and frame count of a VAP video.
package com.tencent.qgame.animplayer;

public class AnimConfig {
    public int width;
    public int height;
    public int fps;
    public int totalFrames;
}
