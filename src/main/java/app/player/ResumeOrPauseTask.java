/*
 * When run, calls y on the video view if its D flag is set; otherwise starts the player from its
 * GSYVideoManager, which must be an app.manager.PlayerManager or the cast throws.
 */
package app.player;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public final class ResumeOrPauseTask implements Runnable {
    public final GSYVideoView videoView;

    @Override
    public final void run() {
        GSYVideoView gSYVideoView = this.videoView;
        if (gSYVideoView.D) {
            gSYVideoView.y();
        } else {
            ((app.manager.PlayerManager) gSYVideoView.getGSYVideoManager()).getPlayer().start();
        }
    }

    public ResumeOrPauseTask(GSYVideoView gSYVideoView) {
        this.videoView = gSYVideoView;
    }
}
