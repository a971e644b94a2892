/*
 * Runnable that stores a start seek position on a GSYVideoView and then calls its F method.
 */
package app.player;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public final class SeekOnStartTask implements Runnable {
    public final GSYVideoView videoView;
    public final long position;

    @Override
    public final void run() {
        long j = this.position;
        GSYVideoView gSYVideoView = this.videoView;
        // Set before F so that the position is already in place when F runs.
        gSYVideoView.setSeekOnStart(j);
        gSYVideoView.F();
    }

    public SeekOnStartTask(GSYVideoView gSYVideoView, long j) {
        this.videoView = gSYVideoView;
        this.position = j;
    }
}
