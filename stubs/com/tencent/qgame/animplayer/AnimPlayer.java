// Stand-in for Tencent VAP's AnimPlayer (com.tencent.qgame.animplayer): the playing state of an AnimView, with its
// decode and render tasks, each of which can be asked to stop.
package com.tencent.qgame.animplayer;

public class AnimPlayer {

    /** A running decode or render task. */
    public static class Task {
        public volatile boolean stopRequested;
    }

    public Task decodeTask;
    public Task renderTask;

    public boolean isRunning() {
        return decodeTask != null || renderTask != null;
    }
}
